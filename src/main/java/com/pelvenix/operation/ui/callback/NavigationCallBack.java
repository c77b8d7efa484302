package com.pelvenix.operation.ui.callback;

/**
 * The map app picked for navigation, one of SwitchMapPopView's types.
 */
public interface NavigationCallBack {

    void startNavigateCallback(int type);
}
