package com.pelvenix.operation.utils.permission;

import androidx.annotation.NonNull;

/**
 * The answer to PermissionsUtil.requestPermission.
 */
public interface PermissionListener {

    /** All the permissions asked for are granted. */
    void permissionGranted(@NonNull String[] permission);

    /** These of the permissions asked for are denied. */
    void permissionDenied(@NonNull String[] permission);
}
