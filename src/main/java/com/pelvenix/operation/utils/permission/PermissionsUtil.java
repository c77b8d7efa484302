package com.pelvenix.operation.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

/**
 * Run-time permissions from any context, the application's too: a request runs in its own transparent
 * PermissionActivity, which reports to the listener.
 */
public class PermissionsUtil {

    private static final SparseArray<PermissionListener> listeners = new SparseArray<>();
    private static int nextKey;

    /** All the permissions are granted. */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Reports at once when all are granted already; else asks the user in a PermissionActivity. */
    public static void requestPermission(Context context, PermissionListener listener, String... permissions) {
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        int key = nextKey++;
        listeners.put(key, listener);
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(PermissionActivity.PERMISSIONS, permissions);
        intent.putExtra(PermissionActivity.KEY, key);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static PermissionListener takeListener(int key) {
        PermissionListener listener = listeners.get(key);
        listeners.remove(key);
        return listener;
    }
}
