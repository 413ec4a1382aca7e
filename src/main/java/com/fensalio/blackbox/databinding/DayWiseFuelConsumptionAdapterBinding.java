/*
 * Binds the day_wise_fuel_consumption_adapter layout, a LinearLayoutCompat root with a CardView
 * and four text views, to typed fields. The static inflate overloads create that tree and call
 * bind, and bind also accepts a view inflated elsewhere. In both cases a binding exists only after
 * every child lookup returns a view.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class DayWiseFuelConsumptionAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The field keeps the layout's id spelling, cosumption, because bind looks it up through
   * R.id.cosumption.
   */
  @NonNull
  public final TextView cosumption;

  @NonNull
  public final CardView cvMainLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView mileage;

  private DayWiseFuelConsumptionAdapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cosumption, @NonNull CardView cvMainLayout, @NonNull TextView date,
      @NonNull TextView distance, @NonNull TextView mileage) {
    this.rootView = rootView;
    this.cosumption = cosumption;
    this.cvMainLayout = cvMainLayout;
    this.date = date;
    this.distance = distance;
    this.mileage = mileage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DayWiseFuelConsumptionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayWiseFuelConsumptionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs for its root
    // cast; the parent is consulted only for layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.day_wise_fuel_consumption_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayWiseFuelConsumptionAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cosumption, cvMainLayout, date, distance, mileage; id is reassigned before each
    // one, so a break leaves it on the first missing view and the message names only that view.
    missingId: {
      id = R.id.cosumption;
      TextView cosumption = ViewBindings.findChildViewById(rootView, id);
      if (cosumption == null) {
        break missingId;
      }

      id = R.id.cvMainLayout;
      CardView cvMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvMainLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat requires the layout root to be that type; another root
      // throws ClassCastException before the binding is built.
      return new DayWiseFuelConsumptionAdapterBinding((LinearLayoutCompat) rootView, cosumption,
          cvMainLayout, date, distance, mileage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
