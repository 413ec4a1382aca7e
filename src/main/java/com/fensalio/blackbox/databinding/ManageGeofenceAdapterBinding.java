/*
 * Binds one row of the manage_geofence_adapter layout: a LinearLayout root holding two TextViews
 * and three ImageViews found by id. Each inflate call defers to bind, which resolves the children
 * in a fixed order and either returns a binding with every field non-null or throws, naming the
 * first id it could not find. The root also serves as the viewFence field, so getRoot and
 * viewFence return the same object.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

@SuppressWarnings("unused")
public final class ManageGeofenceAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fenceName;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvVehName;

  @NonNull
  public final LinearLayout viewFence;

  private ManageGeofenceAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fenceName, @NonNull ImageView ivCopy, @NonNull ImageView ivDelete,
      @NonNull ImageView ivView, @NonNull TextView tvVehName, @NonNull LinearLayout viewFence) {
    this.rootView = rootView;
    this.fenceName = fenceName;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivView = ivView;
    this.tvVehName = tvVehName;
    this.viewFence = viewFence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageGeofenceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageGeofenceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand so that bind receives the layout root, not
    // the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.manage_geofence_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageGeofenceAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in order: fence_name, ivCopy, ivDelete, ivView, tvVehName. If ivCopy and
      // ivView are both absent, only ivCopy is reported, because the first failure leaves the
      // block before later ids are tried.
      id = R.id.fence_name;
      TextView fenceName = ViewBindings.findChildViewById(rootView, id);
      if (fenceName == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvVehName;
      TextView tvVehName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehName == null) {
        break missingId;
      }

      // viewFence is not looked up by id; it is the root itself cast to LinearLayout, so it
      // aliases getRoot, and a root of another type throws ClassCastException here.
      LinearLayout viewFence = (LinearLayout) rootView;

      return new ManageGeofenceAdapterBinding((LinearLayout) rootView, fenceName, ivCopy, ivDelete,
          ivView, tvVehName, viewFence);
    }
    // getResourceName turns the numeric id held at the break back into its package:type/entry
    // name, so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
