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
 * Binds the CAN fuel dashboard: vehicle counts, the range buttons and the fleet's fuel, distance
 * and mileage.
 */
public final class ActivityCanFuelDashBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final TextView canConnectedVehicles;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceSelected;

  @NonNull
  public final TextView fuelConsumption;

  @NonNull
  public final TextView fuelConsumptionSelected;

  @NonNull
  public final ProgressBarBinding fuelDataProgress;

  @NonNull
  public final CustomDateLayoutBinding llCustomDateRange;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView mileageSelected;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView totalVehicles;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYesterday;

  @NonNull
  public final LinearLayout vehDetailsLayout;

  @NonNull
  public final ProgressBarBinding vehProgress;

  @NonNull
  public final TextView viewDetails;

  @NonNull
  public final TextView viewExpiredDevices;

  @NonNull
  public final LinearLayout withoutCanLayout;

  @NonNull
  public final TextView withoutCanVehicles;

  /**
   * Private, so every instance comes from bind, which has already found each view passed in.
   */
  private ActivityCanFuelDashBoardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barLayout, @NonNull TextView canConnectedVehicles,
      @NonNull TextView distance, @NonNull TextView distanceSelected,
      @NonNull TextView fuelConsumption, @NonNull TextView fuelConsumptionSelected,
      @NonNull ProgressBarBinding fuelDataProgress,
      @NonNull CustomDateLayoutBinding llCustomDateRange, @NonNull TextView mileage,
      @NonNull TextView mileageSelected, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView totalVehicles, @NonNull TextView tvCustom, @NonNull TextView tvWeek,
      @NonNull TextView tvYesterday, @NonNull LinearLayout vehDetailsLayout,
      @NonNull ProgressBarBinding vehProgress, @NonNull TextView viewDetails,
      @NonNull TextView viewExpiredDevices, @NonNull LinearLayout withoutCanLayout,
      @NonNull TextView withoutCanVehicles) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.canConnectedVehicles = canConnectedVehicles;
    this.distance = distance;
    this.distanceSelected = distanceSelected;
    this.fuelConsumption = fuelConsumption;
    this.fuelConsumptionSelected = fuelConsumptionSelected;
    this.fuelDataProgress = fuelDataProgress;
    this.llCustomDateRange = llCustomDateRange;
    this.mileage = mileage;
    this.mileageSelected = mileageSelected;
    this.toolbar = toolbar;
    this.totalVehicles = totalVehicles;
    this.tvCustom = tvCustom;
    this.tvWeek = tvWeek;
    this.tvYesterday = tvYesterday;
    this.vehDetailsLayout = vehDetailsLayout;
    this.vehProgress = vehProgress;
    this.viewDetails = viewDetails;
    this.viewExpiredDevices = viewExpiredDevices;
    this.withoutCanLayout = withoutCanLayout;
    this.withoutCanVehicles = withoutCanVehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanFuelDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanFuelDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but a non-null parent still gives the root
    // its LayoutParams. The attach happens below, so bind always gets the bare root.
    View root = inflater.inflate(R.layout.activity_can_fuel_dash_board, parent, false);
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root, or the cast at the end throws
   * ClassCastException. Lookups search the views below rootView, never rootView itself.
   */
  @NonNull
  public static ActivityCanFuelDashBoardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order. Only the first missing id is reported, so several gaps
      // come up one at a time.
      id = R.id.barLayout;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.canConnectedVehicles;
      TextView canConnectedVehicles = ViewBindings.findChildViewById(rootView, id);
      if (canConnectedVehicles == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceSelected;
      TextView distanceSelected = ViewBindings.findChildViewById(rootView, id);
      if (distanceSelected == null) {
        break missingId;
      }

      id = R.id.fuelConsumption;
      TextView fuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumption == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionSelected;
      TextView fuelConsumptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionSelected == null) {
        break missingId;
      }

      id = R.id.fuelDataProgress;
      View fuelDataProgress = ViewBindings.findChildViewById(rootView, id);
      if (fuelDataProgress == null) {
        break missingId;
      }
      // The included progress layout is bound at once. A child missing inside it throws from
      // ProgressBarBinding.bind before the lookups after it run.
      ProgressBarBinding binding_fuelDataProgress = ProgressBarBinding.bind(fuelDataProgress);

      id = R.id.llCustomDateRange;
      View llCustomDateRange = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDateRange == null) {
        break missingId;
      }
      // The custom date range is an include, bound through its own binding, which can fail on its
      // own children.
      CustomDateLayoutBinding binding_llCustomDateRange = CustomDateLayoutBinding.bind(llCustomDateRange);

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileageSelected;
      TextView mileageSelected = ViewBindings.findChildViewById(rootView, id);
      if (mileageSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound the same way, before totalVehicles is looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.totalVehicles;
      TextView totalVehicles = ViewBindings.findChildViewById(rootView, id);
      if (totalVehicles == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      id = R.id.vehDetailsLayout;
      LinearLayout vehDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehDetailsLayout == null) {
        break missingId;
      }

      id = R.id.vehProgress;
      View vehProgress = ViewBindings.findChildViewById(rootView, id);
      if (vehProgress == null) {
        break missingId;
      }
      // A second include of the progress bar layout, with its own binding separate from
      // fuelDataProgress.
      ProgressBarBinding binding_vehProgress = ProgressBarBinding.bind(vehProgress);

      id = R.id.viewDetails;
      TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.viewExpiredDevices;
      TextView viewExpiredDevices = ViewBindings.findChildViewById(rootView, id);
      if (viewExpiredDevices == null) {
        break missingId;
      }

      id = R.id.withoutCanLayout;
      LinearLayout withoutCanLayout = ViewBindings.findChildViewById(rootView, id);
      if (withoutCanLayout == null) {
        break missingId;
      }

      id = R.id.withoutCanVehicles;
      TextView withoutCanVehicles = ViewBindings.findChildViewById(rootView, id);
      if (withoutCanVehicles == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field is ever null.
      return new ActivityCanFuelDashBoardBinding((LinearLayout) rootView, barLayout,
          canConnectedVehicles, distance, distanceSelected, fuelConsumption, fuelConsumptionSelected,
          binding_fuelDataProgress, binding_llCustomDateRange, mileage, mileageSelected,
          binding_toolbar, totalVehicles, tvCustom, tvWeek, tvYesterday, vehDetailsLayout,
          binding_vehProgress, viewDetails, viewExpiredDevices, withoutCanLayout,
          withoutCanVehicles);
    }
    // id still holds the lookup that failed. getResourceName gives the package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding. A missing view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
