package com.pelvenix.operation.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norverio.connection.net.CloudRequest;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.ui.view.IMaintainPlantListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the cloud for the maintenance plants around a position.
 */
public class OpHomePresenter {

    private static final String MAINTAIN_PLANT_LIST = "operation/maintainPlantList";

    private final IMaintainPlantListView view;

    public OpHomePresenter(IMaintainPlantListView view) {
        this.view = view;
    }

    /** flag1 and flag2 go to the cloud as they are: the tree does not say what they select. */
    public void getMaintainPlantList(String latitude, String longitude, int flag1, int flag2) {
        view.getMaintainPlantListStarted();
        Map<String, String> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("flag1", String.valueOf(flag1));
        params.put("flag2", String.valueOf(flag2));
        String url = AppContext.getInstance().getString(R.string.cloud_base_url) + MAINTAIN_PLANT_LIST;
        CloudRequest.get(url, params, new CloudRequest.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The answer's data is the response's plant list.
                JsonObject body = new JsonObject();
                body.add("data", data);
                view.getMaintainPlantListSuccess(new Gson().fromJson(body, GetMaintainPlantListResponse.class));
            }

            @Override
            public void onFailure(String msg) {
                view.getMaintainPlantListFailed(msg);
            }
        });
    }
}
