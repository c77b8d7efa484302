/*
 * Shows a Google map of maintenance plants around the camera position and offers repair-order
 * actions from buttons along the bottom. Set-up is deferred: initView fixes which map container is
 * visible, and two seconds later it requests the child SupportMapFragment's map and creates the
 * presenter. onMapReady wires the listeners, checks or requests location permission, and calls
 * updateLocationUI. Each camera move asks the presenter for plants at the new centre, and the
 * success callback stores them in data and draws markers. A marker tap parses the marker's title
 * as an index into data, getInfoWindow reads that index to fill the popup, and a map click hides
 * it.
 */
package com.pelvenix.operation.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.os.HandlerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.LoadMap;
import com.pelvenix.operation.helper.map.AmapUtils;
import com.pelvenix.operation.helper.map.GoogleLocationTask;
import com.pelvenix.operation.helper.map.GoogleMapUtils;
import com.pelvenix.operation.helper.map.LocationTask;
import com.pelvenix.operation.helper.map.OnLocationChangeLister;
import com.pelvenix.operation.helper.map.PositionEntity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.presenter.OpHomePresenter;
import com.pelvenix.operation.ui.view.IMaintainPlantListView;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.permission.PermissionListener;
import com.pelvenix.operation.utils.permission.PermissionsUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OperationMapFragment extends BaseFragment implements OnLocationChangeLister, IMaintainPlantListView,
        OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.InfoWindowAdapter {

    public static final String TAG = "OperationMapFragment";
    /**
     * While true, each location callback shows the my-location button. onPause and
     * setUserVisibleHint act on locationTask only once this is false.
     */
    private boolean mIsFirst = true;
    /**
     * Cleared on the first location callback, so that callback posts LoadMap only once;
     * updateLocationUI posts its own LoadMap separately.
     */
    private boolean mIsFirstShow = true;
    private boolean isClickIdentification = false;
    @BindView(R.id.fl_gaode_mapView)
    FrameLayout flGaodeMapView;
    @BindView(R.id.iv_new_op1)
    ImageView iv_new_op1;
    @BindView(R.id.iv_new_op2)
    ImageView iv_new_op2;
    @BindView(R.id.iv_my_location)
    ImageView iv_my_location;//目前定位
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;
    private LocationTask locationTask;

    private SupportMapFragment googleMapView;
    private GoogleMap googleMap;
    private Marker mGoogleMarker;

    /**
     * Requested in onMapReady when location access is missing. Denial shows the map_permission
     * toast.
     */
    private String[] needPermissions = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Requested right after the location set. A grant here also calls updateLocationUI, which
     * still returns early unless fine or coarse location is held.
     */
    private String[] notNecessaryPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Latest plant list from the presenter. Marker titles are indexes into it, so it has to match
     * the markers currently drawn.
     */
    private List<GetMaintainPlantListResponse.DataBean> data;

    private OpHomePresenter opHomePresenter;
    private boolean isCN;
    /**
     * Kept so the delayed runnable in initView can hand it to setInitView.
     */
    private Bundle savedInstanceState;
    /**
     * Marker whose info window is open. onMapClick hides that window and clears this field.
     */
    private Marker googleMapTempMaker;
    /**
     * Index parsed from the tapped marker's title. It keeps its previous value when parsing fails.
     */
    private Integer googleMakerIndex;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;

        // True only when both the locale check and the China SIM card check pass.
        isCN = Utils.isCN(mContext) && Utils.isChinaSimCard(mContext);
        // The Gaode container is always hidden and the Google one shown. The second button starts
        // hidden, and onResume may show it again.
        flGaodeMapView.setVisibility(View.GONE);
        fl_google_mapView.setVisibility(View.VISIBLE);
        iv_new_op2.setVisibility(View.GONE);


        // Passing this as the token lets onDestroy's removeCallbacksAndMessages(this) cancel the
        // set-up if the screen closes within the 2000 ms delay. Until the runnable runs,
        // opHomePresenter and googleMapView stay null.
        HandlerCompat.postDelayed(AppContext.getInstance().getHandler(), new Runnable() {
            @Override
            public void run() {
                setInitView(OperationMapFragment.this.savedInstanceState);
                opHomePresenter = new OpHomePresenter(OperationMapFragment.this);
            }
        }, this, 2000);

    }

    private void setInitView(Bundle savedInstanceState) {
        initGoogleMap();
    }


    /**
     * Takes the shared LocationTask and registers this fragment to receive getLocationChange
     * callbacks.
     */
    private void initLocation() {
        locationTask = LocationTask.getInstance();
        locationTask.setOnLocationGetListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_map;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-registers this fragment as listener each time it becomes visible again after the
        // first time, as long as mIsFirst is false.
        if (isVisibleToUser && !mIsFirst) {
            locationTask.setOnLocationGetListener(this);
        }
    }

    @OnClick({R.id.iv_new_op1, R.id.iv_new_op2,
            R.id.tv_content, R.id.iv_my_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_location:
                clickRefresh();
                break;
            case R.id.iv_new_op1:
                // Quick repeat taps are dropped before any other check.
                if (Utils.isFastClick()) return;
                // In demo mode the action stops here.
                if (Utils.demoCheck()) {
                    return;
                }
                // Only a Chinese environment opens the repair-order screen, with argument 0; any
                // other environment gets a "later" toast.
                if (Utils.isChineseEnv()) {
                    RepairOrderActivity_toC.launch(mContext, 0);
                } else {
                    ToastUtils.showShort(R.string.to_be_later_open);
                }
                break;
            case R.id.iv_new_op2:
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort(R.string.please_look_forward_next);
                break;
            case R.id.tv_content:
                if (Utils.demoCheck()) {
                    return;
                }
                // The order lock is checked before the deposit check, so a locked user sees only
                // unable_to_order. When both checks pass, this method does nothing further.
                if (AuthManager.getInstance().getUser().getIfCanOrder() == 0) {//下单是否被锁
                    ToastUtils.showShort(R.string.unable_to_order);
                    return;
                }
                if (AuthManager.getInstance().getUser().getIfPayDeposit() == 0) {//保证金是否缴纳
                    ToastUtils.showShort(R.string.no_maintenance_margin_paid);
                    return;
                }
                break;
        }
    }

    private void clickRefresh() {
        clickInitInfo();
    }

    /**
     * Shows the new-order button, hides the content text, then resets the identification flag.
     */
    private void clickMap() {
        setBottomItemVisibility(View.VISIBLE, View.GONE);
        clickInitInfo();
    }

    private void clickInitInfo() {
        isClickIdentification = false;
    }

    /**
     * 底部控件隐藏显示
     *
     * @param newOp1
     * @param content
     */
    private void setBottomItemVisibility(int newOp1, int content) {
        iv_new_op1.setVisibility(!ApiConstants.getInstance().isChina || Utils.isDemo() ? View.GONE : newOp1);

        tv_content.setVisibility(!ApiConstants.getInstance().isChina || Utils.isDemo() ? View.GONE : content);
    }

    //定位成功的回掉
    @Override
    public void getLocationChange(PositionEntity entity) {
        // The my-location button is revealed on callbacks that arrive while mIsFirst is still
        // true.
        if (mIsFirst) {
            iv_my_location.setVisibility(View.VISIBLE);
        }


        if (mIsFirstShow) {
            mIsFirstShow = false;
            EventBus.getDefault().post(new LoadMap());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // googleMapView is null until the delayed set-up has run, hence the check.
        if (googleMapView != null) {
            googleMapView.onPause();
        }
        // Locating is stopped only after the first pass, matching setUserVisibleHint's
        // re-registration.
        if (!mIsFirst) {
            if (locationTask != null) {
                locationTask.stopLocate();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleMapView != null) {
            googleMapView.onResume();
        }
        clickRefresh();
        // Applies the same China and demo rule as setBottomItemVisibility, here to both buttons,
        // with VISIBLE otherwise.
        iv_new_op1.setVisibility(!ApiConstants.getInstance().isChina || Utils.isDemo() ? View.GONE : View.VISIBLE);
        iv_new_op2.setVisibility(!ApiConstants.getInstance().isChina || Utils.isDemo() ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A set-up still waiting when the screen goes is dropped.
        AppContext.getInstance().getHandler().removeCallbacksAndMessages(this);
        // Clears markers kept by AmapUtils.
        AmapUtils.removeMarkers();
        // Locating is stopped before the task is destroyed.
        if (locationTask != null) {
            locationTask.stopLocate();
            locationTask.onDestroy();
        }
        if (googleMapView != null) {
            // Any exception from the map fragment's destroy is swallowed so teardown finishes
            // without crashing.
            try {
                googleMapView.onDestroy();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void getMaintainPlantListStarted() {

    }

    @Override
    public void getMaintainPlantListFailed(String msg) {
        // An empty message shows no toast. msg is expected to be non-null.
        if (!msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 给地图添加保养电站点
     *
     * @param response
     */
    @Override
    public void getMaintainPlantListSuccess(GetMaintainPlantListResponse response) {
        // Replaces the stored list. A null list leaves data null and adds no markers. The bottom
        // items are reset after every success, even when no markers are added.
        data = response.getData();
        if (data != null) {
            GoogleMapUtils.addHomePoint(googleMap, data);
        }
        setBottomItemVisibility(View.VISIBLE, View.GONE);
    }

    private void initGoogleMap() {
        // The layout has to declare the child map fragment under google_mapView; otherwise the
        // next call fails on null.
        googleMapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.setOnMapClickListener(this);
        googleMap.setInfoWindowAdapter(this);

        // Returning true consumes every tap, so the map skips its default behaviour of centring on
        // the marker and opening the info window itself. Markers with an empty title therefore do
        // nothing.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!marker.getTitle().isEmpty()) {
                    googleMapTempMaker = marker;
                    try {
                        // For example, title "3" makes getInfoWindow read data.get(3). A
                        // non-numeric title is logged, and the window still opens with the
                        // previous index.
                        googleMakerIndex = Integer.valueOf(marker.getTitle());
                    } catch (Exception e) {
                        AppLog.d("addLibPoint;Exception: " + e);
                    }
                    marker.showInfoWindow();
                }
                return true;
            }
        });

        // When PermissionsUtil reports location access held, the UI is set up at once. Otherwise
        // the location and storage sets are requested as two separate requests, and each grant
        // retries updateLocationUI.
        if (PermissionsUtil.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            updateLocationUI();
        } else {
            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    updateLocationUI();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtils.showShort(R.string.map_permission);
                }
            }, needPermissions);
            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    updateLocationUI();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtils.showShort(R.string.map_other_permission);
                }
            }, notNecessaryPermissions);
        }

    }


    /**
     * Updates the map's UI settings based on whether the user has granted location permission.
     */
    private void updateLocationUI() {
        try {
            // Either fine or coarse location is enough to continue.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            googleMap.setMyLocationEnabled(true);

            if (googleMap == null) return;
            // Each camera move requests the plant list for the new centre, passing the coordinates
            // as strings and the fixed arguments 1, 1. For example, centre (31.2, 121.5) sends
            // "31.2" and "121.5".
            googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    LatLng latLng = googleMap.getCameraPosition().target;

                    opHomePresenter.getMaintainPlantList(latLng.latitude + "",
                            latLng.longitude + "", 1, 1);
                }
            });

            // A stored user latitude of exactly 0 counts as absent. The camera then falls back to
            // the system's last location.
            if (AuthManager.getInstance().getUser().getLatitude()!=0) {
                GoogleMapUtils.moveToLocation(googleMap, AuthManager.getInstance().getUser().getLatitude(),
                        AuthManager.getInstance().getUser().getLongitude());
            }else {
                Location location = GoogleLocationTask.getLocationWithSystemApi(mContext);
                // With no system location, the method returns before LoadMap is posted.
                if (location == null) return;
                double lat = location.getLatitude();
                double lng = location.getLongitude();

                // Keeps the fix in AppContext's static fields.
                AppContext.currLatitude = lat;
                AppContext.currLongitude = lng;

                GoogleMapUtils.moveToLocation(googleMap, lat, lng);
            }

            EventBus.getDefault().post(new LoadMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initBitmap() {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getTitle().isEmpty() && data != null && !data.isEmpty()) {
            return null;
        }
        View contentView = View.inflate(mContext, R.layout.info_window, null);
        TextView tv_distance = contentView.findViewById(R.id.tv_distance);
        TextView tv_plant_name = contentView.findViewById(R.id.tv_plant_name);
        TextView tv_op_type = contentView.findViewById(R.id.tv_op_type);
        TextView tv_qa_type = contentView.findViewById(R.id.tv_qa_type);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        TextView tv_last_time = contentView.findViewById(R.id.tv_last_time);
        TextView tv_last_time_name = contentView.findViewById(R.id.tv_last_time_name);
        tv_distance.setText(String.format(mContext.getString(R.string.distance), String.valueOf(data.get(googleMakerIndex).getDistance())));
        tv_plant_name.setText(data.get(googleMakerIndex).getPlantName());
        // Offer type 2 shows the to_evaluate text after the currency sign; any other type shows
        // the offer price.
        if (data.get(googleMakerIndex).getOfferType() == 2) {
            tv_price.setText("¥" + getString(R.string.to_evaluate));
        } else {
            tv_price.setText("¥" + data.get(googleMakerIndex).getOfferPrice());
        }
        // Status 6 shows the finish time with the completion label; any other status shows the
        // remaining time with the deadline label.
        if (data.get(googleMakerIndex).getStatus() == 6) {
            tv_last_time.setText(data.get(googleMakerIndex).getFinishTime());
            tv_last_time_name.setText(R.string.order_completion_time);
        } else {
            tv_last_time.setText(data.get(googleMakerIndex).getRemainingTime());
            tv_last_time_name.setText(R.string.acceptance_deadline);
        }
        tv_op_type.setText(data.get(googleMakerIndex).getPerationTypeName());
        tv_qa_type.setText(data.get(googleMakerIndex).getQuestionTypeNames());

        return contentView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Hides the open info window and forgets its marker. When no window is open, the click
        // does nothing.
        if (googleMapTempMaker != null) {
            googleMapTempMaker.hideInfoWindow();
            googleMapTempMaker = null;
        }
    }
}
