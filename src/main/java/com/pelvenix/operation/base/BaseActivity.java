package com.pelvenix.operation.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.pelvenix.operation.utils.GlideEngine;

import java.io.File;

/**
 * Base of the app's screens: the content view from getLayoutId(), then initViews. It starts a code
 * scan in an outside scanner app (its code comes back to getScanResult) and the camera or the album (PictureSelector:
 * one image, compressed, handed back to onActivityResult with REQUEST_CAMERA or REQUEST_IMAGE).
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final int REQUEST_CAMERA = 10005;
    public static final int REQUEST_IMAGE = 10006;
    public static final int REQUEST_SCAN = 10007;
    /** The scanner app's Intent: its action, the kind of code to scan and the scanned text. */
    public static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    public static final String SCAN_MODE = "SCAN_MODE";
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /**
     * PictureSelector's own animations, given to forResult(code, enter, exit): forResult(code) can't be compiled here,
     * its overload forResult(ActivityResultLauncher) needs androidx.activity 1.2 and the build has 1.0.
     */
    private static final int ENTER_ANIM = com.luck.picture.lib.R.anim.picture_anim_enter;
    private static final int EXIT_ANIM = com.luck.picture.lib.R.anim.picture_anim_fade_in;

    protected AppCompatActivity mContext = this;

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    /** The scanned code of scanCode1 or scanCode2. */
    public void getScanResult(String result) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews(savedInstanceState);
    }

    /** Scans a one-dimensional code (a bar code). */
    public void scanCode1() {
        scan("ONE_D_MODE");
    }

    /** Scans a QR code. */
    public void scanCode2() {
        scan("QR_CODE_MODE");
    }

    private void scan(String mode) {
        startActivityForResult(new Intent(SCAN_ACTION).putExtra(SCAN_MODE, mode), REQUEST_SCAN);
    }

    public void showCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(REQUEST_CAMERA, ENTER_ANIM, EXIT_ANIM);
    }

    public void showImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .forResult(REQUEST_IMAGE, ENTER_ANIM, EXIT_ANIM);
    }

    /** Empties the app's cache folder. */
    public void clearCache() {
        deleteChildren(getCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteChildren(file);
                file.delete();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            getScanResult(data.getStringExtra(SCAN_RESULT));
        }
    }
}
