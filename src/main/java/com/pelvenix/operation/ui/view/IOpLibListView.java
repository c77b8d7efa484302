package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetOpOfficeListResponse;

/**
 * The view of OpLibPresenter's office list request; called on the main thread.
 */
public interface IOpLibListView {

    void getOpOfficeListFailed(String msg);

    void getOpOfficeListStarted();

    void getOpOfficeListSuccess(GetOpOfficeListResponse response);
}
