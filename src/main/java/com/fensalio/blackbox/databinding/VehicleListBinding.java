/*
 * Gives typed access to the vehicle_list resource, whose root RelativeLayout holds one required
 * TextView, vehName; inflate builds the layout, and bind looks that view up and wraps both.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class VehicleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vehName;

  private VehicleListBinding(@NonNull RelativeLayout rootView, @NonNull TextView vehName) {
    this.rootView = rootView;
    this.vehName = vehName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; attaching is done separately so bind
    // sees this layout's root.
    View root = inflater.inflate(R.layout.vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListBinding bind(@NonNull View rootView) {
    // With a single lookup the id is used directly, so no labeled block is needed; a missing
    // vehName throws a NullPointerException naming R.id.vehName.
    TextView vehName = ViewBindings.findChildViewById(rootView, R.id.vehName);
    if (vehName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vehName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a RelativeLayout.
    return new VehicleListBinding((RelativeLayout) rootView, vehName);
  }
}
