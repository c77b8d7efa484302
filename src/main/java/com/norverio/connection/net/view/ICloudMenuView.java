package com.norverio.connection.net.view;

import java.util.List;

/**
 * The screen that shows the cloud's menu matrix: one row per device row, one flag per function type.
 */
public interface ICloudMenuView {

    void getCloudMenuStarted();

    void getCloudMenuFailed(String response);

    void getCloudMenuSuccess(List<List<Integer>> listsList);
}
