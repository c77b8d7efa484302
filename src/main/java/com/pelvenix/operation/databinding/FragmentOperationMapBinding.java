/*
 * Binds the fragment_operation_map layout to typed fields. These are two FrameLayout containers,
 * three ImageViews and one TextView, all under a LinearLayout root. inflate builds the tree and
 * always ends in bind. bind looks up the six views in field order, and the constructor runs only
 * when every lookup has succeeded. Otherwise bind throws a NullPointerException that names the
 * first missing ID.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentOperationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGaodeMapView;

  @NonNull
  public final FrameLayout flGoogleMapView;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivNewOp1;

  @NonNull
  public final ImageView ivNewOp2;

  @NonNull
  public final TextView tvContent;

  private FragmentOperationMapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGaodeMapView, @NonNull FrameLayout flGoogleMapView,
      @NonNull ImageView ivMyLocation, @NonNull ImageView ivNewOp1, @NonNull ImageView ivNewOp2,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flGaodeMapView = flGaodeMapView;
    this.flGoogleMapView = flGoogleMapView;
    this.ivMyLocation = ivMyLocation;
    this.ivNewOp1 = ivNewOp1;
    this.ivNewOp2 = ivNewOp2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container. The
    // caller must attach the returned getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params. attachToRoot stays false so
    // that the layout's root is what bind receives. addView below does the attaching, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_operation_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the lookup that ran last. For example, if fl_gaode_mapView,
    // fl_google_mapView and iv_my_location are found but iv_new_op1 is not, the break leaves id =
    // R.id.iv_new_op1. The views after it are never searched.
    missingId: {
      id = R.id.fl_gaode_mapView;
      FrameLayout flGaodeMapView = ViewBindings.findChildViewById(rootView, id);
      if (flGaodeMapView == null) {
        break missingId;
      }

      id = R.id.fl_google_mapView;
      FrameLayout flGoogleMapView = ViewBindings.findChildViewById(rootView, id);
      if (flGoogleMapView == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_new_op1;
      ImageView ivNewOp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewOp1 == null) {
        break missingId;
      }

      id = R.id.iv_new_op2;
      ImageView ivNewOp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewOp2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout ends in
      // ClassCastException even when all six children are present.
      return new FragmentOperationMapBinding((LinearLayout) rootView, flGaodeMapView,
          flGoogleMapView, ivMyLocation, ivNewOp1, ivNewOp2, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
