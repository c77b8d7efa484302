/*
 * Binds the activity_get_amap_location layout to typed fields. Both inflate overloads build the
 * view tree and pass it to bind, which looks up six child views by ID and hands them, with the
 * root, to the private constructor. A layout missing any of these views therefore fails while the
 * binding is being created, with a NullPointerException, and no partly filled object is returned.
 * The root must be a LinearLayout, because bind casts it without checking.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityGetAmapLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocationSearch;

  @NonNull
  public final AutoCompleteTextView keyWord;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final RelativeLayout llAutoSearchAdress;

  @NonNull
  public final ListView lvLocationAddress;

  @NonNull
  public final TextView tvNoRelevantAddress;

  private ActivityGetAmapLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocationSearch, @NonNull AutoCompleteTextView keyWord,
      @NonNull LinearLayout llAddress, @NonNull RelativeLayout llAutoSearchAdress,
      @NonNull ListView lvLocationAddress, @NonNull TextView tvNoRelevantAddress) {
    this.rootView = rootView;
    this.ivLocationSearch = ivLocationSearch;
    this.keyWord = keyWord;
    this.llAddress = llAddress;
    this.llAutoSearchAdress = llAutoSearchAdress;
    this.lvLocationAddress = lvLocationAddress;
    this.tvNoRelevantAddress = tvNoRelevantAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetAmapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetAmapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build layout params for the root. The add is done by hand below, so
    // the view that comes back is the layout's own root and not the parent. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_get_amap_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetAmapLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before it searches, so after a break id names the view that was not found.
    // For example, if iv_location_search is present but keyWord is absent, the second check breaks
    // with id = R.id.keyWord, and the message names keyWord.
    missingId: {
      id = R.id.iv_location_search;
      ImageView ivLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSearch == null) {
        break missingId;
      }

      id = R.id.keyWord;
      AutoCompleteTextView keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_auto_search_adress;
      RelativeLayout llAutoSearchAdress = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSearchAdress == null) {
        break missingId;
      }

      id = R.id.lv_location_address;
      ListView lvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (lvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_no_relevant_address;
      TextView tvNoRelevantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRelevantAddress == null) {
        break missingId;
      }

      // This line is reached only if all six lookups succeed. The cast throws ClassCastException
      // if the view given to bind is not a LinearLayout.
      return new ActivityGetAmapLocationBinding((LinearLayout) rootView, ivLocationSearch, keyWord,
          llAddress, llAutoSearchAdress, lvLocationAddress, tvNoRelevantAddress);
    }
    // getResourceName returns the name in the package:type/entry form, so the message shows a
    // readable ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
