/*
 * Shows short toasts through the SDK's application context. Once setGravity() has been called,
 * each toast is placed by the saved gravity and offsets.
 */
package com.norverio.connection.widget.toast;

import android.widget.Toast;

import com.norverio.connection.common.base.ConnectionSDK;

/**
 * Short toasts on the SDK's app context. A gravity once set stays for the toasts after it.
 */
public class ToastUtils {

    /**
     * While this flag is false, toasts keep the platform's default position, and the zero defaults
     * of gravity and the offsets are never applied.
     */
    private static boolean hasGravity;
    private static int gravity, xOffset, yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        hasGravity = true;
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showShort(int resId) {
        showShort(ConnectionSDK.getAppContext().getString(resId));
    }

    public static void showShort(CharSequence text) {
        Toast toast = Toast.makeText(ConnectionSDK.getAppContext(), text, Toast.LENGTH_SHORT);
        if (hasGravity) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
