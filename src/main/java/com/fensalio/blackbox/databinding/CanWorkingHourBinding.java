/*
 * Connects the seven required views of the can_working_hour layout to public final fields. inflate
 * builds the tree and forwards its root to bind. bind looks the ids up in a fixed order and stops
 * at the first one that is absent; otherwise it hands every view, plus the LinearLayoutCompat
 * root, to the private constructor. The resulting object cannot be changed and exposes only the
 * references it was given.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class CanWorkingHourBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvMainLayout;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageView ivGraph;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvOffTime;

  @NonNull
  public final AppCompatTextView tvOnTime;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  private CanWorkingHourBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvMainLayout, @NonNull ImageView ivDetails, @NonNull ImageView ivGraph,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvOffTime,
      @NonNull AppCompatTextView tvOnTime, @NonNull AppCompatTextView tvVehicleName) {
    this.rootView = rootView;
    this.cvMainLayout = cvMainLayout;
    this.ivDetails = ivDetails;
    this.ivGraph = ivGraph;
    this.tvDuration = tvDuration;
    this.tvOffTime = tvOffTime;
    this.tvOnTime = tvOnTime;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CanWorkingHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanWorkingHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.can_working_hour, parent, false);
    // The root is attached after inflation only when the flag asks for it; parent must then be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanWorkingHourBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor arguments; the first null result leaves id
    // set to that view's id, and that id decides the error message.
    missingId: {
      id = R.id.cvMainLayout;
      CardView cvMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvMainLayout == null) {
        break missingId;
      }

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

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvOffTime;
      AppCompatTextView tvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime == null) {
        break missingId;
      }

      id = R.id.tvOnTime;
      AppCompatTextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      return new CanWorkingHourBinding((LinearLayoutCompat) rootView, cvMainLayout, ivDetails,
          ivGraph, tvDuration, tvOffTime, tvOnTime, tvVehicleName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tvOnTime, for instance, yields a message ending in id/tvOnTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
