package com.pelvenix.operation.utils.audiohelp;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.pelvenix.operation.utils.AppLog;

import java.util.List;

/**
 * Plays a voice note from its URL. While it plays, the time view counts the seconds (1'', 2'', ...); when it
 * stops, the view shows its text from before again. The caller starts the wave animation itself along with
 * start(); when the note ends or fails to play, the player stops and rewinds it. The caller keeps the public
 * isPlaying flag in step with its start and stop calls; the end of the note clears it.
 */
public class UPlayer {

    private static final long SECOND = 1000;

    public boolean isPlaying;

    private final String url;
    private final TextView timeView;
    private final AnimationDrawable animationDrawable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private CharSequence lengthText;
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            timeView.setText(seconds + "''");
            handler.postDelayed(this, SECOND);
        }
    };

    /** animationDrawable is the wave of this note; the caller rewinds its list of waves itself. */
    public UPlayer(String url, Context context, TextView timeView, List<AnimationDrawable> animationDrawables,
                   AnimationDrawable animationDrawable) {
        this.url = url;
        this.timeView = timeView;
        this.animationDrawable = animationDrawable;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void start() {
        stop();
        lengthText = timeView.getText();
        seconds = 0;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                handler.postDelayed(tick, SECOND);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                end();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                AppLog.e("UPlayer: error " + what + " playing " + url);
                end();
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            AppLog.e("UPlayer: " + e + " for " + url);
            // Ended after the caller's start, as a failed playback reports it.
            handler.post(this::end);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            timeView.setText(lengthText);
        }
    }

    /** The note ended by itself: stop, clear the flag and rewind the waves. */
    private void end() {
        stop();
        isPlaying = false;
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
    }
}
