/*
 * Holds typed references to the engine_temparture_report layout: a LinearLayout root, three
 * TextView children and two ImageView children, found once so callers can use fields instead of
 * repeated id searches. Both inflate overloads end in bind, which is the only place the children
 * are looked up. A binding is either returned with every view present or not created at all.
 * Callers can inflate a new tree or pass an existing root to bind, then reach the top view through
 * getRoot.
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

public final class EngineTempartureReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final ImageView vehIcon;

  @NonNull
  public final ImageView viewDetails;

  /**
   * Private, so the only way to get an instance is through bind, after each child has been found.
   */
  private EngineTempartureReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMinTemp, @NonNull TextView tvVehicleName, @NonNull ImageView vehIcon,
      @NonNull ImageView viewDetails) {
    this.rootView = rootView;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvVehicleName = tvVehicleName;
    this.vehIcon = vehIcon;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineTempartureReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container-specific layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineTempartureReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent without adding the view to it. Adding is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.engine_temparture_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineTempartureReportBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvMaxTemp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tvMinTemp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.vehIcon;
      ImageView vehIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehIcon == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      ImageView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new EngineTempartureReportBinding((LinearLayout) rootView, tvMaxTemp, tvMinTemp,
          tvVehicleName, vehIcon, viewDetails);
    }
    // Reached only through a break. For example, if tvMaxTemp is found but tvMinTemp is not, id
    // still holds R.id.tvMinTemp, and its qualified resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
