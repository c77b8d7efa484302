/*
 * Binds the fragment's views by id and sends taps on four of them to its onClick through
 * debouncing listeners. The constructor stores each view on the fragment and keeps the four
 * clickable ones in its own fields. unbind uses those fields to detach the listeners and clears
 * every bound field on the fragment. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class ToBeRepaird2MapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ToBeRepaird2MapFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View tvWriteRepairResultView;
  private View ivTelView;
  private View ivGuideView;
  private View ivShowMarksTobView;

  @UiThread
  public ToBeRepaird2MapFragment_ViewBinding(final ToBeRepaird2MapFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, with a message naming the field.
    target.rl_gaode_mapView = Utils.findRequiredViewAsType(source, R.id.rl_gaode_mapView, "field 'rl_gaode_mapView'", RelativeLayout.class);
    // Found first and cast separately, because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.tv_write_repair_result, "field 'tv_write_repair_result' and method 'onClick'");
    target.tv_write_repair_result = Utils.castView(view, R.id.tv_write_repair_result, "field 'tv_write_repair_result'", TextView.class);
    tvWriteRepairResultView = view;
    // Drops further clicks until the main thread has handled the current one, then forwards to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_google_mapView = Utils.findRequiredViewAsType(source, R.id.fl_google_mapView, "field 'fl_google_mapView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'iv_tel' and method 'onClick'");
    target.iv_tel = Utils.castView(view, R.id.iv_tel, "field 'iv_tel'", ImageView.class);
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'iv_guide' and method 'onClick'");
    target.iv_guide = Utils.castView(view, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    ivGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_repair_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_repair_contact_name, "field 'tv_repair_contact_name'", TextView.class);
    target.tv_repair_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_repair_contact_phone, "field 'tv_repair_contact_phone'", TextView.class);
    target.tv_repair_contact_adress = Utils.findRequiredViewAsType(source, R.id.tv_repair_contact_adress, "field 'tv_repair_contact_adress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_marks_tob, "field 'iv_show_marks_tob' and method 'onClick'");
    target.iv_show_marks_tob = Utils.castView(view, R.id.iv_show_marks_tob, "field 'iv_show_marks_tob'", ImageView.class);
    ivShowMarksTobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ToBeRepaird2MapFragment target = this.target;
    // A second unbind fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_gaode_mapView = null;
    target.tv_write_repair_result = null;
    target.fl_google_mapView = null;
    target.iv_tel = null;
    target.iv_guide = null;
    target.tv_repair_contact_name = null;
    target.tv_repair_contact_phone = null;
    target.tv_repair_contact_adress = null;
    target.iv_show_marks_tob = null;

    // Detaching the listeners lets the views stop referencing the fragment through the listeners,
    // which capture it.
    tvWriteRepairResultView.setOnClickListener(null);
    tvWriteRepairResultView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    ivGuideView.setOnClickListener(null);
    ivGuideView = null;
    ivShowMarksTobView.setOnClickListener(null);
    ivShowMarksTobView = null;
  }
}
