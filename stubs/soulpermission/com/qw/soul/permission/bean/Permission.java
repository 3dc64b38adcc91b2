package com.qw.soul.permission.bean;

/**
 * Stand-in for SoulPermission (not served by Maven Central): one permission and its check result.
 */
public class Permission {
    public final String permissionName;
    public final int grantResult;

    public Permission(String permissionName, int grantResult) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
    }
}
