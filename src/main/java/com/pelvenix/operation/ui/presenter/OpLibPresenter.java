package com.pelvenix.operation.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.norverio.connection.net.CloudRequest;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.ui.view.IOpLibListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the cloud for a page of the operation offices around a position.
 */
public class OpLibPresenter {

    private static final String OP_OFFICE_LIST = "operation/opOfficeList";

    private final IOpLibListView view;

    public OpLibPresenter(IOpLibListView view) {
        this.view = view;
    }

    /** flag1 and flag2 go to the cloud as they are: the tree does not say what they select. */
    public void getOpOfficeList(int pageNum, int pageSize, int flag1, int flag2, double longitude, double latitude) {
        view.getOpOfficeListStarted();
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("flag1", String.valueOf(flag1));
        params.put("flag2", String.valueOf(flag2));
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        String url = AppContext.getInstance().getString(R.string.cloud_base_url) + OP_OFFICE_LIST;
        CloudRequest.get(url, params, new CloudRequest.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The answer's data is the response itself: {"list":[...]}.
                view.getOpOfficeListSuccess(new Gson().fromJson(data, GetOpOfficeListResponse.class));
            }

            @Override
            public void onFailure(String msg) {
                view.getOpOfficeListFailed(msg);
            }
        });
    }
}
