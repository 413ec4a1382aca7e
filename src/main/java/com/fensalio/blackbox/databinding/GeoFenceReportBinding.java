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

/**
 * Binds one row of the geofence violation report: vehicle, count and the details icon.
 */
public final class GeoFenceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView; a different widget class under this id throws ClassCastException in
   * bind.
   */
  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvVoilationCount;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private GeoFenceReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetails,
      @NonNull TextView tvVehicleName, @NonNull TextView tvVoilationCount) {
    this.rootView = rootView;
    this.ivDetails = ivDetails;
    this.tvVehicleName = tvVehicleName;
    this.tvVoilationCount = tvVoilationCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoFenceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoFenceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.geo_fence_report, parent, false);
    // A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoFenceReportBinding bind(@NonNull View rootView) {
    int id;
    // ivDetails is checked first, so it is reported if several views are missing.
    missingId: {
      id = R.id.ivDetails;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvVoilationCount;
      TextView tvVoilationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoilationCount == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new GeoFenceReportBinding((LinearLayout) rootView, ivDetails, tvVehicleName,
          tvVoilationCount);
    }
    // Message example: com.fensalio.blackbox:id/tvVoilationCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
