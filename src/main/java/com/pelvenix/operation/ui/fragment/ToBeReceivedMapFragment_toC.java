/*
 * Shows the receive-side view of one order held in RepairOrderActivity_toC.opOrderData, switching
 * between a waiting panel with a map and a received panel. initView picks one of two map
 * containers from locale and SIM checks, reads the current user's token and uid, builds the list
 * adapter and presenter once, then fires receiveOrderCall, so setReceiveOrderCall must be called
 * before the view is initialised. setStatus toggles the panels and, for a non-zero status, either
 * shows the cancel or expiry details or sends one wait-for-confirmed request through
 * GetOpOrderImp. The presenter answers through getWaitForConfirmedList, which filters the entries
 * and fills the adapter. A cancel voice note is played through UPlayer, toggled by clicks and
 * stopped in onDestroy.
 */
package com.pelvenix.operation.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.api.response.GetOrderUserInfoResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.UIHelper;
import com.pelvenix.operation.helper.map.AmapUtils;
import com.pelvenix.operation.helper.map.LocationTask;
import com.pelvenix.operation.helper.map.OnLocationChangeLister;
import com.pelvenix.operation.helper.map.PositionEntity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.adapter.OpWaitComfirmListAdapter;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;
import com.pelvenix.operation.ui.view.ImpOpOrder;
import com.pelvenix.operation.utils.ButtonUtils;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.audiohelp.UPlayer;
import com.pelvenix.operation.widget.OrderCancelDialogFragment_toc;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ToBeReceivedMapFragment_toC extends BaseFragment implements ImpOpOrder, OnLocationChangeLister {


    public final static String TAG = "ToBeReceivedMapFrag_toC";

    private boolean mIsFirst = true;
    private boolean mIsFirstShow = true;
    private SupportMapFragment googleMapView;
    private GoogleMap googleMap;

    @BindView(R.id.fl_gaode_mapView)
    FrameLayout flGaodeMapView;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.fl_google_mapView)
    FrameLayout fl_google_mapView;

    @BindView(R.id.view_tobe_receive_map)
    View view_tobe_receive_map;

    @BindView(R.id.view_tohas_one_received)
    View view_tohas_one_received;

    @BindView(R.id.ll_hascancel_recrive)
    View ll_hascancel_recrive;

    @BindView(R.id.tv_cancel_time)
    TextView tv_cancel_time;

    @BindView(R.id.tv_cancel_reason)
    TextView tv_cancel_reason;

    @BindView(R.id.tv_text_description)
    TextView tv_text_description;

    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;

    @BindView(R.id.img_wave)
    ImageView img_wave;

    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;

    OpWaitComfirmListAdapter opWaitComfirmListAdapter;

    List<AnimationDrawable> animationDrawableList;

    AnimationDrawable animationDrawable;

    @BindView(R.id.tv_over_date_time)
    TextView tv_over_date_time;

    OperationOrder operationOrder;

    /**
     * Set to true just before the wait-for-confirmed request is sent from setStatus; nothing in
     * this class sets it back, so later non-zero statuses on the same instance send no further
     * request.
     */
    boolean hasRequest;

    GetOpOrderImp getOpOrderImp;
    UIHelper uiHelper;

    @BindView(R.id.tabLayout_over_date)
    TableLayout tabLayout_over_date;

    @BindView(R.id.tabLayout_cancel_received)
    TableLayout tabLayout_cancel_received;

    @BindView(R.id.ll_has_received_group)
    ParentLinearLayout ll_has_received_group;

    @BindView(R.id.recyclerView_receive)
    RecyclerView recyclerView_receive;

    @BindView(R.id.row_receive_voice_toc)
    TableRow row_receive_voice_toc;

    MaterialRatingBar mratingbar_marks_service;

    TextView tv_distance;

    TextView tv_repaired_num;

    TextView tv_service_name;

    /**
     * initView calls this without a null check, so it must be set before the view is initialised
     * or a NullPointerException follows.
     */
    ReceiveOrderCall receiveOrderCall;

    String token;

    /**
     * Holds the user uid, passed as the first argument of the wait-for-confirmed request.
     */
    String passkey;

    /**
     * Snapshot of opOrderData's status taken in initView; setStatus compares it with "1" and
     * getWaitForConfirmedList with "2", and it is not refreshed if opOrderData changes later.
     */
    String opStatus;


    /**
     * Keeps the last non-empty list from getWaitForConfirmedList, after its in-place filtering.
     */
    List<WaitForConfirmedResponse.ComfirmedBean> comfirmedBeen;

    public void setReceiveOrderCall(ReceiveOrderCall receiveOrderCall) {
        this.receiveOrderCall = receiveOrderCall;
    }

    /**
     * Fired once at the end of each initView, after the adapter and presenter exist.
     */
    public interface ReceiveOrderCall {
        void receiveOpOrderCall();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tobe_receive_toc;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.instanceState = savedInstanceState;
        uiHelper = UIHelper.attachToActivity(mContext);
        // Both checks must pass for the SIM case; with the OR below, a non-Chinese environment
        // whose isCN and isChinaSimCard checks both pass still takes the fl_gaode_mapView branch.
        boolean isCNSimCard = Utils.isCN(getActivity()) && Utils.isChinaSimCard(getActivity());
        if (Utils.isChineseEnv() || isCNSimCard) {
            flGaodeMapView.setVisibility(View.VISIBLE);
            fl_google_mapView.setVisibility(View.GONE);
            initBitmap();
            initGaoDeMap(instanceState);
            initLocation();
        } else {
            flGaodeMapView.setVisibility(View.GONE);
            fl_google_mapView.setVisibility(View.VISIBLE);
            initGoogleMap();
        }

        // Requires a logged-in user, since getUser() is dereferenced directly.
        token = AuthManager.getInstance().getUser().getToken();
        passkey = AuthManager.getInstance().getUser().getUserUid();
        // Reads the shared static order, so RepairOrderActivity_toC.opOrderData must be set before
        // this fragment's view is created.
        opStatus = RepairOrderActivity_toC.opOrderData.getStatus();
        animationDrawableList = new ArrayList<>();
        // The cast requires img_wave's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        animationDrawable = (AnimationDrawable) img_wave.getBackground();
        // The adapter and presenter are created only on the first initView of this instance, so
        // setStatus and getWaitForConfirmedList can rely on them afterwards.
        if (null == opWaitComfirmListAdapter) {
            getOpOrderImp = new GetOpOrderImp(this);
            opWaitComfirmListAdapter = new OpWaitComfirmListAdapter(recyclerView_receive);
            recyclerView_receive.setHasFixedSize(true);
            recyclerView_receive.setAdapter(opWaitComfirmListAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView_receive.setLayoutManager(linearLayoutManager);
            recyclerView_receive.setNestedScrollingEnabled(false);
        }
        receiveOrderCall.receiveOpOrderCall();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    OrderCancelDialogFragment_toc orderCancelDialogFragmentToc;

    public void setOrderCancelDialogFragmentToc(OrderCancelDialogFragment_toc orderCancelDialogFragmentToc) {
        this.orderCancelDialogFragmentToc = orderCancelDialogFragmentToc;
    }

    /**
     * Clears the markers held by AmapUtils and stops any cancel voice still playing, so playback
     * does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AmapUtils.removeMarkers();
        if (uPlayer != null) {
            uPlayer.stop();
        }
    }

    /**
     * 0 selects the waiting panel; any other value selects the received panel.
     */
    private int status;


    public int getStatus() {
        return status;
    }

    /**
     * The value is stored even before views are bound; in that case the early return leaves the UI
     * untouched until setStatus is called again after binding.
     */
    public void setStatus(int status) {
        this.status = status;
        if (null == view_tobe_receive_map || null == view_tohas_one_received) {
            return;
        }
        if (status == 0) {
            view_tobe_receive_map.setVisibility(View.VISIBLE);
            view_tohas_one_received.setVisibility(View.GONE);
        } else {
            view_tobe_receive_map.setVisibility(View.GONE);
            view_tohas_one_received.setVisibility(View.VISIBLE);
            //已接单或者已复核
            String currentStatus = RepairOrderActivity_toC.opOrderData.getCurrentStatus();
            // Example: opStatus "1" with currentStatus "12" shows the cancel/expiry panel and
            // fills it from opOrderData; any other pair shows the received-list group.
            if ("1".equals(opStatus) && "12".equals(currentStatus)) {
                ll_hascancel_recrive.setVisibility(View.VISIBLE);
                ll_has_received_group.setVisibility(View.GONE);
                if (RepairOrderActivity_toC.opOrderData != null) {
                    initCancelInfo(RepairOrderActivity_toC.opOrderData);
                }
            } else {
                ll_hascancel_recrive.setVisibility(View.GONE);
                ll_has_received_group.setVisibility(View.VISIBLE);
            }
            // Without the adapter or order there is nothing to request into, so the method ends
            // before the request and skips the tv_content update below.
            if (null == opWaitComfirmListAdapter || null == RepairOrderActivity_toC.opOrderData) {
                return;
            }
            if (hasRequest) {
                return;
            }

            if (hasRequest) {
                return;
            }
            // Setting the flag before the call means a second setStatus arriving while the request
            // is in flight returns above instead of sending again.
            hasRequest = true;
            // Location is sent as the string form of AppContext's current coordinates, whatever
            // they hold at this moment.
            getOpOrderImp.getWaitForConfirmedList(
                    passkey,
                    RepairOrderActivity_toC.opOrderData.getLaunchUserId(),
                    RepairOrderActivity_toC.opOrderData.getOrderNo(),
                    String.valueOf(AppContext.currLatitude),
                    String.valueOf(AppContext.currLongitude),
                    "1",
                    "20"
            );
        }

        // This block runs on every call for status 0; for any other status, only on the call that
        // sends the request.
        if (null != tv_content && null != RepairOrderActivity_toC.opOrderData) {
            String currentStatus = RepairOrderActivity_toC.opOrderData.getCurrentStatus();
            // currentStatus "12" shows the closed text, disables the button and greys it with
            // nav_list; any other value re-enables it and shows the remaining time.
            if (!TextUtils.isEmpty(currentStatus) && currentStatus.equals("12")) {
                tv_content.setText(R.string.op_order_close);
                tv_content.setEnabled(false);
                tv_content.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nav_list));
            } else {
                tv_content.setEnabled(true);
                String remainingTime = RepairOrderActivity_toC.opOrderData.getRemainingTime();
                if (!TextUtils.isEmpty(remainingTime)) {
                    tv_content.setText(mContext.getString(R.string.opera_remaining_time, remainingTime));
                } else {
                    //操作单不接单倒计时
                    tv_content.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Registers this fragment as the listener on the shared LocationTask instance, so location
     * updates arrive in getLocationChange.
     */
    private void initLocation() {
        locationTask = LocationTask.getInstance();
        locationTask.setOnLocationGetListener(this);
    }

    /**
     * Expired is chosen when endTime is non-empty, status is "1" and cancelType is empty; e.g.
     * endTime set, status "1", cancelType null shows the expiry table with endTime, while
     * cancelType "2" shows the cancelled table instead.
     */
    public void initCancelInfo(OperationOrder orderDetail) {
        String endTime = orderDetail.getEndTime();
        String status = orderDetail.getStatus();
        String cancelType = orderDetail.getCancelType();
        if (!TextUtils.isEmpty(endTime) && "1".equals(status) && TextUtils.isEmpty(cancelType)) {
            //已经过期
            tabLayout_over_date.setVisibility(View.VISIBLE);
            tabLayout_cancel_received.setVisibility(View.GONE);
            tv_over_date_time.setText(endTime);
        } else {
            //已经被取消
            tabLayout_over_date.setVisibility(View.GONE);
            tabLayout_cancel_received.setVisibility(View.VISIBLE);
            tv_cancel_time.setText(orderDetail.getCancelTime());
            tv_text_description.setText(orderDetail.getCancelComment());
            String cancelVoice = orderDetail.getCancelVoice();
            if (!TextUtils.isEmpty(cancelVoice)) {
                // The player gets the duration view and animation objects so playback can drive
                // them; a new UPlayer replaces any earlier one on each call with a voice.
                uPlayer = new UPlayer(cancelVoice, mContext, tv_voice_time, animationDrawableList, animationDrawable);
                // Appends two single quotes to the length, e.g. 5 becomes "5''".
                tv_voice_time.setText(orderDetail.getCancelVoiceLen() + "''");
            } else {
                // Hides the whole voice row when the cancellation has no voice note.
                row_receive_voice_toc.setVisibility(View.GONE);
            }
            // cancelType is a 1-based index into item_toc_cancel: "1" reads cancelReasons[0]. A
            // null, non-numeric or out-of-range value is swallowed by the catch, and
            // tv_cancel_reason is left unchanged.
            String[] cancelReasons = mContext.getResources().getStringArray(R.array.item_toc_cancel);
            try {
                int index = Integer.valueOf(cancelType);
                tv_cancel_reason.setText(cancelReasons[index - 1]);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The child fragment must exist in the layout under google_mapView or findFragmentById returns
     * null and getMapAsync throws; googleMap stays null until onMapReady runs.
     */
    private void initGoogleMap() {
        googleMapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                //隐藏缩放按钮
                map.getUiSettings().setZoomControlsEnabled(false);
                //设置“我的位置”按钮的显隐，false隐藏，true显示
                map.getUiSettings().setMyLocationButtonEnabled(true);
            }
        });
    }

    @Override
    public void getLocationChange(PositionEntity positionEntity) {


    }

    private LocationTask locationTask;


    private void initBitmap() {
    }

    /**
     * Saved state from initView, passed on to initGaoDeMap.
     */
    private Bundle instanceState;

    private void initGaoDeMap(Bundle savedInstanceState) {
    }

    private void createInitialPosition(double latitude, double longitude) {
    }

    private void createMovingPosition() {
    }


    /**
     * Both voice views drive the same player; the fast-click guard is keyed on tv_voice_time's id
     * for either view, so a tap on one throttles a quick tap on the other. With no player, clicks
     * do nothing.
     */
    @OnClick({R.id.ll_voice, R.id.tv_voice_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_voice:
            case R.id.tv_voice_time:
                if (uPlayer != null) {
                    if (ButtonUtils.isFastDoubleClick(R.id.tv_voice_time)) {
                        return;
                    }
                    if (uPlayer.isPlaying()) {
                        uPlayer.stop();
                        // The playing flag is set here after start and stop, and isPlaying() is
                        // what decides the next toggle.
                        uPlayer.isPlaying = false;
                        animationDrawable.stop();
                        // Rewinding to frame 0 leaves the wave on its first frame rather than
                        // wherever it stopped.
                        animationDrawable.selectDrawable(0);
                    } else {
                        uPlayer.start();
                        uPlayer.isPlaying = true;
                        // Stops and rewinds every registered wave animation before starting this
                        // one, so only one animates at a time.
                        resetAnim(animationDrawable);
                        animationDrawable.start();
                    }
                }
                break;
        }
    }


    private UPlayer uPlayer;

    /**
     * Registers the drawable once, then rewinds and stops every registered drawable; the caller
     * starts the one it wants afterwards.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if (!animationDrawableList.contains(animationDrawable)) {
            animationDrawableList.add(animationDrawable);
        }
        for (AnimationDrawable an : animationDrawableList) {
            an.selectDrawable(0);
            an.stop();
        }
    }

    private void clickMap() {

        clickInitInfo();
    }

    private void clickInitInfo() {
        isClickIdentification = false;
    }


    private boolean isClickIdentification = false;


    private String LOCATION = "LOCATION";

    /**
     * The progress dialog is hidden first, so it closes even when a null or empty list returns
     * early and leaves the adapter as it was.
     */
    @Override
    public void getWaitForConfirmedList(List<WaitForConfirmedResponse.ComfirmedBean> comfirmedBeen, String msg) {
        uiHelper.hideDarkProgress();
        if (null == comfirmedBeen || comfirmedBeen.isEmpty()) {
            return;
        }
        this.comfirmedBeen = comfirmedBeen;
        String currentStatus = RepairOrderActivity_toC.opOrderData.getCurrentStatus();
        // With opStatus "2" and a non-empty currentStatus other than "12", the list is stored but
        // not shown.
        if ("2".equals(opStatus) && !TextUtils.isEmpty(currentStatus) && !currentStatus.equals("12")) {
            return;
        }
        int opOrderStatus = 0;
        // If the status string is null or not numeric, opOrderStatus stays 0, the adapter's status
        // is left unchanged and no filtering happens.
        try {
            opOrderStatus = Integer.valueOf(RepairOrderActivity_toC.opOrderData.getStatus());
            opWaitComfirmListAdapter.setStatus(opOrderStatus);
        } catch (Exception e) {

        }
        // For a status above 2, entries whose status string lacks "2" are removed in place; i--
        // keeps the element shifted into slot i from being skipped. E.g. ["2","1","3","12"]
        // becomes ["2","12"].
        if (opOrderStatus > 2) {
            for (int i = 0; i < comfirmedBeen.size(); i++) {
                if (!comfirmedBeen.get(i).getStatus().contains("2")) {
                    comfirmedBeen.remove(i);
                    i--;
                }
            }
        }
        // The filtered list is shown with button mode 1, and the list group replaces the cancel
        // panel.
        opWaitComfirmListAdapter.setData(comfirmedBeen);
        opWaitComfirmListAdapter.changgeBtnStatus(1);
        ll_hascancel_recrive.setVisibility(View.GONE);
        ll_has_received_group.setVisibility(View.VISIBLE);
    }

    /**
     * A failed request only closes the progress dialog; the adapter keeps whatever it showed
     * before.
     */
    @Override
    public void getWaitForConfirmedListField(Throwable throwable) {
        uiHelper.hideDarkProgress();
    }

    @Override
    public void cancelOrder(JsonObject jsonObject) {

    }

    @Override
    public void cancelOrderField(Throwable throwable) {

    }

    @Override
    public void getMyOpOrderList(List<OperationOrder> operationOrderList, String msg) {

    }

    @Override
    public void getMyOpOrderListField(Throwable throwable) {

    }

    @Override
    public void createCheckOpinion(JsonObject jsonObject) {

    }

    @Override
    public void createCheckOpinionField(Throwable throwable) {

    }

    @Override
    public void receiveOrder(JsonObject jsonObject) {

    }

    @Override
    public void receiveOrderField(Throwable throwable) {

    }

    /**
     * Opens the progress dialog that both wait-for-confirmed callbacks close.
     */
    @Override
    public void getMyOpOrderStart() {
        uiHelper.showDarkProgress();
    }

    @Override
    public void cancelOrderReceive(JsonObject jsonObject) {

    }

    @Override
    public void cancelOrderReceiveField(Throwable throwable) {

    }

    @Override
    public void getOrderByNo(OperationOrder operationOrder) {

    }

    @Override
    public void getOrderByNoField(Throwable throwable) {

    }

    @Override
    public void getOrderDetailReceive(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse) {

    }

    @Override
    public void getOrderDetailReceiveField(Throwable throwable) {

    }

    @Override
    public void getDeviceBrandList(List<GetDeviceBrandResponse.BrandBean> brandBeanList) {

    }

    @Override
    public void getDeviceBrandListField(Throwable throwable) {

    }

    @Override
    public void receiveUserEvaluate(JsonObject jsonObject) {

    }

    @Override
    public void receiveUserEvaluateField(Throwable throwable) {

    }

    @Override
    public void launchUserEvaluate(JsonObject jsonObject) {

    }

    @Override
    public void launchUserEvaluateField(Throwable throwable) {

    }

    @Override
    public void getOrderDetailLaunch(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse) {

    }

    @Override
    public void getOrderDetailLaunchField(Throwable throwable) {

    }

    @Override
    public void createRemarks(JsonObject jsonObject) {

    }

    @Override
    public void createRemarksField(Throwable throwable) {

    }

    @Override
    public void applicationDrawback(JsonObject jsonObject) {

    }

    @Override
    public void applicationDrawbackField(Throwable throwable) {

    }

    @Override
    public void serviceDataTip(JsonObject jsonObject) {

    }

    @Override
    public void serviceDataTipField(Throwable throwable) {

    }

    @Override
    public void serviceChargeRate(JsonObject jsonObject) {

    }

    @Override
    public void serviceChargeRateField(Throwable throwable) {

    }

    @Override
    public void createOrder(JsonObject jsonObject) {

    }

    @Override
    public void createOrderField(Throwable throwable) {

    }

    @Override
    public void createOperationResult(JsonObject jsonObject) {

    }

    @Override
    public void createOperationField(Throwable throwable) {

    }

    @Override
    public void getWxSign(GetPrepareWechatPayResponse getPrepareWechatPayResponse) {

    }

    @Override
    public void getWxSignField(Throwable throwable) {

    }

    @Override
    public void getAliSign(JsonObject jsonObject) {

    }

    @Override
    public void getAliSignField(Throwable throwable) {

    }

    @Override
    public void getOrderUserInfo(GetOrderUserInfoResponse.OrderUser orderUser) {

    }

    @Override
    public void getOrderUserInfoField(Throwable throwable) {

    }
}
