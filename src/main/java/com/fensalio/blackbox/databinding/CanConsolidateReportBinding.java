/*
 * Wraps the can_consolidate_report layout in an object with final fields for its views: a
 * LinearLayout root, two ImageViews, four TextViews and one AppCompatTextView. inflate creates the
 * root, optionally attaches it, and passes it to bind. bind resolves the seven ids in a fixed
 * order and builds the binding only if none is missing; the first miss throws a
 * NullPointerException that names the id, so a binding never holds a partial set of views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class CanConsolidateReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageView ivGraph;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalFuelConsumed;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under tvVehicleName must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvVehicleName;

  @NonNull
  public final TextView tvmileage;

  /**
   * Private, so only bind creates instances; it stores the views it receives without checking
   * them.
   */
  private CanConsolidateReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetails,
      @NonNull ImageView ivGraph, @NonNull TextView text, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalFuelConsumed, @NonNull AppCompatTextView tvVehicleName,
      @NonNull TextView tvmileage) {
    this.rootView = rootView;
    this.ivDetails = ivDetails;
    this.ivGraph = ivGraph;
    this.text = text;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalFuelConsumed = tvTotalFuelConsumed;
    this.tvVehicleName = tvVehicleName;
    this.tvmileage = tvmileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanConsolidateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanConsolidateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams for that parent;
    // addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.can_consolidate_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanConsolidateReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order of lookups decides the report: with both ivGraph and tvmileage missing, ivGraph
      // is named because it is resolved earlier.
      id = R.id.ivDetails;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.ivGraph;
      ImageView ivGraph = ViewBindings.findChildViewById(rootView, id);
      if (ivGraph == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalFuelConsumed;
      TextView tvTotalFuelConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFuelConsumed == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      // The generic result is cast to AppCompatTextView on assignment, so a plain TextView under
      // this id throws ClassCastException instead of being returned as null.
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvmileage;
      TextView tvmileage = ViewBindings.findChildViewById(rootView, id);
      if (tvmileage == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CanConsolidateReportBinding((LinearLayout) rootView, ivDetails, ivGraph, text,
          tvTotalDistance, tvTotalFuelConsumed, tvVehicleName, tvmileage);
    }
    // The id last assigned before the break is the one that failed, and getResourceName converts
    // it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
