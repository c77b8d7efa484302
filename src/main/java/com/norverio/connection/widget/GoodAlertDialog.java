package com.norverio.connection.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norverio.connection.R;

/**
 * Message dialog with a confirm and an optional cancel button. builder() dismisses the dialog shown
 * before and builds a new one, so nothing set on an earlier build remains; a button is shown only once
 * it is set.
 */
public class GoodAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView tvMsg;
    private Button btnPos;
    private Button btnNeg;

    public GoodAlertDialog(Context context) {
        this.context = context;
    }

    public GoodAlertDialog builder() {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_good_alert, null);
        tvMsg = view.findViewById(R.id.tv_alert_msg);
        btnPos = view.findViewById(R.id.btn_alert_pos);
        btnNeg = view.findViewById(R.id.btn_alert_neg);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public GoodAlertDialog setMsg(int strRes) {
        tvMsg.setText(strRes);
        return this;
    }

    /** Takes a colour resource id. */
    public GoodAlertDialog setMsgColor(int colorRes) {
        tvMsg.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public GoodAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public GoodAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public GoodAlertDialog setPositiveButton(int strRes, View.OnClickListener listener) {
        btnPos.setText(strRes);
        btnPos.setVisibility(View.VISIBLE);
        btnPos.setOnClickListener(listener);
        return this;
    }

    public GoodAlertDialog setNegativeButton(int strRes, View.OnClickListener listener) {
        btnNeg.setText(strRes);
        btnNeg.setVisibility(View.VISIBLE);
        btnNeg.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /** Safe when nothing is showing. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
