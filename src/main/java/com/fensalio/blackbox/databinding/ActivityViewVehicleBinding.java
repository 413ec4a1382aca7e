package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Holds the views of R.layout.activity_view_vehicle, one vehicle's details.
 */
public final class ActivityViewVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertMobile;

  @NonNull
  public final TextView batteryLevel;

  @NonNull
  public final TextView bbid;

  @NonNull
  public final TextView instDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvVehName;

  @NonNull
  public final TextView updatedDate;

  private ActivityViewVehicleBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMobile,
      @NonNull TextView batteryLevel, @NonNull TextView bbid, @NonNull TextView instDate,
      @NonNull TextView status, @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvLocation,
      @NonNull TextView tvVehName, @NonNull TextView updatedDate) {
    this.rootView = rootView;
    this.alertMobile = alertMobile;
    this.batteryLevel = batteryLevel;
    this.bbid = bbid;
    this.instDate = instDate;
    this.status = status;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.tvVehName = tvVehName;
    this.updatedDate = updatedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot false keeps the returned view the layout
    // root rather than parent, so bind searches the right view.
    View root = inflater.inflate(R.layout.activity_view_vehicle, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVehicleBinding bind(@NonNull View rootView) {
    // On a break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.alertMobile;
      TextView alertMobile = ViewBindings.findChildViewById(rootView, id);
      if (alertMobile == null) {
        break missingId;
      }

      id = R.id.batteryLevel;
      TextView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.bbid;
      TextView bbid = ViewBindings.findChildViewById(rootView, id);
      if (bbid == null) {
        break missingId;
      }

      id = R.id.instDate;
      TextView instDate = ViewBindings.findChildViewById(rootView, id);
      if (instDate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is an included layout. ToolbarLayoutBinding.bind checks its inner views and throws
      // by itself on a gap, before tvLocation and the later ids are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvVehName;
      TextView tvVehName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehName == null) {
        break missingId;
      }

      id = R.id.updatedDate;
      TextView updatedDate = ViewBindings.findChildViewById(rootView, id);
      if (updatedDate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityViewVehicleBinding((LinearLayout) rootView, alertMobile, batteryLevel,
          bbid, instDate, status, binding_toolbar, tvLocation, tvVehName, updatedDate);
    }
    // The message carries the resource name, e.g. com.fensalio.blackbox:id/bbid, which identifies
    // the view more readily than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
