/*
 * Gives typed access to the views of the stoppage_report_adapter layout. inflate loads the layout
 * and passes its root to bind, which resolves a RecyclerView and three text views by id. The
 * private constructor stores them with the root in final fields. bind throws, naming the first
 * missing id, before building any instance.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class StoppageReportAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDetail;

  /**
   * Typed as AppCompatTextView, while tvStopTime and tvVehicleNumber are plain TextView; the
   * lookup casts to this narrower type, so a plain TextView under this id would fail.
   */
  @NonNull
  public final AppCompatTextView tvStopCount;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Only bind calls this, after all four lookups succeed, so no field is null.
   */
  private StoppageReportAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDetail, @NonNull AppCompatTextView tvStopCount,
      @NonNull TextView tvStopTime, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.rvDetail = rvDetail;
    this.tvStopCount = tvStopCount;
    this.tvStopTime = tvStopTime;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageReportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageReportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root and not the parent; the parent
    // only supplies layout params. When attachToParent is true, the root is attached through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stoppage_report_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageReportAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup breaks out with id set to that view's id. For example, a missing
    // tvStopTime leaves id as R.id.tvStopTime, and tvVehicleNumber is never looked up.
    missingId: {
      id = R.id.rvDetail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvStopCount;
      AppCompatTextView tvStopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStopCount == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after every child lookup has passed.
      return new StoppageReportAdapterBinding((ConstraintLayout) rootView, rvDetail, tvStopCount,
          tvStopTime, tvVehicleNumber);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
