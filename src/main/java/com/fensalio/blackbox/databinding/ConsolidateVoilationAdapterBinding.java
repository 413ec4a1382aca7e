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
 * Binds R.layout.consolidate_voilation_adapter: one vehicle's violation counts and the link to its
 * violations.
 */
public final class ConsolidateVoilationAdapterBinding implements ViewBinding {
  /**
   * Root of the inflated row; bind casts it to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHA;

  @NonNull
  public final TextView tvHB;

  @NonNull
  public final TextView tvOS;

  @NonNull
  public final TextView tvRT;

  @NonNull
  public final TextView tvTotalVoilations;

  @NonNull
  public final TextView tvVehicleName;

  private ConsolidateVoilationAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetails, @NonNull TextView tvHA, @NonNull TextView tvHB,
      @NonNull TextView tvOS, @NonNull TextView tvRT, @NonNull TextView tvTotalVoilations,
      @NonNull TextView tvVehicleName) {
    this.rootView = rootView;
    this.tvDetails = tvDetails;
    this.tvHA = tvHA;
    this.tvHB = tvHB;
    this.tvOS = tvOS;
    this.tvRT = tvRT;
    this.tvTotalVoilations = tvTotalVoilations;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against and yield no
   * layout params.
   */
  @NonNull
  public static ConsolidateVoilationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidateVoilationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which is what
    // bind expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.consolidate_voilation_adapter, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsolidateVoilationAdapterBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves the id of the first missing view,
    // checked in this order.
    int id;
    missingId: {
      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvHA;
      TextView tvHA = ViewBindings.findChildViewById(rootView, id);
      if (tvHA == null) {
        break missingId;
      }

      id = R.id.tvHB;
      TextView tvHB = ViewBindings.findChildViewById(rootView, id);
      if (tvHB == null) {
        break missingId;
      }

      id = R.id.tvOS;
      TextView tvOS = ViewBindings.findChildViewById(rootView, id);
      if (tvOS == null) {
        break missingId;
      }

      id = R.id.tvRT;
      TextView tvRT = ViewBindings.findChildViewById(rootView, id);
      if (tvRT == null) {
        break missingId;
      }

      id = R.id.tvTotalVoilations;
      TextView tvTotalVoilations = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVoilations == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ConsolidateVoilationAdapterBinding((LinearLayout) rootView, tvDetails, tvHA, tvHB,
          tvOS, tvRT, tvTotalVoilations, tvVehicleName);
    }
    // The message carries the full resource name, e.g. com.fensalio.blackbox:id/tvHA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
