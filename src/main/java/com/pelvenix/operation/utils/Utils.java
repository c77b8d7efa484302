package com.pelvenix.operation.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.manager.AuthManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Helpers of the app's screens.
 */
public class Utils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /** The context's locale is Chinese (China). */
    public static boolean isCN(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }

    /** The SIM card is from China. */
    public static boolean isChinaSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && "cn".equalsIgnoreCase(manager.getSimCountryIso());
    }

    /** The language environment is Chinese. */
    public static boolean isChineseEnv() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * True for a tap less than a second after the last one that passed. A clock that reads before that tap
     * (started anew) counts as no recent tap.
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        long since = time - lastClickTime;
        if (since >= 0 && since < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isDemo() {
        return AuthManager.getInstance().isDemo();
    }

    /** In demo mode tells the user that this is not available there, and returns true. */
    public static boolean demoCheck() {
        if (isDemo()) {
            ToastUtils.showShort(R.string.demo_not_available);
            return true;
        }
        return false;
    }

    /** Rounded half up to two decimals. */
    public static double setRounded(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Opens the dialler with the number. */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Called on the refund table once it is filled. Nothing in this tree says what the walk does to the table's
     * views, so it changes none of them.
     */
    public static void traversalView(View view, Context context) {
    }
}
