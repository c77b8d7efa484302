/*
 * Fills OperationMapFragment's annotated view fields from a given root view and routes clicks on
 * four of them to the fragment's onClick. The constructor sets six fields and attaches a
 * debouncing listener to each clickable view. unbind nulls those fields, detaches the listeners,
 * and may run only once.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class OperationMapFragment_ViewBinding implements Unbinder {
  private OperationMapFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivNewOp1View;

  private View ivNewOp2View;

  private View ivMyLocationView;

  private View tvContentView;

  /**
   * findRequiredView throws when an id is missing from source, so the layout has to contain every
   * bound view.
   */
  public OperationMapFragment_ViewBinding(OperationMapFragment target, View source) {
    this.target = target;

    View view;
    target.flGaodeMapView = Utils.findRequiredViewAsType(source, R.id.fl_gaode_mapView, "field 'flGaodeMapView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_new_op1, "field 'iv_new_op1' and method 'onClick'");
    target.iv_new_op1 = Utils.castView(view, R.id.iv_new_op1, "field 'iv_new_op1'", ImageView.class);
    ivNewOp1View = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous one. All four views share the fragment's single onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_op2, "field 'iv_new_op2' and method 'onClick'");
    target.iv_new_op2 = Utils.castView(view, R.id.iv_new_op2, "field 'iv_new_op2'", ImageView.class);
    ivNewOp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'iv_my_location' and method 'onClick'");
    target.iv_my_location = Utils.castView(view, R.id.iv_my_location, "field 'iv_my_location'", ImageView.class);
    ivMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onClick'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fl_google_mapView = Utils.findRequiredViewAsType(source, R.id.fl_google_mapView, "field 'fl_google_mapView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OperationMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGaodeMapView = null;
    target.iv_new_op1 = null;
    target.iv_new_op2 = null;
    target.iv_my_location = null;
    target.tv_content = null;
    target.fl_google_mapView = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment.
    ivNewOp1View.setOnClickListener(null);
    ivNewOp1View = null;
    ivNewOp2View.setOnClickListener(null);
    ivNewOp2View = null;
    ivMyLocationView.setOnClickListener(null);
    ivMyLocationView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
