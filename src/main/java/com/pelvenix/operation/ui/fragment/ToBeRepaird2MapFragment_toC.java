/*
 * Shows one repair order in two panels. The awaiting-repair panel holds the provider's details and
 * a map marker. The repaired panel holds the result, voice notes, photos and refund details.
 * initView must run first: it binds the wave animations and photo adapters, then sets up the GaoDe
 * or Google map for the current language. setState then fills a panel, from the response given
 * through setOpOrderDataReceive or from the static RepairOrderActivity_toC.opOrderData. Three
 * UPlayer fields each pair with their own AnimationDrawable list to play a voice note with a wave.
 * serviceMarks and googleMap link initMapMarksOptions and the async onMapReady path, so the marker
 * appears whichever of the two finishes last.
 */
package com.pelvenix.operation.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOpOfficeListResponse;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.map.AmapUtils;
import com.pelvenix.operation.helper.map.GoogleMapUtils;
import com.pelvenix.operation.model.OrderDetaiUserInfo;
import com.pelvenix.operation.ui.activity.RepairOrderActivity_toC;
import com.pelvenix.operation.ui.activity.ServiceProviderActivity;
import com.pelvenix.operation.ui.adapter.PickPicAdapter;
import com.pelvenix.operation.utils.ButtonUtils;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.audiohelp.UPlayer;
import com.pelvenix.operation.utils.permission.PermissionListener;
import com.pelvenix.operation.utils.permission.PermissionsUtil;
import com.pelvenix.operation.widget.ExpandGridView;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.pelvenix.operation.widget.OrderRemarkDialogFragment_toc;
import com.pelvenix.operation.widget.ratingbar.MaterialRatingBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 地图
 * </pre>
 */

public class ToBeRepaird2MapFragment_toC extends BaseFragment implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener, GoogleMap.InfoWindowAdapter,GoogleMap.OnMapLoadedCallback {

    public static final String TAG = "ToBeRepaird2_toC";
    /**
     * Called without a null check when the add-remark icon is clicked, so the host must set it
     * before that click can happen.
     */
    private AddRemarksCallback addRemarksCallback;
    public void setAddRemarksCallback(AddRemarksCallback addRemarksCallback) {
        this.addRemarksCallback = addRemarksCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tobe_repaird_toc;
    }
    /**
     * Holds the last clicked marker title parsed as an integer; a title that doesn't parse leaves
     * the earlier value in place.
     */
    private Integer googleMakerIndex;
    /**
     * Fired once at the very end of initView, after the views, adapters and map are set up; it
     * must be set before initView to be heard.
     */
    private CompleteUICallback completeCallback;
    public void setCompleteCallback(CompleteUICallback completeCallback) {
        this.completeCallback = completeCallback;
    }
    /**
     * Lets the host open its own remark dialog when the add-remark icon is tapped.
     */
    public interface AddRemarksCallback {
        // 弹出添加备注框
        void addRemarkDialogCall();
    }

    /**
     * Adds nothing to the bundle, so state, the receive response and the players are not restored
     * here after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle data) {
        super.onSaveInstanceState(data);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAnimationDrawables = new ArrayList<>();
        // Each wave ImageView's background is cast to AnimationDrawable, so the layout must give
        // it an animation-list background. These drawables must exist before initHasRepair, which
        // hands them to the UPlayer instances.
        animationDrawable = (AnimationDrawable) img_record_wave.getBackground();

        mAnimationDrawableRemark = new ArrayList<>();
        animationDrawableRemark = (AnimationDrawable) img_wave_remark.getBackground();

        mAnimationDrawableRefund = new ArrayList<>();
        animationDrawableRefund = (AnimationDrawable) img_refund_record_wave.getBackground();


        // Two separate adapters keep the repaired-site photos and the remark photos in their own
        // grids, each filled by initHasRepair.
        pickAdapter_view = new PickPicAdapter(mContext, false, 4, false);
        gv_has_repaird_photos.setAdapter(pickAdapter_view);//viewData

        pickAdapter_remark = new PickPicAdapter(mContext, false, 4, false);
        gv_repaird_photos_remark.setAdapter(pickAdapter_remark);//remakeData

        // The map is set up by language environment alone. setInitView below shows the
        // container of the same map.
        if (Utils.isChineseEnv()) {
            initBitmap();
            initGaoDeMap(savedInstanceState);
        } else {
            initBitmap();
            initGoogleMap();
        }

        // Runs after the map setup so the visible container matches the map that was just set up.
        setInitView();

        if (completeCallback != null) {
            completeCallback.CompleteCallback();
        }
    }

    /**
     * Also runs on each configuration change, so the container shown always follows the current
     * language check.
     */
    private void setInitView() {
        // The GaoDe container is shown in a Chinese environment, where initView set up the
        // GaoDe map. Otherwise the Google container, whose map was set up, is shown.
        if (Utils.isChineseEnv()) {
            rll_gaode_mapView.setVisibility(View.VISIBLE);
            rll_google_mapView.setVisibility(View.GONE);
        } else {
            rll_gaode_mapView.setVisibility(View.GONE);
            rll_google_mapView.setVisibility(View.VISIBLE);
        }
    }

    private int state;//0待维修  1 已维修

    @OnClick({R.id.ll_service, R.id.ll_service_marks_toc, R.id.iv_show_marks_toc, R.id.ll_voice, R.id.tv_voice_time,
            R.id.tv_add_remark, R.id.ll_voice_remark, R.id.tv_voice_remark,
            R.id.tv_refund_voice_time, R.id.tv_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                // Both contact actions need the receive response; orderDetaiUserInfo is filled
                // only by initReceiveInfo, and when it is null the tap does nothing.
                if (orderDetailReceive==null){
                    return;
                }
                if (orderDetaiUserInfo!=null) {
                    ServiceProviderActivity.launch(mContext, orderDetaiUserInfo.getUserId(),orderDetaiUserInfo.getLatitude(),orderDetaiUserInfo.getLongitude(),1,true);
                }
                break;
            // The row and its duration text share one case, so tapping either one toggles the same
            // player.
            case R.id.ll_voice:
            case R.id.tv_voice_time:
                if (reviewPlayer != null) {
                    // The fast-click key is R.id.ll_voice for both views, so taps on the row and
                    // on the text share one throttle window.
                    if (ButtonUtils.isFastDoubleClick(R.id.ll_voice)) {
                        return;
                    }
                    // The isPlaying field is kept in step by hand with stop and start. Rewinding
                    // to frame 0 leaves the wave still on its first frame.
                    if (reviewPlayer.isPlaying()) {
                        reviewPlayer.stop();
                        reviewPlayer.isPlaying = false;
                        this.animationDrawable.stop();
                        this.animationDrawable.selectDrawable(0);
                    } else {
                        reviewPlayer.start();
                        reviewPlayer.isPlaying = true;
                        // Before starting, every drawable in this row's list is stopped and
                        // rewound, so no stale wave keeps running.
                        resetAnim(mAnimationDrawables, animationDrawable);
                        this.animationDrawable.start();
                    }
                }
                break;
            case R.id.ll_voice_remark:
            case R.id.tv_voice_remark:
                if (remarkPlayer != null) {
                    if (ButtonUtils.isFastDoubleClick(R.id.ll_voice_remark)) {
                        return;
                    }
                    if (remarkPlayer.isPlaying()) {
                        remarkPlayer.stop();
                        remarkPlayer.isPlaying = false;
                        this.animationDrawableRemark.stop();
                        this.animationDrawableRemark.selectDrawable(0);
                    } else {
                        remarkPlayer.start();
                        remarkPlayer.isPlaying = true;
                        resetAnim(mAnimationDrawableRemark, animationDrawableRemark);
                        this.animationDrawableRemark.start();
                    }

                }
                break;
            case R.id.tv_add_remark:
                addRemarksCallback.addRemarkDialogCall();
                break;
            case R.id.tv_refund_voice_time:
                // The refund case has the same toggle shape as the two above, keyed on its own
                // throttle id and its own drawable list.
                if (refundPlayer != null) {
                    if (ButtonUtils.isFastDoubleClick(R.id.tv_refund_voice_time)) {
                        return;
                    }
                    if (refundPlayer.isPlaying()) {
                        refundPlayer.stop();
                        refundPlayer.isPlaying = false;
                        this.animationDrawableRefund.stop();
                        this.animationDrawableRefund.selectDrawable(0);
                    } else {
                        refundPlayer.start();
                        refundPlayer.isPlaying = true;
                        resetAnim(mAnimationDrawableRefund, animationDrawableRefund);
                        this.animationDrawableRefund.start();
                    }
                }
                break;
            case R.id.tv_tel:
                if (orderDetailReceive==null){
                    return;
                }
                if (orderDetaiUserInfo!=null){
                    String phone=orderDetaiUserInfo.getPhone();
                    // A missing phone shows an error toast instead of the dialog; a null user info
                    // shows nothing at all.
                    if (!TextUtils.isEmpty(phone)){
                        showCallDialog(phone);
                    }else {
                        ToastUtils.showShort(R.string.op_error_phone);
                    }
                }
                break;
        }
    }

    /**
     * The dialog cannot be cancelled by touching outside it. Call dials the number through
     * Utils.callPhone and then dismisses; Cancel only dismisses.
     */
    private void showCallDialog(String phone) {
        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder()
                .setTitle(R.string.nav_call_title)
                .setMsg(phone)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.nav_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.callPhone(mContext,phone);
                        goodAlertDialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * ButterKnife fills these views after layout inflation, so they are null before then; setState
     * checks two of them for that reason.
     */
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    /**
     * The field tv_distance_2 is the one bound to R.id.tv_distance; the tv_distance field further
     * down is a separate one with no binding.
     */
    @BindView(R.id.tv_distance)
    TextView tv_distance_2;
    @BindView(R.id.mratingbar_service)
    MaterialRatingBar mratingbar_service;
    @BindView(R.id.tv_repair_contact_phone)
    TextView tv_repair_contact_phone;
    @BindView(R.id.tv_repair_contact_name)
    TextView tv_repair_contact_name;

    @BindView(R.id.ll_service)
    View ll_service;
    @BindView(R.id.view_be_repair)
    View view_be_repair;
    @BindView(R.id.view_has_repair)
    View view_has_repair;

    @BindView(R.id.ll_repair_info)
    View ll_repair_info;//已维修 维修详情
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;//已维修 语音备注
    @BindView(R.id.img_record_wave)
    ImageView img_record_wave;//已维修 语音备注 动画
    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;//已维修 语音备注 时间
    @BindView(R.id.tabLayout_has_repaired)
    TableLayout tabLayout_has_repaired;//已维修 维修详情
    @BindView(R.id.gv_has_repaird_photos)
    ExpandGridView gv_has_repaird_photos;//已维修 图片
    @BindView(R.id.tabLayout_remark)
    TableLayout tabLayout_remark;//已维修 备注
    @BindView(R.id.gv_repaird_photos_remark)
    ExpandGridView gv_repaird_photos_remark;//已维修 备注图片
    @BindView(R.id.ll_voice_remark)
    LinearLayout ll_voice_remark;//已维修 语音备注
    @BindView(R.id.img_wave_remark)
    ImageView img_wave_remark;//已维修 语音备注 动画
    @BindView(R.id.tv_voice_remark)
    TextView tv_voice_remark;//已维修 语音备注 时间
    @BindView(R.id.iv_company_icon)
    ImageView iv_company_icon;//公司图标
    @BindView(R.id.iv_show_marks_toc)
    ImageView iv_show_marks_toc;
    @BindView(R.id.tabLayout_refunds)
    TableLayout tabLayout_refunds;//退款详情
    @BindView(R.id.tv_refund_status)
    TextView tv_refund_status;//退款详情
    @BindView(R.id.tv_refund_commit_time)
    TextView tv_refund_commit_time;//退款详情
    @BindView(R.id.tv_refund_time)
    TextView tv_refund_time;//退款详情
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;//退款详情
    @BindView(R.id.row_refund_amount)
    TableRow row_refund_amount;//退款详情
    @BindView(R.id.tv_refund_reason)
    TextView tv_refund_reason;//退款详情
    @BindView(R.id.tv_refund_reminder)
    TextView tv_refund_reminder;//退款详情
    @BindView(R.id.row_refund_text_description)
    TableRow row_refund_text_description;//退款详情
    @BindView(R.id.tv_refund_text_description)
    TextView tv_refund_text_description;//退款详情
    @BindView(R.id.row_refund_voice)
    TableRow row_refund_voice;//退款详情
    @BindView(R.id.ll_refund_voice)
    LinearLayout ll_refund_voice;//退款详情
    @BindView(R.id.tv_refund_voice_time)
    TextView tv_refund_voice_time;//退款详情
    @BindView(R.id.img_refund_record_wave)
    ImageView img_refund_record_wave;//退款详情
    List<AnimationDrawable> mAnimationDrawableRefund;
    AnimationDrawable animationDrawableRefund;


    @BindView(R.id.tv_has_repaird_result)
    TextView tv_has_repaird_result;
    @BindView(R.id.tv_repairman_name)
    TextView tv_repairman_name;
    @BindView(R.id.row_has_repair_opinion)
    TableRow row_has_repair_opinion;
    @BindView(R.id.tv_has_repaird_opinion)
    TextView tv_has_repaird_opinion;//整改意见
    @BindView(R.id.tv_has_record_time)
    TextView tv_has_record_time;
    @BindView(R.id.row_voice_has_repair)
    TableRow row_voice_has_repair;
    @BindView(R.id.row_voice_remark)
    TableRow row_voice_remark;
    @BindView(R.id.ll_upload_photo)
    LinearLayout ll_upload_photo;//上传图片的 布局 已维修的
    @BindView(R.id.row_description_text)
    LinearLayout row_description_text;//描述文本的 布局 已维修的
    @BindView(R.id.tv_description_text)
    TextView tv_description_text;//描述文本 已维修的
    @BindView(R.id.ll_field_photo_toc)
    LinearLayout ll_field_photo_toc;//现场照片 已维修的
    TextView tv_repair_time;
    //公司信息
    TextView tv_service_name;
    TextView tv_price;
    TextView tv_repaired_num;
    TextView tv_problem_type;
    TextView tv_plant_name;
    TextView tv_op_type;
    //公司信息


    public void setState(int state) {
        // The state value is always stored, but when the views aren't bound yet the method returns
        // early and nothing is shown until it is called again. 0 shows the awaiting panel; any
        // other value shows the repaired panel.
        this.state = state;
        if (view_be_repair == null || view_has_repair == null) {
            return;
        }
        if (state == 0) {
            view_be_repair.setVisibility(View.VISIBLE);
            view_has_repair.setVisibility(View.GONE);
            // Provider info and the marker are filled only when the order status is "3". For
            // example, state 0 with status "3" parses the user info and then places the marker.
            // "3".equals stays false on a null status.
            if (RepairOrderActivity_toC.opOrderData!=null && "3".equals(RepairOrderActivity_toC.opOrderData.getStatus())) {
                // Order matters: initMapMarksOptions reads orderDetaiUserInfo, which is filled by
                // this call.
                initReceiveInfo(orderDetailReceive);
                initMapMarksOptions(orderDetailReceive);
            }
        } else {
            view_be_repair.setVisibility(View.GONE);
            view_has_repair.setVisibility(View.VISIBLE);
            initHasRepair();
        }
    }

    /**
     * Must be set before setState(0) for the provider info to appear; on null, initReceiveInfo
     * returns at once.
     */
    private GetOrderDetailReceiveResponse orderDetailReceive;
    public void setOpOrderDataReceive(GetOrderDetailReceiveResponse orderDetailReceive) {
        this.orderDetailReceive = orderDetailReceive;
    }

    OrderDetaiUserInfo orderDetaiUserInfo;
    private String CUSTOMER = "CUSTOMER";
    private String SERVICE = "SERVICE";
    /**
     * The user info object's toString is read as a map-like text such as {key=value, ...}. It is
     * turned into JSON by getJsonFromStr and then mapped onto OrderDetaiUserInfo by Gson. Text of
     * five characters or fewer, such as {}, counts as having no data.
     */
    private void initReceiveInfo(GetOrderDetailReceiveResponse orderDetailReceive) {

        if (orderDetailReceive == null) return;
        String userInfo = orderDetailReceive.getOrderDetaiUserInfo().toString();
        Log.d("userInfo", "==>>userInfo" + userInfo);
        if (TextUtils.isEmpty(userInfo) || userInfo.length() <= 5) return;
        JSONObject jsonObject = getJsonFromStr(userInfo);
        // An empty JSONObject still prints as {}, which Gson turns into an object with every field
        // unset.
        if (!TextUtils.isEmpty(jsonObject.toString())){
            orderDetaiUserInfo = new Gson().fromJson(jsonObject.toString(), OrderDetaiUserInfo.class);
        }
        if (orderDetailReceive == null || orderDetaiUserInfo == null) return;

        tv_company_name.setText(orderDetaiUserInfo.getOfficeName());
        tv_order_num.setText(orderDetaiUserInfo.getOperationNum());
        // The distance is placed into the unit_distance_km format string as given, with no
        // rounding here.
        tv_distance_2.setText(mContext.getString(R.string.unit_distance_km, orderDetaiUserInfo.getDistance()));

        tv_repair_contact_name.setText(orderDetaiUserInfo.getLoginName());
        tv_repair_contact_phone.setText(orderDetaiUserInfo.getPhone());
        try {
            // The score is halved onto the bar, so "9" shows 4.5 stars. A null or non-numeric
            // score throws inside the try and leaves the rating as it was.
            float v = Float.valueOf(orderDetaiUserInfo.getSynthesizeScore());
            mratingbar_service.setRating(v / 2);
        }catch (Exception e){

        }

        // An empty photo loads the default drawable directly; a failed load also falls back to it.
        Glide.with(mContext)
                .load(TextUtils.isEmpty(orderDetaiUserInfo.getPhoto())? R.drawable.personal_photo : orderDetaiUserInfo.getPhoto())
                .error(R.drawable.personal_photo)
                .into(iv_company_icon);

        if (!TextUtils.isEmpty(orderDetaiUserInfo.getPhone())){
            showPhonePressIcon();
        }
    }

    /**
     * Converts map-style text into a flat JSONObject whose values are all strings. For example,
     * {userId=12, phone=, name=A} becomes userId:"12", phone:"", name:"A". Braces are removed,
     * entries are split on commas, and spaces are stripped from keys only. An entry with more than
     * one "=" is stored with an empty value. An exception stops the loop and returns the keys read
     * so far.
     */
    private JSONObject getJsonFromStr(String str) {
        JSONObject jsonObj = new JSONObject();
        if (!TextUtils.isEmpty(str)) {
            String[] keyVaules = str.replaceAll("\\{", "").replaceAll("\\}", "").split(",");
            try {
                for (int i = 0; i < keyVaules.length; i++) {
                    String key = keyVaules[i].split("=")[0];
                    String value = "";
                    if (keyVaules[i].split("=").length == 2) {
                        value = keyVaules[i].split("=")[1];
                    }
                    jsonObj.put(key.replaceAll(" ", ""), TextUtils.isEmpty(value) ? "" : value);
                }
            } catch (Exception e) {
                Log.d("", "Exception:" + e);
            }
        }
        return jsonObj;
    }

    /**
     * Each player is created in initHasRepair only when its audio field is non-empty; when it
     * stays null, its row is hidden and clicks on it are ignored.
     */
    private UPlayer reviewPlayer;
    private UPlayer remarkPlayer;
    private UPlayer refundPlayer;

    //图片查看框
    private PickPicAdapter pickAdapter_view;
    private PickPicAdapter pickAdapter_remark;

    //已维修数据
    public void initHasRepair() {
        // Everything in this method comes from the static opOrderData, so nothing is shown until
        // the activity has set it.
        if (RepairOrderActivity_toC.opOrderData == null) return;
        tv_repairman_name.setText(RepairOrderActivity_toC.opOrderData.getReceiveName());
        //op_repair_finish_half  3 未通过  1 已通过  2 部分通过
        switch (RepairOrderActivity_toC.opOrderData.getOpResults()) {
            // A result other than "1", "2" or "3" leaves the result text as laid out.
            case "1":
                tv_has_repaird_result.setText(R.string.op_repair_finish);
                break;
            case "2":
                tv_has_repaird_result.setText(R.string.op_repair_finish_half);
                break;
            case "3":
                tv_has_repaird_result.setText(R.string.opera_adopt_no);
                break;
        }
        // The refund table starts hidden and replaces the repaired table only for the refund
        // statuses below.
        tabLayout_refunds.setVisibility(View.GONE);
        tabLayout_has_repaired.setVisibility(View.VISIBLE);

        //整改意见
        if (!TextUtils.isEmpty(RepairOrderActivity_toC.opOrderData.getOpOpinion())) {
            tv_has_repaird_opinion.setText(RepairOrderActivity_toC.opOrderData.getOpOpinion());
        } else {
            row_has_repair_opinion.setVisibility(View.GONE);
        }
        //维修时间
        tv_has_record_time.setText(RepairOrderActivity_toC.opOrderData.getOpTime());
        //已维修 语音备注
        String opVoice = RepairOrderActivity_toC.opOrderData.getOpVoice();
        if (!TextUtils.isEmpty(opVoice)) {
            // The player gets the duration view and this row's animation list and drawable. The
            // length is shown in seconds with '' appended, so 12 becomes 12''.
            reviewPlayer = new UPlayer(opVoice, mContext, tv_voice_time, mAnimationDrawables, animationDrawable);
            tv_voice_time.setText(RepairOrderActivity_toC.opOrderData.getOpVoiceLen() + "''");
        } else {
            row_voice_has_repair.setVisibility(View.GONE);
        }
        //已维修现场照片
        String receivePhotos = RepairOrderActivity_toC.opOrderData.getReceivePhotos();
        // Hides the field-photo block when there are no photos.
        pickAdapter_view.setNewData(getPhotoList(receivePhotos, ll_field_photo_toc));

        //已维修描述文本
        String desComment = RepairOrderActivity_toC.opOrderData.getDesComment();
        if (!TextUtils.isEmpty(desComment)) {
            tv_description_text.setText(desComment);
        } else {
            row_description_text.setVisibility(View.GONE);
        }
        //已维修 语音备注
        String desVoice = RepairOrderActivity_toC.opOrderData.getDesVoice();
        if (!TextUtils.isEmpty(desVoice)) {
            remarkPlayer = new UPlayer(desVoice, mContext, tv_voice_remark, mAnimationDrawableRemark, animationDrawableRemark);
            tv_voice_remark.setText(RepairOrderActivity_toC.opOrderData.getDesVoiceLen() + "''");
        } else {
            row_voice_remark.setVisibility(View.GONE);
        }
        //已维修图片
        String desPhotos = RepairOrderActivity_toC.opOrderData.getDesPhotos();
        // Hides the upload-photo block when there are no remark photos.
        pickAdapter_remark.setNewData(getPhotoList(desPhotos, ll_upload_photo));


        // The whole remark table goes only when text, voice and photos are all empty; any one of
        // them keeps it visible.
        if (TextUtils.isEmpty(desComment) && TextUtils.isEmpty(desVoice) && TextUtils.isEmpty(desPhotos)) {
            tabLayout_remark.setVisibility(View.GONE);
        }

        //处理退款详情
        String refundVoice = RepairOrderActivity_toC.opOrderData.getRefundVoice();
        if (!TextUtils.isEmpty(refundVoice)) {
            refundPlayer = new UPlayer(refundVoice, mContext, tv_refund_voice_time, mAnimationDrawableRefund, animationDrawableRefund);
            tv_refund_voice_time.setText(RepairOrderActivity_toC.opOrderData.getRefundVoiceLen() + "''");
        } else {
            row_refund_voice.setVisibility(View.GONE);
        }
        String status=RepairOrderActivity_toC.opOrderData.getStatus();
        String currentStatus=RepairOrderActivity_toC.opOrderData.getCurrentStatus();

        // currentStatus must be non-null here. With status "3", current status "12" shows the
        // refunded view with a ￥ amount and no reminder. Current status "11" or "7" shows the
        // pending view, which hides the amount and shows the reminder.
        if (currentStatus.equals("12") || currentStatus.equals("11") || currentStatus.equals("7")) {
            if ("3".equals(status)) {
                tabLayout_has_repaired.setVisibility(View.GONE);
                tabLayout_refunds.setVisibility(View.VISIBLE);
                if (currentStatus.equals("12")) {//已退款
                    tv_refund_status.setText(R.string.op_has_refund);
                    tv_refund_commit_time.setText(R.string.op_refund_time);
                    row_refund_amount.setVisibility(View.VISIBLE);
                    tv_refund_amount.setText("￥" + RepairOrderActivity_toC.opOrderData.getRefundPrice());
                    tv_refund_reminder.setVisibility(View.GONE);
                }else {
                    tv_refund_status.setText(R.string.op_order_refunds);
                    tv_refund_commit_time.setText(R.string.op_refund_commit_time);
                    row_refund_amount.setVisibility(View.GONE);
                    tv_refund_reminder.setVisibility(View.VISIBLE);
                }

                tv_refund_time.setText(RepairOrderActivity_toC.opOrderData.getRefundTime());
                tv_refund_reason.setText(RepairOrderActivity_toC.opOrderData.getRefundTypeName());

                if (!TextUtils.isEmpty(RepairOrderActivity_toC.opOrderData.getRefundRemarks())) {
                    tv_refund_text_description.setText(RepairOrderActivity_toC.opOrderData.getRefundRemarks());
                } else {
                    row_refund_text_description.setVisibility(View.GONE);
                }
            }
            // Runs for these three current statuses even when status isn't "3".
            Utils.traversalView(tabLayout_refunds,mContext);
        }

    }

    /**
     * The contains check stops the same drawable from being added twice. Then every drawable in
     * the list is rewound to frame 0 and stopped.
     */
    private void resetAnim(List<AnimationDrawable> mAnimationDrawables, AnimationDrawable animationDrawable) {
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable a : mAnimationDrawables) {
            a.selectDrawable(0);
            a.stop();
        }
    }

    /**
     * "a.jpg,b.jpg" gives [a.jpg, b.jpg] and "a.jpg" gives [a.jpg]. Null or empty gives an empty
     * list and hides the given layout. Trailing empty pieces are dropped by split, but a leading
     * comma keeps an empty first entry.
     */
    private List<String> getPhotoList(String receivePhotos, LinearLayout layout) {
        List<String> picList = new ArrayList<>();
        String[] split = null;
        if (!TextUtils.isEmpty(receivePhotos) && receivePhotos.contains(",")) {//有多张图片 逗号隔开了
            split = receivePhotos.split(",");
        } else {
            if (!TextUtils.isEmpty(receivePhotos)) {//一张图片
                picList.add(receivePhotos);
            } else if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }
        if (split != null) {
            picList.clear();
            for (int i = 0; i < split.length; i++) {
                picList.add(split[i]);
            }
        }
        return picList;
    }

    /**
     * Covers only the repaired voice note; the remark and refund players are not touched here.
     */
    public void stopAudioPlaying() {
        if (reviewPlayer != null && animationDrawable != null && reviewPlayer.isPlaying()) {
            reviewPlayer.stop();
            reviewPlayer.isPlaying = false;
            this.animationDrawable.stop();
            this.animationDrawable.selectDrawable(0);
        }
    }
    /**
     * Set by addRemarkSuccess and read through getifRemark; nothing in this class sets it back to
     * false.
     */
    public boolean hasRemarks;
    @BindView(R.id.tv_add_remark)
    ImageView tv_add_remark;
    @BindView(R.id.tv_tel)
    ImageView tv_tel;
    OrderRemarkDialogFragment_toc remarkDialogFragment_toc;

    public void addRemarkSuccess() {
        hasRemarks = true;
        // The pressed edit icon marks that a remark now exists.
        tv_add_remark.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.edit_press_icon));
    }

    public boolean getifRemark() {
        return hasRemarks;
    }

    public void showPhonePressIcon() {
        // Called from initReceiveInfo only when a phone number is present.
        tv_tel.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.phone_press_icon));
    }


    //高德地图
    @BindView(R.id.rll_gaode_mapView)
    RelativeLayout rll_gaode_mapView;

    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawableRemark;
    private List<AnimationDrawable> mAnimationDrawableRemark;
    private List<AnimationDrawable> mAnimationDrawables;
    TextView tv_distance;
    MaterialRatingBar mratingbar_marks_service;


    //-------------------------------------------------地图代码
    private GoogleMap googleMap;
    /**
     * Assigned only in initGoogleMap, so it stays null when the Chinese-environment path is taken,
     * and the lifecycle forwarding below is then skipped.
     */
    private SupportMapFragment googleMapView;
    @BindView(R.id.rll_google_mapView)
    RelativeLayout rll_google_mapView;

    /**
     * The same pair that onMapReady asks for when the checks fail.
     */
    private String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The last clicked marker with a non-empty title; onMapClick hides its info window and clears
     * it.
     */
    private Marker googleMapTempMaker;//临时维护点标记对象


    private void initBitmap() {

    }

    private void clickMap() {
        clickInitInfo();
    }

    private void clickInitInfo() {

    }


    // The service provider's marker, put on the map by updateLocationUI, or by initMapMarksOptions when the map is already ready.
    private List<LatLng> serviceMarks;

    /**
     * Latitude and longitude are parsed with Double.valueOf, so they must be numeric strings. The
     * marker is added now if the map is ready; otherwise updateLocationUI adds it once the map is
     * ready.
     */
    private void initMapMarksOptions(GetOrderDetailReceiveResponse orderDetailReceive) {
        if (orderDetaiUserInfo == null) return;
        serviceMarks = Collections.singletonList(new LatLng(Double.valueOf(orderDetaiUserInfo.getLatitude()), Double.valueOf(orderDetaiUserInfo.getLongitude())));
        if (googleMap != null) {
            GoogleMapUtils.addMakers(googleMap, serviceMarks);
        }
    }

    private void initGaoDeMap(Bundle savedInstanceState) {

    }

    @Override
    public void onMapLoaded() {
        isMapLoaded = true;
    }

    /**
     * Forwards pause to the Google map fragment only when it was set up.
     */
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
     * AmapUtils.removeMarkers runs in every language. Any exception from destroying the Google map
     * fragment is swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AmapUtils.removeMarkers();

        if (googleMapView != null) {
            try {
                googleMapView.onDestroy();
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the container visibility is worked out again here; neither map is set up again.
        super.onConfigurationChanged(newConfig);

        setInitView();

    }

    private void initGoogleMap() {
        // The SupportMapFragment must be declared in this fragment's layout under google_mapView.
        // getMapAsync hands the map back later through onMapReady.
        googleMapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_mapView);
        googleMapView.getMapAsync(this);
    }

    private List<GetOpOfficeListResponse.ListBean> data;

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Kept so that initMapMarksOptions can add markers straight away once the map exists.
        this.googleMap = googleMap;

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        googleMap.setOnMapClickListener(this);
        googleMap.setInfoWindowAdapter(this);

        // Returning true consumes the click, so the map's default camera move and info window are
        // skipped. Only markers with a non-empty title get their window opened here.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                if (!marker.getTitle().isEmpty()) {
                    googleMapTempMaker = marker;
                    try {
                        // A title that isn't a number is logged, and the index keeps its earlier
                        // value.
                        googleMakerIndex = Integer.valueOf(marker.getTitle());
                    } catch (Exception e) {
                        Log.d("addLibPoint", "Exception: " + e);
                    }


                    marker.showInfoWindow();
                }

                return true;
            }
        });

        // Both location permissions are needed. Without them, a request is made, and
        // updateLocationUI runs only if both are granted.
        if (PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            updateLocationUI();
        } else {
            // The request goes through the application context. If permission is denied, a toast
            // is shown and no markers are added on this path.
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
        }

    }

    @SuppressLint("MissingPermission")
    private void updateLocationUI() {
        // Returns only when neither permission is granted; either one is enough to go on.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        if (googleMap == null) {
            return;
        }
        //默认位置
        GoogleMapUtils.moveToLocation(googleMap, 23.190219, 113.456986);
        // Passes serviceMarks as it stands, which is null if initMapMarksOptions hasn't run yet.
        GoogleMapUtils.addMakers(googleMap, serviceMarks);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null lets the map draw its default window; otherwise a new view is inflated
        // from info_window_operation_toc for each marker.
        if (marker.getTitle().isEmpty() && data != null && !data.isEmpty()) {
            return null;
        }
        View view = View.inflate(getActivity(), R.layout.info_window_operation_toc, null);
        TextView tvPlantName = view.findViewById(R.id.tv_plant_name);
        return view;
    }

    /**
     * Returns null; its result only matters when getInfoWindow returns null.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * Any tap on empty map closes the open info window and forgets that marker.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (googleMapTempMaker != null) {
            googleMapTempMaker.hideInfoWindow();
            googleMapTempMaker = null;
        }
    }

    boolean isMapLoaded;

    /**
     * Lets the host know when initView has finished setting up the views and the map.
     */
    public interface CompleteUICallback {
        void CompleteCallback();
    }
}
