package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Binds the day-wise fuel report: the vehicle, the three month buttons, the month's totals and the
 * day rows.
 */
public final class ActivityFuelConsumptionDayWiseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBarBinding progressLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView totalFuelConsumption;

  @NonNull
  public final TextView totalMilaege;

  @NonNull
  public final TextView tvBeforePrevious;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvVehicleName;

  /**
   * Private; reachable only from bind after all ten views were found, so every public field is
   * non-null for the binding's lifetime.
   */
  private ActivityFuelConsumptionDayWiseReportBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarBinding progressLayout, @NonNull RecyclerView rvRecycler,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView totalDistance,
      @NonNull TextView totalFuelConsumption, @NonNull TextView totalMilaege,
      @NonNull TextView tvBeforePrevious, @NonNull TextView tvCurrent, @NonNull TextView tvPrevious,
      @NonNull TextView tvVehicleName) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.rvRecycler = rvRecycler;
    this.toolbar = toolbar;
    this.totalDistance = totalDistance;
    this.totalFuelConsumption = totalFuelConsumption;
    this.totalMilaege = totalMilaege;
    this.tvBeforePrevious = tvBeforePrevious;
    this.tvCurrent = tvCurrent;
    this.tvPrevious = tvPrevious;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelConsumptionDayWiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelConsumptionDayWiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here and a separate addView below keep attachment under this method's control;
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fuel_consumption_day_wise_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelConsumptionDayWiseReportBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so with several views missing the error names the earliest one:
      // progressLayout before rvRecycler, tvVehicleName last.
      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the progress layout throws from
      // ProgressBarBinding.bind, before any later id in this method is checked.
      ProgressBarBinding binding_progressLayout = ProgressBarBinding.bind(progressLayout);

      id = R.id.rvRecycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound the same way; its own missing views are reported by its bind,
      // not by the message below.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.totalDistance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.totalFuelConsumption;
      TextView totalFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (totalFuelConsumption == null) {
        break missingId;
      }

      id = R.id.totalMilaege;
      TextView totalMilaege = ViewBindings.findChildViewById(rootView, id);
      if (totalMilaege == null) {
        break missingId;
      }

      id = R.id.tvBeforePrevious;
      TextView tvBeforePrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePrevious == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is changed away from LinearLayout,
      // even though every child was found.
      return new ActivityFuelConsumptionDayWiseReportBinding((LinearLayout) rootView,
          binding_progressLayout, rvRecycler, binding_toolbar, totalDistance, totalFuelConsumption,
          totalMilaege, tvBeforePrevious, tvCurrent, tvPrevious, tvVehicleName);
    }
    // Only reached through a break with id set; every path out of the block above either returns
    // or breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
