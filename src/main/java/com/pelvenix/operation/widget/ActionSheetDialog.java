/*
 * Builds a bottom sheet by chained calls. builder() creates the dialog and its white vertical
 * list, each addSheetItem call appends one centred text row, and show() displays it. A tap on a
 * row dismisses the dialog first and then calls that row's listener with the row's position.
 * builder() must run before any other method, since each of them uses the dialog or list it
 * creates.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of items at the bottom of the screen: a tap on an item closes the sheet and calls the item's listener.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        Gray(0xFF5F5F5F);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /** which: the item's place in the sheet, from 1. */
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout sheet;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        // Pins the window to the bottom edge at full screen width and makes it only as tall as its
        // rows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // Positions count from 1 and follow the order of the calls: the third item added gets 3,
        // because two children already exist.
        int which = sheet.getChildCount() + 1;
        // 16 dp converted to pixels for the current screen density, used on all four sides of the
        // row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(color.color);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        item.setGravity(Gravity.CENTER);
        item.setPadding(padding, padding, padding, padding);
        // The listener receives the position captured when the item was added, not one looked up
        // at click time.
        item.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(which);
        });
        sheet.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
