/*
 * Connects a BleMainActivity to its inflated layout: the constructor fills the activity's view
 * fields from source and attaches the single click handler, and unbind later nulls the same fields
 * and detaches that handler. The constructor must come first and unbind may run only once, because
 * the target field is the flag that tells whether the binding is still live.
 */
package com.norverio.connection.ble.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

/**
 * Binds the sixteen views of activity_ble_main_lib to the activity's fields and routes a click on the
 * exit icon to onBindClick. Each lookup throws if its id is missing or has the wrong view type.
 * unbind reverses all of it.
 */
public class BleMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings were already released.
   */
  private BleMainActivity target;

  /**
   * Kept apart from target.ivAction2 so unbind can still reach the view to detach its listener
   * after the activity's field has been nulled.
   */
  private View ivAction2View;

  /**
   * Runs on the UI thread with source already inflated; if a lookup throws, the fields assigned
   * before it stay set.
   */
  @UiThread
  public BleMainActivity_ViewBinding(final BleMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action1, "field 'ivAction1'", ImageView.class);
    // Looked up as a plain View first because the same object feeds both the field and the click
    // listener, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_action2, "field 'ivAction2' and method 'onBindClick'");
    // The type check runs separately here, so a wrong view type fails with the field's own
    // description.
    target.ivAction2 = Utils.castView(view, R.id.iv_action2, "field 'ivAction2'", ImageView.class);
    ivAction2View = view;
    // The debouncing listener filters rapid repeated taps before they reach onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tvSnCode'", TextView.class);
    target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.tv_connect_type, "field 'tvConnectType'", TextView.class);
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.ivSn = Utils.findRequiredViewAsType(source, R.id.iv_sn, "field 'ivSn'", ImageView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
    target.ivPowerStatus = Utils.findRequiredViewAsType(source, R.id.iv_power_status, "field 'ivPowerStatus'", ImageView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BleMainActivity target = this.target;
    // A second call fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.recyclerViewList = null;
    target.swipeRefreshLayout = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rlNext = null;
    target.tvSnCode = null;
    target.tvConnectType = null;
    target.tvTitleExit = null;
    target.ivSn = null;
    target.viewTitleBar = null;
    target.ivJump = null;
    target.ivPowerStatus = null;
    target.llStatus = null;
    target.llTopInfo = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as target.
    ivAction2View.setOnClickListener(null);
    ivAction2View = null;
  }
}
