/*
 * Gives typed access to the views of the vehicle_status_adapter resource: a root
 * LinearLayoutCompat holding a CardView, nested LinearLayoutCompat groups and many image and text
 * views. inflate builds that layout and hands its root to bind. bind looks up 21 required children
 * one by one in a fixed order and passes them to the private constructor. No public field refers
 * to the root, so it is reachable only through getRoot. The first child that cannot be found stops
 * binding with a NullPointerException naming its id, so a partly filled binding is never returned.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class VehicleStatusAdapterBinding implements ViewBinding {
  /**
   * The inflated root; it is kept private and returned by getRoot, since no public field points to
   * it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public fields hold views of mixed classes: most images and texts are AppCompat types, but
   * ivLocationIcon is a plain ImageView and tvStatus and updateLoc are plain TextViews. Each
   * declared class must fit the view the layout puts at that id, because the lookup result is cast
   * to it on assignment and a mismatch throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat CanLayout;

  @NonNull
  public final CardView cvMainLayout;

  @NonNull
  public final LinearLayoutCompat fuelConsumptionLayout;

  @NonNull
  public final AppCompatImageView ivAcStatus;

  @NonNull
  public final AppCompatImageView ivBatteryStatus;

  @NonNull
  public final AppCompatImageView ivFuelStatus;

  @NonNull
  public final AppCompatImageView ivIgnition;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final AppCompatImageView ivVehicleIcon;

  @NonNull
  public final LinearLayoutCompat odoMeterCan;

  @NonNull
  public final AppCompatImageView statusShadow;

  @NonNull
  public final AppCompatTextView tvCanStatus;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceSpeed;

  @NonNull
  public final AppCompatTextView tvFuelConsumption;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvOdometerReading;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  @NonNull
  public final TextView updateLoc;

  /**
   * Takes the root and the 21 children in the order bind passes them. Many share a type, so
   * swapping two arguments of the same class would still compile but put views in the wrong
   * fields.
   */
  private VehicleStatusAdapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat CanLayout, @NonNull CardView cvMainLayout,
      @NonNull LinearLayoutCompat fuelConsumptionLayout, @NonNull AppCompatImageView ivAcStatus,
      @NonNull AppCompatImageView ivBatteryStatus, @NonNull AppCompatImageView ivFuelStatus,
      @NonNull AppCompatImageView ivIgnition, @NonNull ImageView ivLocationIcon,
      @NonNull AppCompatImageView ivVehicleIcon, @NonNull LinearLayoutCompat odoMeterCan,
      @NonNull AppCompatImageView statusShadow, @NonNull AppCompatTextView tvCanStatus,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDistanceSpeed, @NonNull AppCompatTextView tvFuelConsumption,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvOdometerReading,
      @NonNull TextView tvStatus, @NonNull AppCompatTextView tvVehicleName,
      @NonNull TextView updateLoc) {
    this.rootView = rootView;
    this.CanLayout = CanLayout;
    this.cvMainLayout = cvMainLayout;
    this.fuelConsumptionLayout = fuelConsumptionLayout;
    this.ivAcStatus = ivAcStatus;
    this.ivBatteryStatus = ivBatteryStatus;
    this.ivFuelStatus = ivFuelStatus;
    this.ivIgnition = ivIgnition;
    this.ivLocationIcon = ivLocationIcon;
    this.ivVehicleIcon = ivVehicleIcon;
    this.odoMeterCan = odoMeterCan;
    this.statusShadow = statusShadow;
    this.tvCanStatus = tvCanStatus;
    this.tvDateTime = tvDateTime;
    this.tvDistance = tvDistance;
    this.tvDistanceSpeed = tvDistanceSpeed;
    this.tvFuelConsumption = tvFuelConsumption;
    this.tvLocation = tvLocation;
    this.tvOdometerReading = tvOdometerReading;
    this.tvStatus = tvStatus;
    this.tvVehicleName = tvVehicleName;
    this.updateLoc = updateLoc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleStatusAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container, and the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleStatusAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToParent is
    // handled afterwards, so bind always sees this layout's root rather than the parent; setting
    // it to true needs a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_status_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleStatusAdapterBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by a break, so after the labeled block it holds
    // the id of the first view not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if CanLayout and cvMainLayout are
      // found but fuelConsumptionLayout is not, id is R.id.fuelConsumptionLayout and the rest are
      // never searched.
      id = R.id.CanLayout;
      LinearLayoutCompat CanLayout = ViewBindings.findChildViewById(rootView, id);
      if (CanLayout == null) {
        break missingId;
      }

      id = R.id.cvMainLayout;
      CardView cvMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvMainLayout == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionLayout;
      LinearLayoutCompat fuelConsumptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionLayout == null) {
        break missingId;
      }

      id = R.id.ivAcStatus;
      AppCompatImageView ivAcStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAcStatus == null) {
        break missingId;
      }

      id = R.id.ivBatteryStatus;
      AppCompatImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ivFuelStatus;
      AppCompatImageView ivFuelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelStatus == null) {
        break missingId;
      }

      id = R.id.ivIgnition;
      AppCompatImageView ivIgnition = ViewBindings.findChildViewById(rootView, id);
      if (ivIgnition == null) {
        break missingId;
      }

      id = R.id.ivLocationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.ivVehicleIcon;
      AppCompatImageView ivVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleIcon == null) {
        break missingId;
      }

      id = R.id.odoMeterCan;
      LinearLayoutCompat odoMeterCan = ViewBindings.findChildViewById(rootView, id);
      if (odoMeterCan == null) {
        break missingId;
      }

      id = R.id.statusShadow;
      AppCompatImageView statusShadow = ViewBindings.findChildViewById(rootView, id);
      if (statusShadow == null) {
        break missingId;
      }

      id = R.id.tvCanStatus;
      AppCompatTextView tvCanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCanStatus == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceSpeed;
      AppCompatTextView tvDistanceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceSpeed == null) {
        break missingId;
      }

      id = R.id.tvFuelConsumption;
      AppCompatTextView tvFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumption == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOdometerReading;
      AppCompatTextView tvOdometerReading = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerReading == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.updateLoc;
      TextView updateLoc = ViewBindings.findChildViewById(rootView, id);
      if (updateLoc == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The root is cast here without a check, so a root
      // that is not a LinearLayoutCompat fails with ClassCastException rather than the
      // missing-view error.
      return new VehicleStatusAdapterBinding((LinearLayoutCompat) rootView, CanLayout, cvMainLayout,
          fuelConsumptionLayout, ivAcStatus, ivBatteryStatus, ivFuelStatus, ivIgnition,
          ivLocationIcon, ivVehicleIcon, odoMeterCan, statusShadow, tvCanStatus, tvDateTime,
          tvDistance, tvDistanceSpeed, tvFuelConsumption, tvLocation, tvOdometerReading, tvStatus,
          tvVehicleName, updateLoc);
    }
    // Reached only by a break; getResourceName gives the full name, so a missing updateLoc reports
    // "Missing required view with ID: <package>:id/updateLoc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
