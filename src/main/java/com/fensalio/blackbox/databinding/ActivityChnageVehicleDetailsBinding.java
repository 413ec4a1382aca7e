package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Holds the views of R.layout.activity_chnage_vehicle_details, the form that edits one vehicle.
 */
public final class ActivityChnageVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAlertMobile;

  @NonNull
  public final EditText etOrder;

  @NonNull
  public final EditText etVehName;

  @NonNull
  public final AutoCompleteTextView spVehicles;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityChnageVehicleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAlertMobile, @NonNull EditText etOrder, @NonNull EditText etVehName,
      @NonNull AutoCompleteTextView spVehicles, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAlertMobile = etAlertMobile;
    this.etOrder = etOrder;
    this.etVehName = etVehName;
    this.spVehicles = spVehicles;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChnageVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChnageVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_chnage_vehicle_details, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of the form, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityChnageVehicleDetailsBinding bind(@NonNull View rootView) {
    // On a break, id holds the first view that was not found.
    int id;
    missingId: {
      // Ids are tried in this order, and the first one absent is the one reported.
      id = R.id.etAlertMobile;
      EditText etAlertMobile = ViewBindings.findChildViewById(rootView, id);
      if (etAlertMobile == null) {
        break missingId;
      }

      id = R.id.etOrder;
      EditText etOrder = ViewBindings.findChildViewById(rootView, id);
      if (etOrder == null) {
        break missingId;
      }

      id = R.id.etVehName;
      EditText etVehName = ViewBindings.findChildViewById(rootView, id);
      if (etVehName == null) {
        break missingId;
      }

      id = R.id.spVehicles;
      AutoCompleteTextView spVehicles = ViewBindings.findChildViewById(rootView, id);
      if (spVehicles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound through its own binding and can throw for its own children.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all six views exist.
      return new ActivityChnageVehicleDetailsBinding((LinearLayout) rootView, etAlertMobile,
          etOrder, etVehName, spVehicles, binding_toolbar, tvSubmit);
    }
    // Name of the missing id, as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
