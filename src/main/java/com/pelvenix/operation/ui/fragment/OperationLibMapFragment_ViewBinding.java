/*
 * Binds the fragment's views: the constructor looks up each view id in source, stores it in the
 * fragment's package-private fields and attaches click listeners that forward to target.onClick.
 * unbind reverses all of it.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class OperationLibMapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private OperationLibMapFragment target;

  /**
   * These four views are kept so unbind can remove their listeners.
   */
  private View viewIvNewOp1;

  private View viewIvMyLocation;

  private View viewTvContent;

  private View viewIvNewOp2;

  @UiThread
  public OperationLibMapFragment_ViewBinding(final OperationLibMapFragment target, View source) {
    this.target = target;

    target.flGaodeMapView = Utils.findRequiredViewAsType(source, R.id.fl_gaode_mapView, "field 'flGaodeMapView'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_new_op1, "field 'iv_new_op1' and method 'onClick'");
    target.iv_new_op1 = Utils.castView(view, R.id.iv_new_op1, "field 'iv_new_op1'", ImageView.class);
    viewIvNewOp1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'iv_my_location' and method 'onClick'");
    target.iv_my_location = Utils.castView(view, R.id.iv_my_location, "field 'iv_my_location'", ImageView.class);
    viewIvMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onClick'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    viewTvContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_google_mapView = Utils.findRequiredViewAsType(source, R.id.fl_google_mapView, "field 'fl_google_mapView'", FrameLayout.class);
    // iv_new_op2 gets no field, only a listener; onClick handles it in its default branch.
    view = Utils.findRequiredView(source, R.id.iv_new_op2, "method 'onClick'");
    viewIvNewOp2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationLibMapFragment target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGaodeMapView = null;
    target.iv_new_op1 = null;
    target.iv_my_location = null;
    target.tv_content = null;
    target.fl_google_mapView = null;

    // Listeners are removed so the views no longer reach the fragment.
    viewIvNewOp1.setOnClickListener(null);
    viewIvNewOp1 = null;
    viewIvMyLocation.setOnClickListener(null);
    viewIvMyLocation = null;
    viewTvContent.setOnClickListener(null);
    viewTvContent = null;
    viewIvNewOp2.setOnClickListener(null);
    viewIvNewOp2 = null;
  }
}
