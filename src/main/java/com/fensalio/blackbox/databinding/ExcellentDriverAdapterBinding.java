/*
 * Binds the excellent_driver_adapter layout: a LinearLayout root, four CircularProgressView
 * children from the circularprogressview library, and two TextViews. inflate builds the view tree
 * and passes it straight to bind. bind resolves the six children in field order and either returns
 * a complete binding or throws. Because of this, code holding a binding can read any field without
 * checking for null, and getRoot gives the view to add to a container or return from a
 * view-creation callback.
 */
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
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

/**
 * All view fields are final and set once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
public final class ExcellentDriverAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressView pvHarshAcc;

  @NonNull
  public final CircularProgressView pvHarshBreak;

  @NonNull
  public final CircularProgressView pvHarshOS;

  @NonNull
  public final CircularProgressView pvHarshRashTurn;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvVehicleName;

  private ExcellentDriverAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView pvHarshAcc, @NonNull CircularProgressView pvHarshBreak,
      @NonNull CircularProgressView pvHarshOS, @NonNull CircularProgressView pvHarshRashTurn,
      @NonNull TextView tvDriverName, @NonNull TextView tvVehicleName) {
    this.rootView = rootView;
    this.pvHarshAcc = pvHarshAcc;
    this.pvHarshBreak = pvHarshBreak;
    this.pvHarshOS = pvHarshOS;
    this.pvHarshRashTurn = pvHarshRashTurn;
    this.tvDriverName = tvDriverName;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcellentDriverAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcellentDriverAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, which
    // calls addView on parent, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.excellent_driver_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcellentDriverAdapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order pvHarshAcc, pvHarshBreak, pvHarshOS, pvHarshRashTurn, tvDriverName,
    // tvVehicleName. If several are absent, only the first in this order appears in the exception.
    missingId: {
      id = R.id.pvHarshAcc;
      CircularProgressView pvHarshAcc = ViewBindings.findChildViewById(rootView, id);
      if (pvHarshAcc == null) {
        break missingId;
      }

      id = R.id.pvHarshBreak;
      CircularProgressView pvHarshBreak = ViewBindings.findChildViewById(rootView, id);
      if (pvHarshBreak == null) {
        break missingId;
      }

      id = R.id.pvHarshOS;
      CircularProgressView pvHarshOS = ViewBindings.findChildViewById(rootView, id);
      if (pvHarshOS == null) {
        break missingId;
      }

      id = R.id.pvHarshRashTurn;
      CircularProgressView pvHarshRashTurn = ViewBindings.findChildViewById(rootView, id);
      if (pvHarshRashTurn == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view error.
      return new ExcellentDriverAdapterBinding((LinearLayout) rootView, pvHarshAcc, pvHarshBreak,
          pvHarshOS, pvHarshRashTurn, tvDriverName, tvVehicleName);
    }
    // getResourceName gives the qualified package:type/entry form of the id, so the message names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
