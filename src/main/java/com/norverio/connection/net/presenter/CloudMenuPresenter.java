/*
 * getCloudMenu tells the view a request began, sends userUid, token and type to sdk/menu under the
 * cloud_base_url string, and hands the decoded rows of integers or the failure message back to the
 * view on the main thread.
 */
package com.norverio.connection.net.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ConnectionSDK;
import com.norverio.connection.net.CloudRequest;
import com.norverio.connection.net.view.ICloudMenuView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the cloud for the user's menu matrix and hands it to the view on the main thread.
 */
public class CloudMenuPresenter {

    private final ICloudMenuView view;

    public CloudMenuPresenter(ICloudMenuView view) {
        this.view = view;
    }

    public void getCloudMenu(String userUid, String token, String type) {
        // Called before the request is sent, so started always reaches the view ahead of success
        // or failure.
        view.getCloudMenuStarted();
        Map<String, String> params = new HashMap<>();
        params.put("userUid", userUid);
        params.put("token", token);
        params.put("type", type);
        // ConnectionSDK.init must have run before this, or there is no context to read the base
        // URL from.
        String url = ConnectionSDK.getAppContext().getString(R.string.cloud_base_url) + "sdk/menu";
        CloudRequest.get(url, params, new CloudRequest.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                List<List<Integer>> menu = new Gson().fromJson(data, new TypeToken<List<List<Integer>>>() {
                }.getType());
                view.getCloudMenuSuccess(menu);
            }

            @Override
            public void onFailure(String msg) {
                view.getCloudMenuFailed(msg);
            }
        });
    }
}
