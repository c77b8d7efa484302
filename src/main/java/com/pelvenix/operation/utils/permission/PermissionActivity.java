/*
 * Requests the permissions named in its intent, then compares each one asked for with its grant
 * result. It fetches the listener that PermissionsUtil stored under the intent's key, tells it
 * either that all were granted or which were denied, and finishes.
 */
package com.pelvenix.operation.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent activity of PermissionsUtil: asks for the permissions of its intent, reports the answer to the
 * request's listener and finishes.
 */
public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    static final String PERMISSIONS = "permissions";
    static final String KEY = "key";
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity is being recreated after its request was already sent,
        // so the request is not sent a second time.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request comes back empty: nothing was granted.
        String[] asked = getIntent().getStringArrayExtra(PERMISSIONS);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            // Entries beyond the end of grantResults count as denied, so asking for three
            // permissions and getting an empty result lists all three.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(asked[i]);
            }
        }
        // takeListener also removes the entry, so a later result with the same key finds null and
        // reports nothing. The value -1 is used when the intent has no key.
        PermissionListener listener = PermissionsUtil.takeListener(getIntent().getIntExtra(KEY, -1));
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.permissionGranted(asked);
            } else {
                listener.permissionDenied(denied.toArray(new String[0]));
            }
        }
        finish();
    }
}
