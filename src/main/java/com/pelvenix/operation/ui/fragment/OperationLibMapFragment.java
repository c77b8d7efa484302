/*
 * Shows operation offices on a map and lets the user start a repair order. setInitView picks
 * between two map containers (flGaodeMapView or fl_google_mapView) from the Chinese environment
 * and isCN. The Google map arrives through onMapReady, which wires the marker, tap and info-window
 * handlers and, once a location permission is held, runs updateLocationUI. That method moves the
 * camera to a start point and makes every camera move ask opLibPresenter for offices around the
 * map centre. getOpOfficeListSuccess stores each reply in data and plots it only on the Google
 * layout; a marker tap parses its title as an index into data, and getInfoWindow builds the popup
 * from that entry.
 */
package com.pelvenix.operation.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.map.AmapUtils;
import com.pelvenix.operation.helper.map.GoogleLocationTask;
import com.pelvenix.operation.helper.map.GoogleMapUtils;
import com.pelvenix.operation.helper.map.LocationTask;
import com.pelvenix.operation.helper.map.OnLocationChangeLister;
import com.pelvenix.operation.helper.map.PositionEntity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.presenter.OpLibPresenter;
import com.pelvenix.operation.ui.view.IOpLibListView;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.permission.PermissionListener;
import com.pelvenix.operation.utils.permission.PermissionsUtil;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class OperationLibMapFragment extends BaseFragment implements OnLocationChangeLister, IOpLibListView, OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.InfoWindowAdapter {

    public static final String TAG = "OperationMapFragment";

    @BindView(R.id.fl_gaode_mapView)
    FrameLayout flGaodeMapView;
    @BindView(R.id.iv_new_op1)
    ImageView iv_new_op1;
    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;
    @BindView(R.id.iv_my_location)
    ImageView iv_my_location;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Holds the LocationTask singleton so setUserVisibleHint can re-register this fragment and
     * onDestroy can stop locating.
     */
    private LocationTask locationTask;

    private boolean mIsFirst = true;
    private boolean mIsFirstShow = true;
    /**
     * Starts true so the first visible call to setUserVisibleHint only clears it; later visible
     * calls re-register the location listener.
     */
    private boolean mIsFirstLoad = true;

    /**
     * Only ever set, to false, by clickInitInfo.
     */
    private boolean isClickIdentification = false;

    /**
     * Child SupportMapFragment found in initGoogleMap; onPause, onResume and onDestroy are passed
     * on to it when it is non-null.
     */
    private SupportMapFragment googleMapView;
    /**
     * Null until onMapReady stores it; GoogleMapUtils receives it to plot offices and move the
     * camera.
     */
    private GoogleMap googleMap;
    /**
     * Marker whose info window was opened by a tap; onMapClick hides that window and clears this
     * field.
     */
    private Marker googleMapTempMaker;
    /**
     * True only when both Utils.isCN and Utils.isChinaSimCard hold; recomputed on each
     * configuration change.
     */
    private boolean isCN;
    /**
     * Index into data parsed from the tapped marker's title; stays null until a title parses and
     * keeps its old value when parsing fails.
     */
    private Integer googleMakerIndex;


    /**
     * List from the latest successful reply, replaced on each reply; getInfoWindow reads entries
     * from it.
     */
    private List<GetOpOfficeListResponse.ListBean> data;
    private OpLibPresenter opLibPresenter;
    private GetOpOfficeListResponse.ListBean dataBean;


    public OperationLibMapFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_map;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Map setup runs before setInitView, which then decides which container is visible; the
     * presenter is created last.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        iv_new_op1.setVisibility(View.GONE);
        initBitmap();
        initGoogleMap();
        initGaoDeMap(savedInstanceState);
        initLocation();
        setInitView();
        opLibPresenter = new OpLibPresenter(this);
    }


    /**
     * A Chinese environment or isCN shows flGaodeMapView; otherwise only the Google container
     * shows, e.g. a non-Chinese environment with isCN false.
     */
    private void setInitView() {
        isCN = Utils.isCN(getActivity()) && Utils.isChinaSimCard(getActivity());
        if (Utils.isChineseEnv() || isCN) {//中文区或者高德
            flGaodeMapView.setVisibility(View.VISIBLE);
            fl_google_mapView.setVisibility(View.GONE);
        } else { //谷歌
            flGaodeMapView.setVisibility(View.GONE);
            fl_google_mapView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers this fragment on the shared LocationTask so position updates reach
     * getLocationChange.
     */
    private void initLocation() {
        locationTask = LocationTask.getInstance();
        LocationTask.getInstance().setOnLocationGetListener(this);
    }


    /**
     * Calls that hide the fragment do nothing; each later visible call makes this fragment the
     * LocationTask listener again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("onLocationChanged", "isVisibleToUser121=>" + isVisibleToUser);
        Log.e("onLocationChanged", "mIsFirstLoad=>" + mIsFirstLoad);
        if (isVisibleToUser) {
            if (!mIsFirstLoad) {
                if (locationTask != null) {
                    locationTask.setOnLocationGetListener(OperationLibMapFragment.this);
                }
            } else {
                mIsFirstLoad = false;
            }
        }
    }


    /**
     * iv_new_op2 is bound to this method but falls into the default branch. iv_new_op1 also passes
     * through Utils.isFastClick; both it and tv_content open RepairOrderActivity_toC with 0 only
     * in a Chinese environment and show a toast otherwise.
     */
    @OnClick({R.id.iv_new_op1, R.id.iv_new_op2, R.id.tv_content, R.id.iv_my_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_location:
                clickRefresh();
                break;

            case R.id.iv_new_op1:
                if (Utils.isFastClick()) return;
                if (!Utils.isChineseEnv()) {
                    ToastUtils.showShort(R.string.to_be_later_open);
                    return;
                }
                RepairOrderActivity_toC.launch(mContext,0);
                break;
            case R.id.tv_content:
                if (!Utils.isChineseEnv()) {
                    ToastUtils.showShort(R.string.to_be_later_open);
                    return;
                }
                RepairOrderActivity_toC.launch(mContext,0);
                break;
            default:
                break;
        }
    }

    /**
     * Both clickRefresh and clickMap end in clickInitInfo.
     */
    private void clickRefresh() {
        clickInitInfo();
    }

    private void clickMap() {
        clickInitInfo();

    }


    private void clickInitInfo() {
        isClickIdentification = false;

    }


    /**
     * Any position update makes iv_my_location visible; the position itself is not read.
     */
    @Override
    public void getLocationChange(PositionEntity positionEntity) {
        if (Utils.isChineseEnv() || isCN) {//中文区或者高德
            iv_my_location.setVisibility(View.VISIBLE);
        } else { //谷歌
            iv_my_location.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (googleMapView != null) {
            googleMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleMapView != null) {
            googleMapView.onResume();
        }

    }

    /**
     * Removes markers through AmapUtils and stops locating. An exception from
     * googleMapView.onDestroy is caught and printed so it does not leave onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AmapUtils.removeMarkers();
        if (locationTask != null) {
            locationTask.stopLocate();
        }
        if (googleMapView != null) {
            try {
                googleMapView.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * A failure with an empty message shows no toast.
     */
    @Override
    public void getOpOfficeListFailed(String msg) {
        if (!msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getOpOfficeListStarted() {

    }

    /**
     * Offices are plotted only when neither the Chinese environment nor isCN holds. data is stored
     * either way, and getInfoWindow reads it later by the index parsed from a marker title.
     */
    @Override
    public void getOpOfficeListSuccess(GetOpOfficeListResponse response) {
        data = response.getList();
        // An empty list clears the markers of the previous reply too.
        if (data != null) {
            if (!Utils.isChineseEnv() && !isCN) { //谷歌
                GoogleMapUtils.addLibPoint(googleMap, data, R.drawable.positioning_company_icon);
            }

        }

    }


    /**
     * Rerunning setInitView lets a locale change switch the visible map.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setInitView();
    }

    private void createInitialPosition(double latitude, double longitude) {

    }

    private void initBitmap() {
    }


    private void initGaoDeMap(Bundle savedInstanceState) {
    }


    /**
     * 初始化谷歌地图
     */
    private void initGoogleMap() {
        // Takes the SupportMapFragment declared in the layout; getMapAsync(this) calls onMapReady
        // once the map is ready.
        googleMapView = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(this);


    }

    /**
     * 谷歌地图加载完成的回调
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored so updateLocationUI, the camera listener and getOpOfficeListSuccess can use the
        // map.
        this.googleMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        googleMap.setOnMapClickListener(this);
        googleMap.setInfoWindowAdapter(this);

        // A marker with a non-empty title becomes googleMapTempMaker, and its title is parsed as
        // an index: a title of "3" makes getInfoWindow read data.get(3). A non-numeric title is
        // logged and the previous index is kept. Returning true consumes the tap, so the map skips
        // its default marker handling and the window is opened here.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!marker.getTitle().isEmpty()) {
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

        // If PermissionsUtil reports location access, the UI updates at once. Otherwise two
        // separate requests follow, and a grant on either one calls updateLocationUI.
        if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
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

            /**
             * 其他权限 非必须 先后独立申请
             */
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
     * Location permissions; denial shows the map_permission toast.
     */
    String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * A grant here also calls updateLocationUI, which returns early unless a location permission
     * is held.
     */
    String[] notNecessaryPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };


    /**
     * Either fine or coarse location is enough to go on. The method turns on the my-location
     * layer, installs the camera-move listener and moves the camera to a start point.
     */
    private void updateLocationUI() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        if (googleMap == null) {
            return;
        }
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                LatLng centerLatlng = googleMap.getCameraPosition().target;

                // Each camera move event sends a request built from the current centre; longitude
                // is passed before latitude.
                opLibPresenter.getOpOfficeList(1, 20, 2, 2, centerLatlng.longitude, centerLatlng.latitude);

            }
        });
        // A stored latitude of exactly 0 counts as no stored position and falls back to the
        // system's last known location. If that is null, the camera stays where it is.
        if (AuthManager.getInstance().getUser().getLatitude() != 0) {
            GoogleMapUtils.moveToLocation(googleMap, AuthManager.getInstance().getUser().getLatitude(), AuthManager.getInstance().getUser().getLongitude());
        } else {
            // Failures of the system location lookup are printed and leave the camera unmoved.
            try {
                Location lastKnownLocation = GoogleLocationTask.getLocationWithSystemApi(mContext);
                if (lastKnownLocation == null) {
                    return;
                }
                GoogleMapUtils.moveToLocation(googleMap, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Distance is divided by 1000 before Utils.setRounded, so 2500 becomes 2.5 and is formatted
     * into R.string.distance. The order count is followed by R.string.single, and the score is
     * cast to float for the rating bar.
     */
    @Override
    public View getInfoWindow(Marker marker) {

        // An empty title, or a tap whose index is not in the current list (no number read yet, or
        // no list), falls back to the default window (null). Any other marker gets a view built
        // from data[googleMakerIndex].
        if (marker.getTitle().isEmpty() || googleMakerIndex == null || data == null || googleMakerIndex >= data.size()) {
            return null;
        } else {
            View view = View.inflate(getActivity(), R.layout.lib_map_info_window, null);
            TextView tv_distance = view.findViewById(R.id.tv_distance);
            TextView tv_plant_name = view.findViewById(R.id.tv_plant_name);
            TextView tv_get_order_num = view.findViewById(R.id.get_order_num);
            MaterialRatingBar mrb__ratingbar = view.findViewById(R.id.decimal_ratingbar);
            tv_distance.setText(String.format(mContext.getString(R.string.distance), Utils.setRounded(data.get(googleMakerIndex).getDistance() / 1000d)));
            tv_plant_name.setText(data.get(googleMakerIndex).getName());
            tv_get_order_num.setText(data.get(googleMakerIndex).getOperationNum() + getString(R.string.single));
            mrb__ratingbar.setRating((float) data.get(googleMakerIndex).getSynthesizeScore());
            return view;
        }
    }

    /**
     * When getInfoWindow returns null, the map calls this method; returning null here too makes it
     * draw its default window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Only the window is closed; googleMakerIndex keeps its value until the next tap sets it.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (googleMapTempMaker != null) {
            googleMapTempMaker.hideInfoWindow();
            googleMapTempMaker = null;
        }
    }
}
