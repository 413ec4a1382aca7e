/*
 * Holds references to the five TextViews of the chnage_vehicle_type_layout resource, found under a
 * CardView root. bind resolves them by id one after another and builds the binding through the
 * private constructor. The inflate overloads only create the tree and delegate to bind. If the
 * root is not a CardView or a view id is absent, no binding is returned.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class ChnageVehicleTypeLayoutBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it receives to CardView before storing it here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView InstllationDate;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView vehName;

  @NonNull
  public final TextView vehType;

  private ChnageVehicleTypeLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView InstllationDate, @NonNull TextView tvSubmit, @NonNull TextView tvView,
      @NonNull TextView vehName, @NonNull TextView vehType) {
    this.rootView = rootView;
    this.InstllationDate = InstllationDate;
    this.tvSubmit = tvSubmit;
    this.tvView = tvView;
    this.vehName = vehName;
    this.vehType = vehType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChnageVehicleTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChnageVehicleTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the branch below, so inflate
    // returns the layout root itself.
    View root = inflater.inflate(R.layout.chnage_vehicle_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChnageVehicleTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every missing view share the single error path after the block instead of
    // repeating the throw for each lookup.
    missingId: {
      id = R.id.InstllationDate;
      TextView InstllationDate = ViewBindings.findChildViewById(rootView, id);
      if (InstllationDate == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.vehName;
      TextView vehName = ViewBindings.findChildViewById(rootView, id);
      if (vehName == null) {
        break missingId;
      }

      id = R.id.vehType;
      TextView vehType = ViewBindings.findChildViewById(rootView, id);
      if (vehType == null) {
        break missingId;
      }

      return new ChnageVehicleTypeLayoutBinding((CardView) rootView, InstllationDate, tvSubmit,
          tvView, vehName, vehType);
    }
    // missingId here is a new local string, separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
