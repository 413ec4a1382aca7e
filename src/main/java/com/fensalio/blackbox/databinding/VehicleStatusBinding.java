/*
 * Wraps the vehicle_status layout so its seven child views are reached through typed fields.
 * inflate builds the view tree and delegates to bind, which looks up every field once by ID. A
 * missing child therefore surfaces as a single exception at bind time, never as a null field
 * later.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class VehicleStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etSearchBar;

  @NonNull
  public final RelativeLayout llMainLayout;

  /**
   * Holds the binding of the included progress layout rather than the raw view, so that layout's
   * children are reached through this nested binding.
   */
  @NonNull
  public final ProgressBarBinding llProgressLayout;

  @NonNull
  public final LinearLayoutCompat midLayout;

  @NonNull
  public final RecyclerView rvVehicle;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  /**
   * Private, so instances come only from bind, after all seven views have passed their null
   * checks.
   */
  private VehicleStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etSearchBar, @NonNull RelativeLayout llMainLayout,
      @NonNull ProgressBarBinding llProgressLayout, @NonNull LinearLayoutCompat midLayout,
      @NonNull RecyclerView rvVehicle, @NonNull AppCompatTextView tvFilter,
      @NonNull AppCompatTextView tvTotalCount) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.llMainLayout = llMainLayout;
    this.llProgressLayout = llProgressLayout;
    this.midLayout = midLayout;
    this.rvVehicle = rvVehicle;
    this.tvFilter = tvFilter;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the inflated root,
    // not the parent, is what gets bound. Attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A break skips the constructor call while id keeps the ID that failed; if only rvVehicle is
    // absent, id equals R.id.rvVehicle after the block.
    missingId: {
      id = R.id.etSearchBar;
      AppCompatEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      RelativeLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.llProgressLayout;
      View llProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ProgressBarBinding.bind never receives null.
      ProgressBarBinding binding_llProgressLayout = ProgressBarBinding.bind(llProgressLayout);

      id = R.id.midLayout;
      LinearLayoutCompat midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.rvVehicle;
      RecyclerView rvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicle == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      AppCompatTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new VehicleStatusBinding((LinearLayoutCompat) rootView, etSearchBar, llMainLayout,
          binding_llProgressLayout, midLayout, rvVehicle, tvFilter, tvTotalCount);
    }
    // getResourceName gives the package:type/entry form, so the message names the view, e.g. one
    // ending in id/tvFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
