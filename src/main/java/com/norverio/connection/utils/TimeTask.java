/*
 * Repeats a listener call on the main thread. run() and start() schedule a tick one period later,
 * and each tick calls the listener and then reschedules itself.
 */
package com.norverio.connection.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener on the main thread once per period from run() (or start()) until stop().
 */
public class TimeTask {

    public interface OnTimeTaskDoingListener {
        void doing();
    }

    private final long period;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeTaskDoingListener listener;
    /**
     * The tick is reposted after the listener returns, so each period is counted from the end of
     * the previous call.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A listener must be set before the first tick fires.
            listener.doing();
            handler.postDelayed(this, period);
        }
    };

    public TimeTask(long period) {
        this.period = period;
    }

    public void setTimeTaskDoingListener(OnTimeTaskDoingListener listener) {
        this.listener = listener;
    }

    /**
     * Removing any pending tick first means that calling run() twice still leaves only one tick
     * scheduled.
     */
    public void run() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, period);
    }

    public void start() {
        run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
