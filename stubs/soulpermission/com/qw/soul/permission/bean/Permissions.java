package com.qw.soul.permission.bean;

/**
 * Stand-in for SoulPermission (not served by Maven Central): the permission names of one request.
 */
public class Permissions {
    private final String[] permissions;

    private Permissions(String[] permissions) {
        this.permissions = permissions;
    }

    public static Permissions build(String... permissions) {
        return new Permissions(permissions);
    }

    public String[] getPermissionsString() {
        return permissions;
    }
}
