/*
 * Shows one repair order's contact details and its plant on a map. It uses the AMap container when
 * the device is in a Chinese environment or has a China SIM, and the Google map otherwise.
 * initView picks the visible container at once, then after a 2000 ms delay on the app handler
 * builds the map and creates the presenter. Once the Google map is ready and location permission
 * is held, every camera move asks the presenter for plants at the camera target. The success
 * callback replaces the first plant's coordinates with those of the static
 * RepairOrderActivity.opOrderData. The same static order supplies the contact fields and the
 * navigation target read by the guide and call buttons.
 */
package com.pelvenix.operation.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.os.HandlerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetMaintainPlantListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.map.AmapUtils;
import com.pelvenix.operation.helper.map.GoogleLocationTask;
import com.pelvenix.operation.helper.map.GoogleMapUtils;
import com.pelvenix.operation.helper.map.LocationTask;
import com.pelvenix.operation.helper.map.NavigationHelper;
import com.pelvenix.operation.helper.map.OnLocationChangeLister;
import com.pelvenix.operation.helper.map.PositionEntity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.activity.RepairOrderActivity;
import com.pelvenix.operation.ui.adapter.PickPicAdapter;
import com.pelvenix.operation.ui.callback.CustomCallBack;
import com.pelvenix.operation.ui.callback.NavigationCallBack;
import com.pelvenix.operation.ui.presenter.OpHomePresenter;
import com.pelvenix.operation.ui.view.IMaintainPlantListView;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.audiohelp.UPlayer;
import com.pelvenix.operation.utils.permission.PermissionListener;
import com.pelvenix.operation.utils.permission.PermissionsUtil;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.pelvenix.operation.widget.SwitchMapPopView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own map click listener, marker info-window adapter, presenter view and location
 * listener, so the map and presenter call straight back into this instance.
 */
public class ToBeRepaird2MapFragment extends BaseFragment implements OnLocationChangeLister, IMaintainPlantListView, OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.InfoWindowAdapter {
    public static final String TAG = "ToBeRepaird2MapFragment";
    /**
     * Must be set through setCustomCallBack before tv_write_repair_result can be tapped, because
     * onClick calls it without a null check and passes true.
     */
    CustomCallBack customCallBack;
    @BindView(R.id.rl_gaode_mapView)
    RelativeLayout rl_gaode_mapView;
    private boolean mIsFirst = true;
    private boolean mIsFirstShow = true;
    private boolean isClickIdentification = false;
    @BindView(R.id.tv_write_repair_result)
    TextView tv_write_repair_result;
    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;
    @BindView(R.id.iv_tel)
    ImageView iv_tel;
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    @BindView(R.id.tv_repair_contact_name)
    TextView tv_repair_contact_name;
    @BindView(R.id.tv_repair_contact_phone)
    TextView tv_repair_contact_phone;
    @BindView(R.id.tv_repair_contact_adress)
    TextView tv_repair_contact_adress;
    /**
     * Location pair requested in onMapReady when neither is held; denial shows the map_permission
     * toast.
     */
    String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Requested right after the location pair; a grant here also calls updateLocationUI, which
     * still returns early unless a location permission is held.
     */
    String[] notNecessaryPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    @BindView(R.id.iv_show_marks_tob)
    ImageView iv_show_marks_tob;
    PickPicAdapter pickAdapter_remark;
    AnimationDrawable animationDrawable;
    List<AnimationDrawable> mAnimationDrawables;
    View infoWindow;
    String plantName = "";
    String city = "";
    /**
     * Filled by setLaunchUserInfo; the call button opens the dialog only when this is non-empty.
     */
    String launchUserPhone;
    private String CUSTOMER = "CUSTOMER";
    private String POINTROUND = "POINTROUND";
    /**
     * Last plant list from the presenter; getInfoWindow checks it and the success callback mutates
     * its first entry in place.
     */
    private List<GetMaintainPlantListResponse.DataBean> data;
    private NavigationHelper navigationUtils;
    private LocationTask locationTask;
    private UPlayer remarkPlayer;
    private Bundle savedInstanceState;
    /**
     * Computed once in initView; with Utils.isChineseEnv it picks AMap over Google in initView,
     * setInitView and getMaintainPlantListSuccess, so all three agree.
     */
    private boolean isCNSimCard;
    private CompleteUICallback completeCallback;
    private SwitchMapPopView poup_check_map;

    public void setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    /**
     * Notified from initView after the map container is chosen but before the delayed map set-up
     * runs.
     */
    public interface CompleteUICallback {
        void CompleteCallback();
    }

    /**
     * Has effect only if set before initView runs, since that is the one place the callback fires.
     */
    public void setCompleteCallback(CompleteUICallback callback) {
        this.completeCallback = callback;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tobe_repaird;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        navigationUtils = new NavigationHelper(mContext);
        this.savedInstanceState = savedInstanceState;
        // Both conditions must hold; a Chinese locale alone does not set this flag.
        isCNSimCard = Utils.isCN(getActivity()) && Utils.isChinaSimCard(getActivity());

        if (Utils.isChineseEnv() || isCNSimCard) {
            rl_gaode_mapView.setVisibility(View.VISIBLE);
            fl_google_mapView.setVisibility(View.GONE);
        } else {
            rl_gaode_mapView.setVisibility(View.GONE);
            fl_google_mapView.setVisibility(View.VISIBLE);

        }
        // Fires before the 2 s delayed set-up, so the listener cannot rely on the map or the
        // presenter existing yet.
        if (completeCallback != null) {
            completeCallback.CompleteCallback();
        }

        if (iv_show_marks_tob != null) {
            iv_show_marks_tob.setVisibility(View.GONE);
        }

        // The fragment itself is the token, which lets onDestroy cancel this runnable with
        // removeCallbacksAndMessages(this); opHomePresenter stays null until it runs.
        HandlerCompat.postDelayed(AppContext.getInstance().getHandler(), new Runnable() {
            @Override
            public void run() {
                setInitView(savedInstanceState);
                opHomePresenter = new OpHomePresenter(ToBeRepaird2MapFragment.this);

            }
        }, this, 2000);
    }

    private void setInitView(Bundle savedInstanceState) {
        if (Utils.isChineseEnv() || isCNSimCard) {
            initBitmap();
            initGaoDeMap(savedInstanceState);
        } else {
            initGoogleMap();
        }
    }

    /**
     * Copies name, phone and address from the static order into the views and parses its
     * coordinates for navigation. Both fields are assigned only after both parses succeed. For
     * example, "31.2" with "abc" assigns neither, so the guide button keeps showing the location
     * error while they are still 0.
     */
    public void setLaunchUserInfo() {
        if (RepairOrderActivity.opOrderData != null) {
            tv_repair_contact_name.setText(RepairOrderActivity.opOrderData.getContacts());
            launchUserPhone = RepairOrderActivity.opOrderData.getContactPhone();
            tv_repair_contact_phone.setText(launchUserPhone);
            tv_repair_contact_adress.setText(RepairOrderActivity.opOrderData.getPlantAddress());
            double latitude;
            double longitude;
            // A parse failure or a null order field is swallowed, leaving the earlier coordinates
            // untouched.
            try {
                latitude = Double.valueOf(RepairOrderActivity.opOrderData.getLatitude());
                longitude = Double.valueOf(RepairOrderActivity.opOrderData.getLongitude());
                plant_Latitude = latitude;
                plant_Longitude = longitude;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Registers this fragment with the shared LocationTask instance; getLocationChange ignores the
     * positions it delivers.
     */
    private void initLocation() {
        locationTask = LocationTask.getInstance();
        locationTask.setOnLocationGetListener(this);
    }

    /**
     * Returns on a null order. The parsed floats stay local, and plantName comes from the static
     * RepairOrderActivity.opOrderData rather than from dataBean.
     */
    private void initPlantMarks(OperationOrder dataBean) {
        if (dataBean == null) {
            return;
        }
        float longitude;
        float latitude;
        try {
            latitude = Float.valueOf(dataBean.getLatitude());
            longitude = Float.valueOf(dataBean.getLongitude());
        } catch (Exception e) {

        }
        plantName = RepairOrderActivity.opOrderData.getPlantName();

    }

    @OnClick({R.id.iv_show_marks_tob, R.id.tv_write_repair_result, R.id.iv_guide, R.id.iv_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_show_marks_tob: {

                break;
            }
            case R.id.tv_write_repair_result: {
                customCallBack.customCallback(true);
                break;
            }
            case R.id.iv_guide: {
                // Built once and reused; its callback reads the plant fields at tap time, so a
                // later setLaunchUserInfo call is still seen.
                if (poup_check_map == null) {
                    poup_check_map = new SwitchMapPopView(getActivity());
                    poup_check_map.setNavigationCallback(new NavigationCallBack() {
                        @Override
                        public void startNavigateCallback(int type) {
                            // A zero in either coordinate counts as unknown; for example, latitude
                            // 0 with longitude 113.9 shows the error toast instead of navigating.
                            if (plant_Latitude != 0 && plant_Longitude != 0) {
                                navigationUtils.startNavigate(plantName, type, plant_Latitude, plant_Longitude);
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.plant_location_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                if (!poup_check_map.isShowing()) {
                    // Anchored bottom-centre on rl_gaode_mapView, looked up from the activity; the
                    // isShowing check stops a second show call while the popup is open.
                    poup_check_map.showAtLocation((View) getActivity().findViewById(R.id.rl_gaode_mapView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            }
            case R.id.iv_tel: {
                // TextUtils.isEmpty treats both null and "" as no number.
                if (!TextUtils.isEmpty(launchUserPhone)) {
                    showCallDialog(launchUserPhone);
                } else {
                    ToastUtils.showShort(R.string.op_error_phone);
                }
                break;
            }
        }
    }

    /**
     * Confirmation dialog that outside touches cannot close; only the positive button dials, and
     * both buttons dismiss it.
     */
    private void showCallDialog(final String phone) {
        final GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder().
                setTitle(R.string.nav_call_title).
                setMsg(phone).
                setCanceledOnTouchOutside(false).
                setPositiveButton(R.string.nav_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.callPhone(mContext, phone);
                        goodAlertDialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Adds the drawable to the list if it is absent, then rewinds every tracked animation to frame
     * 0 and stops it; the list must be non-null.
     */
    private void resetAnim(List<AnimationDrawable> mAnimationDrawables, AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable drawable : mAnimationDrawables) {
            drawable.selectDrawable(0);
            drawable.stop();
        }
    }

    private void clickMap() {
        clickInitInfo();
    }

    /**
     * Clears isClickIdentification, the only effect of a map click routed through clickMap.
     */
    private void clickInitInfo() {
        isClickIdentification = false;
    }

    @Override
    public void getLocationChange(PositionEntity positionEntity) {


    }


    /**
     * Forwards pause to the Google SupportMapFragment, which is null on the AMap path and before
     * the delayed set-up.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (googleMapView != null) {
            googleMapView.onPause();
        }
    }



    /**
     * Forwards resume to the Google SupportMapFragment under the same null rule as onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (googleMapView != null) {
            googleMapView.onResume();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A set-up still waiting when the screen goes is dropped.
        AppContext.getInstance().getHandler().removeCallbacksAndMessages(this);
        // Clears AMap markers whichever map was shown.
        AmapUtils.removeMarkers();
        if (locationTask != null) {
            locationTask.stopLocate();
        }

        if (googleMapView != null&&googleMapView!=null) {
            // Exceptions from destroying the map fragment are swallowed so the rest of teardown
            // still finishes.
            try{
                googleMapView.onDestroy();
            }catch (Exception e){

            }
        }

    }


    //////////////////operation///////////////////////////////

    private OpHomePresenter opHomePresenter;

    @Override
    public void getMaintainPlantListStarted() {

    }

    @Override
    public void getMaintainPlantListFailed(String error) {
        // A blank message shows no toast; error must be non-null or isEmpty throws.
        if (!error.isEmpty()) {
            ToastUtils.showShort(error);
        }
    }

    /**
     * Navigation target; 0 until setLaunchUserInfo parses the order, and 0 means unknown to the
     * guide button.
     */
    private double plant_Latitude;
    private double plant_Longitude;

    /**
     * Only the first returned plant is used; its coordinates are overwritten with the order's
     * before use.
     */
    @Override
    public void getMaintainPlantListSuccess(GetMaintainPlantListResponse getMaintainPlantListResponse) {
        data = getMaintainPlantListResponse.getData();
        List<GetMaintainPlantListResponse.DataBean> plantWithDevice;
        if (data != null && !data.isEmpty()) {
            // Google path: the single-entry list is drawn with GoogleMapUtils.addHomePoint on the
            // current googleMap.
            if (!Utils.isChineseEnv() && !isCNSimCard) {
                GetMaintainPlantListResponse.DataBean dataBean = data.get(0);
                // If the order coordinates fail to parse, the entry keeps the server's
                // coordinates.
                try {
                    double latitude = Double.valueOf(RepairOrderActivity.opOrderData.getLatitude());
                    double longitude = Double.valueOf(RepairOrderActivity.opOrderData.getLongitude());
                    dataBean.setLatitude(latitude);
                    dataBean.setLongitude(longitude);
                } catch (Exception e) {

                }
                plantWithDevice = new ArrayList();
                plantWithDevice.add(dataBean);
                GoogleMapUtils.addHomePoint(googleMap, plantWithDevice);

            } else {
                // AMap path applies the same override; because data.get(0) is the stored object,
                // data itself changes too.
                GetMaintainPlantListResponse.DataBean dataBean = data.get(0);
                try {
                    double latitude = Double.valueOf(RepairOrderActivity.opOrderData.getLatitude());
                    double longitude = Double.valueOf(RepairOrderActivity.opOrderData.getLongitude());
                    dataBean.setLatitude(latitude);
                    dataBean.setLongitude(longitude);
                } catch (Exception e) {

                }
                plantWithDevice = new ArrayList();
                plantWithDevice.add(dataBean);

            }
        }
    }

    //google
    private GoogleMap googleMap;
    private SupportMapFragment googleMapView;

    /**
     * Requires the child SupportMapFragment google_mapView in the layout; getMapAsync later
     * delivers onMapReady to this fragment.
     */
    private void initGoogleMap() {
        googleMapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        googleMap.setOnMapClickListener(this);
        googleMap.setInfoWindowAdapter(this);

        // Titles are read as integer marker indexes. A non-numeric title keeps the previous
        // googleMakerIndex and only logs, and an empty title opens nothing. Returning true
        // consumes the tap, so the info window is opened here explicitly.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!marker.getTitle().isEmpty()) {

                    // Remembered so a later map click can hide this info window.
                    googleMapTempMaker = marker;

                    try {
                        googleMakerIndex = Integer.valueOf(marker.getTitle());
                    } catch (Exception e) {
                        Log.d("addLibPoint", "Exception: " + e);
                    }
                    marker.showInfoWindow();
                }
                return true;
            }
        });

        if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            updateLocationUI();
        } else {
            // Both requests are issued back to back; each grant calls updateLocationUI, which
            // re-checks for a location permission.
            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    updateLocationUI();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtils.showShort(R.string.map_permission);
                }
            }, needPermissions);

            PermissionsUtil.requestPermission(AppContext.getInstance(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    updateLocationUI();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtils.showShort(R.string.map_other_permission);
                }
            }, notNecessaryPermissions);

        }

    }

    private void updateLocationUI() {
        // Returns only when neither fine nor coarse location is granted; either one is enough to
        // continue.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        googleMap.setMyLocationEnabled(true);
        if (googleMap == null) {
            return;
        }

        // Each camera move sends the camera target as strings with page 1 and size 1. For example,
        // a target of 22.5, 113.9 sends "22.5" and "113.9", and the results arrive in
        // getMaintainPlantListSuccess.
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                LatLng latLng = googleMap.getCameraPosition().target;
                opHomePresenter.getMaintainPlantList(latLng.latitude + "", latLng.longitude + "", 1, 1);
            }
        });


        // A stored user latitude of 0 means no saved position, so the camera falls back to the
        // system location.
        if (AuthManager.getInstance().getUser().getLatitude() != 0D) {
            GoogleMapUtils.moveToLocation(googleMap, AuthManager.getInstance().getUser().getLatitude(), AuthManager.getInstance().getUser().getLongitude());
        } else {
            try {
                Location location = GoogleLocationTask.getLocationWithSystemApi(getActivity());
                // With no system fix the camera is left where it is.
                if (location == null) {
                    return;
                }
                GoogleMapUtils.moveToLocation(googleMap, location.getLatitude(), location.getLongitude());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击InfoWindow的显示内容
     *
     * @param marker
     * @return
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates the operation layout for titled markers, or whenever no plant data is loaded.
        // Returning null lets the map fall back to getInfoContents, which also returns null, so
        // the default window is used.
        if (!marker.getTitle().isEmpty() || data == null || data.isEmpty()) {

            View view = View.inflate(getActivity(), R.layout.info_window_operation, null);
            TextView tv_distance = view.findViewById(R.id.tv_distance);
            TextView tv_plant_name = view.findViewById(R.id.tv_plant_name);
            TextView tv_op_type = view.findViewById(R.id.tv_op_type);
            TextView tv_qa_type = view.findViewById(R.id.tv_qa_type);
            TextView tv_price = view.findViewById(R.id.tv_price);
            TextView tv_repair_time = view.findViewById(R.id.tv_repair_time);

            return view;
        }
        return null;

    }

    /**
     * 点击InfoWindow的内容
     *
     * @param marker
     * @return
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Marker whose info window was opened last; cleared by a map click.
     */
    private Marker googleMapTempMaker;


    /**
     * Hides the last opened info window and forgets the marker, so a second click does nothing.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (googleMapTempMaker != null) {
            googleMapTempMaker.hideInfoWindow();
            googleMapTempMaker = null;
        }
    }

    /**
     * Index parsed from the last tapped marker's title; null until one parses.
     */
    private Integer googleMakerIndex;

    private Marker mGoogleMarker;

    private void createInitialPosition(double latitude, double longitude) {

    }

    private void initBitmap() {

    }

    private void initGaoDeMap(Bundle savedInstanceState) {

    }



}
