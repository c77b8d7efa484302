package com.pelvenix.operation.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Screen helpers of an activity: a modal progress on a dark background while a request runs.
 */
public class UIHelper {

    private final Dialog darkProgress;

    private UIHelper(Activity activity) {
        darkProgress = new Dialog(activity);
        darkProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        darkProgress.setContentView(new ProgressBar(activity));
        darkProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0x99, 0, 0, 0)));
        darkProgress.setCancelable(false);
    }

    /** The context must be the activity to show on. */
    public static UIHelper attachToActivity(Context context) {
        return new UIHelper((Activity) context);
    }

    public void showDarkProgress() {
        darkProgress.show();
    }

    public void hideDarkProgress() {
        darkProgress.dismiss();
    }
}
