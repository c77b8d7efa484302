/*
 * Binds the fragment_tobe_repaird layout, whose root is a LinearLayout, to ten typed child views:
 * map containers, three ImageViews, an info LinearLayout and four TextViews. inflate creates the
 * tree and hands it to bind. bind finds each view by ID in field order and passes all of them,
 * with the root, to the private constructor. A layout that lacks any of the ten IDs makes bind
 * throw a NullPointerException that names the first one missing, so no binding is built with a
 * null field.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentTobeRepairdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two map containers here differ in type. This one is a FrameLayout found by
   * fl_google_mapView, while rlGaodeMapView is a RelativeLayout found by rl_gaode_mapView. Code
   * that treats both as the same type needs a common supertype such as ViewGroup.
   */
  @NonNull
  public final FrameLayout flGoogleMapView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivShowMarksTob;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final LinearLayout llRepairInfo;

  @NonNull
  public final RelativeLayout rlGaodeMapView;

  @NonNull
  public final TextView tvRepairContactAdress;

  @NonNull
  public final TextView tvRepairContactName;

  @NonNull
  public final TextView tvRepairContactPhone;

  @NonNull
  public final TextView tvWriteRepairResult;

  private FragmentTobeRepairdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGoogleMapView, @NonNull ImageView ivGuide,
      @NonNull ImageView ivShowMarksTob, @NonNull ImageView ivTel,
      @NonNull LinearLayout llRepairInfo, @NonNull RelativeLayout rlGaodeMapView,
      @NonNull TextView tvRepairContactAdress, @NonNull TextView tvRepairContactName,
      @NonNull TextView tvRepairContactPhone, @NonNull TextView tvWriteRepairResult) {
    this.rootView = rootView;
    this.flGoogleMapView = flGoogleMapView;
    this.ivGuide = ivGuide;
    this.ivShowMarksTob = ivShowMarksTob;
    this.ivTel = ivTel;
    this.llRepairInfo = llRepairInfo;
    this.rlGaodeMapView = rlGaodeMapView;
    this.tvRepairContactAdress = tvRepairContactAdress;
    this.tvRepairContactName = tvRepairContactName;
    this.tvRepairContactPhone = tvRepairContactPhone;
    this.tvWriteRepairResult = tvWriteRepairResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTobeRepairdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is neither attached nor given layout params from a
    // container, so the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTobeRepairdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, the inflater would return the parent
    // rather than the layout's root, and bind would search the wrong tree. The add is done
    // explicitly below instead, and it throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_tobe_repaird, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTobeRepairdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of the ten lookups decides only which ID the error reports. For example, if iv_tel
    // is missing, id = R.id.iv_tel at the break, even if later views such as
    // tv_repair_contact_name are missing too.
    missingId: {
      id = R.id.fl_google_mapView;
      FrameLayout flGoogleMapView = ViewBindings.findChildViewById(rootView, id);
      if (flGoogleMapView == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_show_marks_tob;
      ImageView ivShowMarksTob = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMarksTob == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView ivTel = ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.ll_repair_info;
      LinearLayout llRepairInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRepairInfo == null) {
        break missingId;
      }

      id = R.id.rl_gaode_mapView;
      RelativeLayout rlGaodeMapView = ViewBindings.findChildViewById(rootView, id);
      if (rlGaodeMapView == null) {
        break missingId;
      }

      id = R.id.tv_repair_contact_adress;
      TextView tvRepairContactAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairContactAdress == null) {
        break missingId;
      }

      id = R.id.tv_repair_contact_name;
      TextView tvRepairContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairContactName == null) {
        break missingId;
      }

      id = R.id.tv_repair_contact_phone;
      TextView tvRepairContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_write_repair_result;
      TextView tvWriteRepairResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteRepairResult == null) {
        break missingId;
      }

      // Reached only after all ten lookups found their views. The unchecked cast throws
      // ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentTobeRepairdBinding((LinearLayout) rootView, flGoogleMapView, ivGuide,
          ivShowMarksTob, ivTel, llRepairInfo, rlGaodeMapView, tvRepairContactAdress,
          tvRepairContactName, tvRepairContactPhone, tvWriteRepairResult);
    }
    // The name comes in the package:type/entry form, so the message reads as a resource ID rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
