/*
 * Binds the fms_vehicles_list layout: a LinearLayout root, two ImageViews (ivAction, ivCarIcon)
 * and four TextViews for driver name, status, vehicle name and vehicle type. inflate produces the
 * view tree and passes it to bind. bind searches the tree for each of the six ids in turn and
 * either builds an immutable binding holding all of them or throws. The result's getRoot is the
 * view to place in a container, and the public fields are the children to fill.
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

public final class FmsVehiclesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivCarIcon;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVehName;

  @NonNull
  public final TextView tvVehType;

  /**
   * Reached only from bind, so every argument has already been found and is non-null.
   */
  private FmsVehiclesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivCarIcon, @NonNull TextView tvDriverName, @NonNull TextView tvStatus,
      @NonNull TextView tvVehName, @NonNull TextView tvVehType) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivCarIcon = ivCarIcon;
    this.tvDriverName = tvDriverName;
    this.tvStatus = tvStatus;
    this.tvVehName = tvVehName;
    this.tvVehType = tvVehType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for it. The view is attached by the
    // explicit addView below, which requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fms_vehicles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsVehiclesListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Order of lookups: ivAction, ivCarIcon, tvDriverName, tvStatus, tvVehName, tvVehType. When
    // more than one is missing, the earliest in this list is the one reported.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivCarIcon;
      ImageView ivCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCarIcon == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVehName;
      TextView tvVehName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehName == null) {
        break missingId;
      }

      id = R.id.tvVehType;
      TextView tvVehType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehType == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if bind is handed a root that is not a LinearLayout.
      return new FmsVehiclesListBinding((LinearLayout) rootView, ivAction, ivCarIcon, tvDriverName,
          tvStatus, tvVehName, tvVehType);
    }
    // Converts the failing id to its qualified resource name. For example, a layout without
    // tvVehType yields a message ending in id/tvVehType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
