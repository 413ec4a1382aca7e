/*
 * Binds the dailyreport_adapter layout, a ConstraintLayout with seven children, to typed fields.
 * inflate produces the view tree and defers to bind, which resolves each child in turn and builds
 * the binding only when all seven are present. A missing child ends in a NullPointerException that
 * names it. Two of the fields are AppCompatTextView rather than TextView, which ties the runtime
 * types of those views to these declarations.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class DailyreportAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndLocation;

  /**
   * The view found under tvOverspeedings must be an AppCompatTextView at runtime, and the same
   * holds for tvOverstoppages below; otherwise the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvOverspeedings;

  @NonNull
  public final AppCompatTextView tvOverstoppages;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvVehicleName;

  private DailyreportAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDistance, @NonNull TextView tvEndLocation,
      @NonNull AppCompatTextView tvOverspeedings, @NonNull AppCompatTextView tvOverstoppages,
      @NonNull TextView tvSpeed, @NonNull TextView tvStartLocation,
      @NonNull TextView tvVehicleName) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvEndLocation = tvEndLocation;
    this.tvOverspeedings = tvOverspeedings;
    this.tvOverstoppages = tvOverstoppages;
    this.tvSpeed = tvSpeed;
    this.tvStartLocation = tvStartLocation;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyreportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyreportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here, so the inflater returns the layout root rather than the
    // parent; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dailyreport_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyreportAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the first absent view in
    // declaration order. For example, if tvSpeed and tvVehicleName are both missing, only tvSpeed
    // is named, because the lookups stop at the first null.
    missingId: {
      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvOverspeedings;
      AppCompatTextView tvOverspeedings = ViewBindings.findChildViewById(rootView, id);
      if (tvOverspeedings == null) {
        break missingId;
      }

      id = R.id.tvOverstoppages;
      AppCompatTextView tvOverstoppages = ViewBindings.findChildViewById(rootView, id);
      if (tvOverstoppages == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException before the binding is built.
      return new DailyreportAdapterBinding((ConstraintLayout) rootView, tvDistance, tvEndLocation,
          tvOverspeedings, tvOverstoppages, tvSpeed, tvStartLocation, tvVehicleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
