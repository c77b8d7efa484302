/*
 * Binds the fragment_tobe_receive_map layout, whose root is a LinearLayout, to four typed child
 * views: two FrameLayouts, an ImageView and a TextView. Both inflate overloads end in bind. bind
 * checks the views in field order and throws a NullPointerException that names the first one
 * missing, so a returned binding always has every field set.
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

public final class FragmentTobeReceiveMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGaodeMapView;

  @NonNull
  public final FrameLayout flGoogleMapView;

  @NonNull
  public final ImageView ivNewOp2;

  @NonNull
  public final TextView tvContent;

  private FragmentTobeReceiveMapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGaodeMapView, @NonNull FrameLayout flGoogleMapView,
      @NonNull ImageView ivNewOp2, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flGaodeMapView = flGaodeMapView;
    this.flGoogleMapView = flGoogleMapView;
    this.ivNewOp2 = ivNewOp2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTobeReceiveMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTobeReceiveMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent only supplies layout params. Attaching is left to
    // the addView call below, so the layout's root, and not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_tobe_receive_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTobeReceiveMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a break, id is the view that was just searched for. For example, if both map containers
    // are found but iv_new_op2 is absent, id = R.id.iv_new_op2, and tv_content is never looked up.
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

      // If the view given to bind is not a LinearLayout, this cast throws ClassCastException after
      // all four lookups have passed.
      return new FragmentTobeReceiveMapBinding((LinearLayout) rootView, flGaodeMapView,
          flGoogleMapView, ivNewOp2, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
