package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;

/**
 * The view of OpHomePresenter's plant list request; called on the main thread.
 */
public interface IMaintainPlantListView {

    void getMaintainPlantListStarted();

    /** msg is never null. */
    void getMaintainPlantListFailed(String msg);

    void getMaintainPlantListSuccess(GetMaintainPlantListResponse response);
}
