/*
 * Shows the function menu for a device reached over a local Bluetooth link, and manages leaving
 * that connection. initViews sets up the list and calls initData. initData fills the SN and
 * connection-type header from BleDataManager, then builds the menu in one of two ways. When
 * gotoType is 1 it asks CloudMenuPresenter for per-device flag rows, which arrive in
 * getCloudMenuSuccess; otherwise it builds a fixed menu at once. Both paths go through
 * setDeviceTypeData and setList into the adapter. Leaving goes through a shared confirm dialog or
 * an ExitBleEvent, and onDestroy disconnects Bluetooth when getBleType() is 0.
 */
package com.norverio.connection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.BleMainListAdapter;
import com.norverio.connection.ble.callback.BleRssiCallback;
import com.norverio.connection.ble.exception.BleException;
import com.norverio.connection.common.base.AuthManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.net.presenter.CloudMenuPresenter;
import com.norverio.connection.net.view.ICloudMenuView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.CommonConstants;
import com.norverio.connection.utils.CommonUtils;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.TimeTask;
import com.norverio.connection.utils.TxtManager;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives cloud-menu results through ICloudMenuView and periodic ticks through TimeTask's
 * listener, whose doing() reads signal strength.
 */
public class BleMainActivity extends BaseActivity implements ICloudMenuView, TimeTask.OnTimeTaskDoingListener {


    /**
     * Menu rows shown by the list. setDeviceTypeData clears and refills this on every rebuild, and
     * setList then hands it to the adapter.
     */
    private List<LocalListBean> listBeen = new ArrayList<>();
    /**
     * Created in initViews before initData runs, because setList ends by calling setData on it.
     */
    private BleMainListAdapter bleMainListAdapter;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action2)
    ImageView ivAction2;
    @BindView(R2.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R2.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R2.id.tv_connect_type)
    TextView tvConnectType;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.iv_sn)
    ImageView ivSn;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.iv_jump)
    ImageView ivJump;
    @BindView(R2.id.iv_power_status)
    ImageView ivPowerStatus;
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;
    @BindView(R2.id.ll_top_info)
    LinearLayout llTopInfo;

    /**
     * Created on first use and then reused for both the exit prompt and the disconnected notice,
     * so only one instance ever exists per activity.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * Stays null unless gotoType was 1 when initData ran. The swipe-refresh listener is only
     * reachable when swipe refresh is enabled, which happens on that same branch.
     */
    private CloudMenuPresenter cloudMenuPresenter;
    /**
     * False until the first onResume finishes, so initViews does the first load and only later
     * resumes reload.
     */
    private boolean isNotFirstLoad;

    /**
     * Starts this screen. No new-task flag is added, so the context should be an Activity, since
     * Android refuses startActivity from other contexts without that flag.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BleMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_main_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_remote_control_local_connection);
        ivAction2.setImageResource(R.drawable.drop_out);
        // INVISIBLE rather than GONE, so the icon keeps its space in the title bar layout.
        ivJump.setVisibility(View.INVISIBLE);

        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        bleMainListAdapter = new BleMainListAdapter(recyclerViewList);
        recyclerViewList.setAdapter(bleMainListAdapter);
        initData();
    }



    /**
     * Rebuilds the header and the menu. It runs from initViews and again on every later resume.
     * Any exception, such as a missing device bean or user, is logged and shown as a toast, and
     * the screen closes.
     */
    private void initData() {
        try{
            // Device types 2, 3 and 6 read from the grid bean, type 4 from the AC bean and type 5
            // from the store bean. Any other type leaves the header text unchanged.
            if (DeviceTypeUtil.getDeviceType() == 2 || DeviceTypeUtil.getDeviceType() == 3 || DeviceTypeUtil.getDeviceType() == 6) {
                tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getGridDeviceBean().getSN()));
                tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getGridDeviceBean().getConnectType()));
            } else if (DeviceTypeUtil.getDeviceType() == 4) {
                tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getAcDeviceBean().getSN()));
                tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getAcDeviceBean().getConnectType()));
            } else if (DeviceTypeUtil.getDeviceType() == 5) {
                tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getStoreDeviceBean().getSN()));
                tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getStoreDeviceBean().getConnectType()));
            }
            // With gotoType 1 the menu depends on the cloud reply, so pull-to-refresh is enabled
            // and the request starts now; the list fills later in getCloudMenuSuccess. Any other
            // gotoType builds the fixed menu right away with no flags.
            if (BleDataManager.getInstance().getGotoType() == 1) {
                swipeRefreshLayout.setEnabled(true);
                cloudMenuPresenter = new CloudMenuPresenter(this);
                cloudMenuPresenter.getCloudMenu(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), "2");
            } else {
                swipeRefreshLayout.setEnabled(false);
                listBeen.clear();
                setDeviceTypeData(null, BleDataManager.getInstance().getGotoType());
            }

        }catch (Exception e){
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
            finish();
        }
    }

    @Override
    public void setListeners() {
        // Re-sends the same cloud-menu request. This is only reachable when initData enabled swipe
        // refresh, which is also the only time cloudMenuPresenter is created.
        swipeRefreshLayout.setOnRefreshListener(() -> cloudMenuPresenter.getCloudMenu(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), "2"));
    }

    @OnClick(R2.id.iv_action2)
    public void onBindClick(View view) {
        // Always asks before leaving, whatever the connection type.
        showConfirmDialog(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeated back press (repeat count above 0) is passed straight to the default handling.
        // On the first press with BLE type 0, the exit prompt is shown and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(BleManager.getInstance().getBleType()==0){
                showConfirmDialog(1);
                return true;
            }else {
                // For other BLE types the screen closes at once, and the event still reaches the
                // default back handling below.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * switchType 1 shows a cancellable prompt whose confirm button only closes this screen. Any
     * other value shows a Bluetooth-disconnected notice that can't be dismissed by tapping outside
     * or pressing back, so the user must confirm.
     */
    private void showConfirmDialog(int switchType) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(BleMainActivity.this);
        }
        if (switchType == 1) {
            goodAlertDialog.builder()
                    .setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        finish();
                    })
                    .setNegativeButton(R.string.local_cancel, v -> {
                        goodAlertDialog.dismiss();
                    })
                    .show();
        } else {
            // Confirming the disconnected notice broadcasts ExitBleEvent with mode 2, stops the
            // BleManager task, and then closes this screen.
            goodAlertDialog.builder()
                    .setMsg(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        EventBus.getDefault().post(new ExitBleEvent(2));
                        BleManager.getInstance().stopTask();
                        finish();
                    })
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2&&BleManager.getInstance().getBleType()==0) {
            showConfirmDialog(0);
        } else {
            finish();
        }
    }


    /**
     * 获取云端的菜单中心
     */
    @Override
    public void getCloudMenuStarted() {
        // Shows the refresh spinner for both the first load and pull-to-refresh requests.
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 获取云端的菜单失败
     */
    @Override
    public void getCloudMenuFailed(String response) {
        // Clears the spinner and leaves the current list as it is.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(R.string.local_data_error);
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> listsList) {
        try{
            swipeRefreshLayout.setRefreshing(false);
            // A null or empty reply is handled as a failure, which shows the error toast and
            // builds no menu.
            if (listsList == null || listsList.isEmpty()) {
                getCloudMenuFailed("");
                return;
            }
            setDeviceTypeData(listsList, BleDataManager.getInstance().getGotoType());
        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }

    /**
     * Maps the device type to a row index in the cloud flags: types 2, 3 and 6 use row 0, type 5
     * row 1, type 4 row 2. Any other type adds nothing and does not call setData.
     */
    private void setDeviceTypeData(List<List<Integer>> listsList, int modeType) throws Exception {
        listBeen.clear();
        if (DeviceTypeUtil.getDeviceType() == 2 || DeviceTypeUtil.getDeviceType() == 3 || DeviceTypeUtil.getDeviceType() == 6) {
            setList(listsList, 0, modeType);
        } else if (DeviceTypeUtil.getDeviceType() == 5) {
            setList(listsList, 1, modeType);
        } else if (DeviceTypeUtil.getDeviceType() == 4) {
            setList(listsList, 2, modeType);
        }
    }

    /**
     * deviceType here is the row index from setDeviceTypeData, not DeviceTypeUtil's type. The
     * cloud path runs only when flags are present and modeType is 1; every other case uses the
     * fixed menus below.
     */
    private void setList(List<List<Integer>> listsList, int deviceType, int modeType) throws Exception {
        if (listsList != null && modeType == 1) {
            // The selected row needs at least ten entries. Positions 0 to 9 each switch one menu
            // item on when equal to 1. For example, row [1,1,0,0,0,0,0,0,0,1] gives device
            // information, maintenance and communication settings. A null entry fails on unboxing
            // and is caught by the caller.
            if (listsList.get(deviceType).get(0) == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE0_Device_information, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
            }
            if (listsList.get(deviceType).get(1) == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE1_Device_maintenance, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
            }
            if (listsList.get(deviceType).get(2) == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE2_Initial_Setting, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
            }
            if (listsList.get(deviceType).get(3) == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE3_Over_volrage_Derating, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
            }
            if (listsList.get(deviceType).get(4) == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE4_Battery, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
            }
            if (listsList.get(deviceType).get(5) == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE5_Protection_data, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
            }
            if (listsList.get(deviceType).get(6) == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE6_Feature_data, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
            }
            if (listsList.get(deviceType).get(7) == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE7_Power_adjustment, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
            }
            if (listsList.get(deviceType).get(8) == 1) {
                // Position 8 uses the work-mode label for row 2 and the energy-mode label for rows
                // 0 and 1.
                if (deviceType == 2) {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE8_Working_Modes, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                } else {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE8_Working_Modes, R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                }
            }
            if (listsList.get(deviceType).get(9) == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE9_Communication_setting, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
            }
            // Items added after the flags do not depend on the cloud reply. Row 0 adds the meter
            // item for device types 2 and 3 only. Rows 1 and 2 add the check-device item, and only
            // rows 1 and 2 get the self-test check.
            if (deviceType == 0) {
                if (DeviceTypeUtil.getDeviceType() == 2 || DeviceTypeUtil.getDeviceType() == 3) {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE12_Export_limitation_setting, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                }
                addAustraliaFunction();
            } else if (deviceType == 1) {
                listBeen.add(new LocalListBean(CommonConstants.TYPE11_Measuring_device, R.drawable.ic_check_device, getString(R.string.local_check_device)));
                listBeen.add(new LocalListBean(CommonConstants.TYPE12_Export_limitation_setting, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                addAustraliaFunction();
                addSelfCheck();
            } else if (deviceType == 2) {
                addAustraliaFunction();
                listBeen.add(new LocalListBean(CommonConstants.TYPE11_Measuring_device, R.drawable.ic_check_device, getString(R.string.local_check_device)));
            }
        } else {
            // Fixed menus for modeType 2 and 3. A modeType that is neither one skips the fixed
            // block, so only the items added after it appear.
            if (deviceType == 0) {
                if (modeType == 2) {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE0_Device_information, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE1_Device_maintenance, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE2_Initial_Setting, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE3_Over_volrage_Derating, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE5_Protection_data, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE6_Feature_data, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE7_Power_adjustment, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE9_Communication_setting, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                } else if (modeType == 3) {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE0_Device_information, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE1_Device_maintenance, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE2_Initial_Setting, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE3_Over_volrage_Derating, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE5_Protection_data, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE7_Power_adjustment, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE9_Communication_setting, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
                // Device type 6 uses row 0 too, but it does not get the meter item.
                if (DeviceTypeUtil.getDeviceType() == 2 || DeviceTypeUtil.getDeviceType() == 3) {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE12_Export_limitation_setting, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                }
                addAustraliaFunction();
            } else if (deviceType == 1) {
                if (modeType == 2) {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE0_Device_information, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE1_Device_maintenance, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE2_Initial_Setting, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE4_Battery, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE5_Protection_data, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE6_Feature_data, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE7_Power_adjustment, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE8_Working_Modes, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE9_Communication_setting, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                } else if (modeType == 3) {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE0_Device_information, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE1_Device_maintenance, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE2_Initial_Setting, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE4_Battery, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE5_Protection_data, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE7_Power_adjustment, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE8_Working_Modes, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE9_Communication_setting, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
                // Row 1 gets the same trailing items as the cloud path, in the same order. For
                // example, row 1 in mode 3 ends with 10 items before any Australia or self-test
                // additions.
                listBeen.add(new LocalListBean(CommonConstants.TYPE11_Measuring_device, R.drawable.ic_check_device, getString(R.string.local_check_device)));
                listBeen.add(new LocalListBean(CommonConstants.TYPE12_Export_limitation_setting, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                addAustraliaFunction();
                addSelfCheck();
            } else if (deviceType == 2) {
                if (modeType == 2) {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE0_Device_information, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE1_Device_maintenance, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE2_Initial_Setting, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE4_Battery, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE5_Protection_data, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE6_Feature_data, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE7_Power_adjustment, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE8_Working_Modes, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE9_Communication_setting, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                } else if (modeType == 3) {
                    listBeen.add(new LocalListBean(CommonConstants.TYPE0_Device_information, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE1_Device_maintenance, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE2_Initial_Setting, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE4_Battery, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE5_Protection_data, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE7_Power_adjustment, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE8_Working_Modes, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new LocalListBean(CommonConstants.TYPE9_Communication_setting, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
                listBeen.add(new LocalListBean(CommonConstants.TYPE11_Measuring_device, R.drawable.ic_check_device, getString(R.string.local_check_device)));
                addAustraliaFunction();
                addSelfCheck();
            }
        }
        // Runs only when no earlier step threw, so the adapter always gets a fully built list.
        bleMainListAdapter.setData(listBeen);
    }


    /**
     * Adds the self-test item only when the device's safe type counts as Italian and the device is
     * not a store H2.
     */
    private void addSelfCheck() {
        if (SafeTypeUtil.isItalySafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())&&!DeviceTypeUtil.isStoreH2()) {
            listBeen.add(new LocalListBean(CommonConstants.TYPE13_Self_test, R.drawable.ic_self_test, getString(R.string.local_self_test)));
        }
    }

    /**
     * Adds nothing unless the device's safe type counts as Australian. It can add up to two items,
     * DRM and V-Watt/V-Var, in that order.
     */
    private void addAustraliaFunction() {
        if (SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            // DRM goes to device type 4, and to type 5 unless it is a store H2.
            if(DeviceTypeUtil.getDeviceType()==4||(DeviceTypeUtil.getDeviceType()==5&&!DeviceTypeUtil.isStoreH2())){
                listBeen.add(new LocalListBean(CommonConstants.TYPE10_DRM_Setting, R.drawable.remotely_drm_settings,
                        getString(R.string.local_energy_drm_set)));
            }
            // V-Watt/V-Var goes to every device type except 6, and never to a store H2.
            if(DeviceTypeUtil.getDeviceType()!=6&&!DeviceTypeUtil.isStoreH2()){
                listBeen.add(new LocalListBean(CommonConstants.TYPE14_v_watt_v_var, R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On later resumes the whole of initData runs again. With gotoType 1 this creates a new
        // presenter and sends a new cloud request each time.
        if (isNotFirstLoad) {
            initData();
        }
        // Set only after the first resume, so onResume rebuilds the screen on later resumes and
        // not a second time when the screen first opens.
        isNotFirstLoad = true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (BleManager.getInstance().getBleType() == 0) {
            BleDataManager.getInstance().logout();
            BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
            BleManager.getInstance().disconnectAllDevice();
        } else {
            finish();
        }
        // Dismissing here keeps the dialog window from outliving the destroyed activity.
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }

    }
    /**
     * Collects every RSSI reading taken while the activity lives and never shrinks, so each file
     * write contains the whole history.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Created lazily by performTimeTask and reused afterwards.
     */
    private TimeTask timeTask;

    /**
     * The first call builds the task with argument 1000, runs it and then registers this activity
     * as its listener. Later calls restart the existing task instead of building a new one.
     */
    private void performTimeTask() {
        if (timeTask == null) {
            timeTask = new TimeTask(1000);
            timeTask.run();
            timeTask.setTimeTaskDoingListener(this);
        } else {
            timeTask.start();
        }
    }

    /**
     * Does nothing if the timer was never started.
     */
    private void stopTimeTask() {
        if (timeTask != null) {
            timeTask.stop();
        }
    }

    @Override
    public void doing() {
        BleManager.getInstance().readRssi(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice(), new BleRssiCallback() {
            @Override
            public void onRssiFailure(BleException exception) {
                // A failed read is only logged; the title and the file stay unchanged.
                AppLog.d("读取设备的信号强度失败：" + exception.toString());
            }

            @Override
            public void onRssiSuccess(int rssi) {
                AppLog.d("信号强度", "rssi：" + rssi);
                // For a reading of -60, the title shows "RSSI:-60" and the builder gains "<current
                // time>,RSSI:-60;".
                tvTitleExit.setText(String.format("RSSI:%s", rssi));
                String rssiStr = CommonUtils.getCurrentTime() + ",RSSI:" + rssi + ";";
                // Appends the new entry, then passes the builder's full contents under the name
                // "rssi".
                TxtManager.writeToTxt("rssi", stringBuilder.append(rssiStr) + "");
            }
        });
    }
}
