/*
 * Binds view_vehicle_details, a screen of nine text views plus an included toolbar, to typed
 * fields. inflate builds the tree, optionally attaches it to a parent, and passes it to bind. bind
 * looks up each child by ID in field order and constructs the binding only once all ten are found.
 * The first absent ID stops the lookups and becomes the message of a NullPointerException, so a
 * partially bound instance never exists.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class ViewVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView alertMobile;

  @NonNull
  public final TextView batteryLevel;

  @NonNull
  public final TextView bbid;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView instDate;

  @NonNull
  public final TextView status;

  /**
   * Holds the nested binding for the included toolbar layout rather than the raw view, so toolbar
   * children are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvVehName;

  @NonNull
  public final TextView updatedDate;

  /**
   * Private, so instances only come from bind after every view has passed its null check.
   */
  private ViewVehicleDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView alertMobile, @NonNull TextView batteryLevel, @NonNull TextView bbid,
      @NonNull TextView close, @NonNull TextView instDate, @NonNull TextView status,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvLocation,
      @NonNull TextView tvVehName, @NonNull TextView updatedDate) {
    this.rootView = rootView;
    this.alertMobile = alertMobile;
    this.batteryLevel = batteryLevel;
    this.bbid = bbid;
    this.close = close;
    this.instDate = instDate;
    this.status = status;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.tvVehName = tvVehName;
    this.updatedDate = updatedDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in a fixed order, so if both bbid and status are missing, only bbid is reported:
    // its break happens first and leaves id at R.id.bbid.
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

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so ToolbarLayoutBinding.bind is only called with a
      // found view.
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

      // The root is cast to LinearLayoutCompat; a layout with another root type throws
      // ClassCastException here.
      return new ViewVehicleDetailsBinding((LinearLayoutCompat) rootView, alertMobile, batteryLevel,
          bbid, close, instDate, status, binding_toolbar, tvLocation, tvVehName, updatedDate);
    }
    // Converts the failing numeric ID to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
