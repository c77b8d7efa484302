/*
 * Binds the view_map_switch layout, whose root is a LinearLayout, to two FrameLayout containers
 * and two ImageViews. Both inflate overloads end in bind. bind looks up the four views in field
 * order, builds the binding only when all are found, and otherwise throws a NullPointerException
 * that names the first missing ID.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewMapSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGaodeMapView;

  @NonNull
  public final FrameLayout flGoogleMapView;

  @NonNull
  public final ImageView imgNavi;

  @NonNull
  public final ImageView imgNavi2;

  private ViewMapSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGaodeMapView, @NonNull FrameLayout flGoogleMapView,
      @NonNull ImageView imgNavi, @NonNull ImageView imgNavi2) {
    this.rootView = rootView;
    this.flGaodeMapView = flGaodeMapView;
    this.flGoogleMapView = flGoogleMapView;
    this.imgNavi = imgNavi;
    this.imgNavi2 = imgNavi2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root its layout params from
    // that parent, yet returns the layout's own root for bind. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_map_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a break, id holds the lookup that failed. For example, if img_navi is found but
    // img_navi_2 is absent, the fourth check breaks with id = R.id.img_navi_2, and the message
    // names img_navi_2.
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

      id = R.id.img_navi;
      ImageView imgNavi = ViewBindings.findChildViewById(rootView, id);
      if (imgNavi == null) {
        break missingId;
      }

      id = R.id.img_navi_2;
      ImageView imgNavi2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNavi2 == null) {
        break missingId;
      }

      // The root is cast unchecked, so a view that is not a LinearLayout throws ClassCastException
      // here after all four lookups succeed.
      return new ViewMapSwitchBinding((LinearLayout) rootView, flGaodeMapView, flGoogleMapView,
          imgNavi, imgNavi2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
