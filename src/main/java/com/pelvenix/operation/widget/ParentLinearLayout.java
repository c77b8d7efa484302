package com.pelvenix.operation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The LinearLayout that holds the responses to an order.
 */
public class ParentLinearLayout extends LinearLayout {

    public ParentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
