/*
 * A focusable full-width popup built from pop_switch_map. Each of its three rows routes to
 * onClick, which always dismisses the popup first. setNavigationCallback must be called before a
 * map row is tapped, because onClick hands MAP_GAODE or MAP_GOOGLE to the callback without
 * checking it.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.callback.NavigationCallBack;

/**
 * Offers the map apps to navigate with. A pick closes it and hands the app's type to the navigation callback;
 * cancel or a touch outside only closes it.
 */
public class SwitchMapPopView extends PopupWindow implements View.OnClickListener {

    public static final int MAP_GAODE = 1;
    public static final int MAP_GOOGLE = 2;

    private NavigationCallBack navigationCallback;

    public SwitchMapPopView(Context context) {
        // The final true makes the popup focusable. Together with the white background and outside
        // touch, this lets a touch outside close it.
        super(View.inflate(context, R.layout.pop_switch_map, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_nav_gaode).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_nav_google).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_nav_cancel).setOnClickListener(this);
    }

    public void setNavigationCallback(NavigationCallBack navigationCallback) {
        this.navigationCallback = navigationCallback;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The cancel row has no case here, so it only closes the popup.
        switch (v.getId()) {
            case R.id.tv_nav_gaode:
                navigationCallback.startNavigateCallback(MAP_GAODE);
                break;
            case R.id.tv_nav_google:
                navigationCallback.startNavigateCallback(MAP_GOOGLE);
                break;
        }
    }
}
