/*
 * Inflates the overspeed_alertadapter layout and holds typed references to its RelativeLayout root
 * and five children: a button, a text field, a switch, a TubeSpeedometer gauge and a label. Both
 * inflate methods end in bind, which can also be called on a view inflated elsewhere. bind finds
 * each child by id and only then calls the private constructor. Every field is final and set once
 * from non-null lookups, so a returned binding never holds a null view; a layout lacking any
 * required id makes bind throw instead.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.fensalio.blackbox.R;

@SuppressWarnings("ALL")
public final class OverspeedAlertadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSetSpeed;

  @NonNull
  public final EditText edSetSpeed;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TubeSpeedometer tubeSpeedometer;

  @NonNull
  public final TextView tvVehName;

  private OverspeedAlertadapterBinding(@NonNull RelativeLayout rootView, @NonNull Button btSetSpeed,
      @NonNull EditText edSetSpeed, @NonNull SwitchCompat switch1,
      @NonNull TubeSpeedometer tubeSpeedometer, @NonNull TextView tvVehName) {
    this.rootView = rootView;
    this.btSetSpeed = btSetSpeed;
    this.edSetSpeed = edSetSpeed;
    this.switch1 = switch1;
    this.tubeSpeedometer = tubeSpeedometer;
    this.tvVehName = tvVehName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverspeedAlertadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverspeedAlertadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added afterwards, so bind always receives
    // the inflated root rather than the parent. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.overspeed_alertadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverspeedAlertadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btSetSpeed;
      // Lookups run in a fixed order, so if both btSetSpeed and tvVehName are absent, the
      // exception names btSetSpeed.
      Button btSetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btSetSpeed == null) {
        break missingId;
      }

      id = R.id.edSetSpeed;
      EditText edSetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (edSetSpeed == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tubeSpeedometer;
      TubeSpeedometer tubeSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (tubeSpeedometer == null) {
        break missingId;
      }

      id = R.id.tvVehName;
      TextView tvVehName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new OverspeedAlertadapterBinding((RelativeLayout) rootView, btSetSpeed, edSetSpeed,
          switch1, tubeSpeedometer, tvVehName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
