package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

/**
 * Stand-in for SoulPermission (not served by Maven Central): the result of one check-and-request.
 */
public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
