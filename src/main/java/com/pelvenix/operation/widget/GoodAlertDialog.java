/*
 * Wraps a title-less Dialog whose content comes from view_op_alert_dialog. builder() inflates that
 * layout and keeps the title, message and both buttons, and the setters then fill them in before
 * show(). setTitle and both button setters switch their views to visible, so any part left unset
 * keeps whatever visibility the layout gives it. Every other method needs builder() to have run
 * first.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvenix.operation.R;

/**
 * A dialog with a title, a message and up to two buttons, built by chained calls after builder(). The buttons
 * run their listeners only; the listeners dismiss it.
 */
public class GoodAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;

    public GoodAlertDialog(Context context) {
        this.context = context;
    }

    public GoodAlertDialog builder() {
        // With a null parent, the layout attributes on the XML root are not applied when it is
        // inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.view_op_alert_dialog, null);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    /**
     * Takes a string resource id. This is the only place the title is made visible.
     */
    public GoodAlertDialog setTitle(int resId) {
        txt_title.setText(resId);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public GoodAlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public GoodAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public GoodAlertDialog setPositiveButton(int resId, View.OnClickListener listener) {
        btn_pos.setText(resId);
        // Replaces any earlier listener on this button, so calling the setter again keeps only the
        // last listener.
        btn_pos.setOnClickListener(listener);
        btn_pos.setVisibility(View.VISIBLE);
        return this;
    }

    public GoodAlertDialog setNegativeButton(int resId, View.OnClickListener listener) {
        btn_neg.setText(resId);
        btn_neg.setOnClickListener(listener);
        btn_neg.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Closes the dialog. Button listeners call this when they are done.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
