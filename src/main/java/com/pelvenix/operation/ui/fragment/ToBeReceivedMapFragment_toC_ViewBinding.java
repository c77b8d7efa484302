/*
 * Binds the fragment's annotated view fields to views found by id in the inflated source, and
 * routes clicks on the two voice views to the fragment's onClick through debouncing listeners. The
 * constructor does every lookup at once, so a missing id or a view of the wrong type fails at bind
 * time rather than later. unbind nulls every bound field and detaches both listeners, and may run
 * only once per binding.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

public class ToBeReceivedMapFragment_toC_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ToBeReceivedMapFragment_toC target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View llVoiceView;

  private View tvVoiceTimeView;

  public ToBeReceivedMapFragment_toC_ViewBinding(final ToBeReceivedMapFragment_toC target,
      View source) {
    this.target = target;

    // Reused for both clickable views, each of which is also stored in its own field.
    View view;
    // Each required lookup throws if the id is missing from source, and the typed variants also
    // fail when the view is of another class.
    target.flGaodeMapView = Utils.findRequiredViewAsType(source, R.id.fl_gaode_mapView, "field 'flGaodeMapView'", FrameLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.fl_google_mapView = Utils.findRequiredViewAsType(source, R.id.fl_google_mapView, "field 'fl_google_mapView'", FrameLayout.class);
    target.view_tobe_receive_map = Utils.findRequiredView(source, R.id.view_tobe_receive_map, "field 'view_tobe_receive_map'");
    target.view_tohas_one_received = Utils.findRequiredView(source, R.id.view_tohas_one_received, "field 'view_tohas_one_received'");
    target.ll_hascancel_recrive = Utils.findRequiredView(source, R.id.ll_hascancel_recrive, "field 'll_hascancel_recrive'");
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.tv_cancel_reason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tv_cancel_reason'", TextView.class);
    target.tv_text_description = Utils.findRequiredViewAsType(source, R.id.tv_text_description, "field 'tv_text_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    llVoiceView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views forward to the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    target.img_wave = Utils.findRequiredViewAsType(source, R.id.img_wave, "field 'img_wave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_time, "field 'tv_voice_time' and method 'onClick'");
    target.tv_voice_time = Utils.castView(view, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    tvVoiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView_receive = Utils.findRequiredViewAsType(source, R.id.recyclerView_receive, "field 'recyclerView_receive'", RecyclerView.class);
    target.ll_has_received_group = Utils.findRequiredViewAsType(source, R.id.ll_has_received_group, "field 'll_has_received_group'", ParentLinearLayout.class);
    target.row_receive_voice_toc = Utils.findRequiredViewAsType(source, R.id.row_receive_voice_toc, "field 'row_receive_voice_toc'", TableRow.class);
    target.tabLayout_cancel_received = Utils.findRequiredViewAsType(source, R.id.tabLayout_cancel_received, "field 'tabLayout_cancel_received'", TableLayout.class);
    target.tabLayout_over_date = Utils.findRequiredViewAsType(source, R.id.tabLayout_over_date, "field 'tabLayout_over_date'", TableLayout.class);
    target.tv_over_date_time = Utils.findRequiredViewAsType(source, R.id.tv_over_date_time, "field 'tv_over_date_time'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null.
   */
  @Override
  public void unbind() {
    ToBeReceivedMapFragment_toC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails fast instead of nulling
    // twice.
    this.target = null;

    target.flGaodeMapView = null;
    target.tv_content = null;
    target.fl_google_mapView = null;
    target.view_tobe_receive_map = null;
    target.view_tohas_one_received = null;
    target.ll_hascancel_recrive = null;
    target.tv_cancel_time = null;
    target.tv_cancel_reason = null;
    target.tv_text_description = null;
    target.ll_voice = null;
    target.img_wave = null;
    target.tv_voice_time = null;
    target.recyclerView_receive = null;
    target.ll_has_received_group = null;
    target.row_receive_voice_toc = null;
    target.tabLayout_cancel_received = null;
    target.tabLayout_over_date = null;
    target.tv_over_date_time = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    tvVoiceTimeView.setOnClickListener(null);
    tvVoiceTimeView = null;
  }
}
