/*
 * Gives typed access to the views of the vehicle_alert_adapter resource. inflate builds that
 * layout, and bind collects its icon and text children for the private constructor. The root
 * LinearLayoutCompat serves both getRoot and the public llLayout. Binding either fills every field
 * or throws a NullPointerException naming the first missing id.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class VehicleAlertAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llLayout;

  @NonNull
  public final TextView tvAlertText;

  private VehicleAlertAdapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayoutCompat llLayout,
      @NonNull TextView tvAlertText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llLayout = llLayout;
    this.tvAlertText = tvAlertText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleAlertAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleAlertAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only, without attaching, so bind always
    // receives this layout's root; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_alert_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleAlertAdapterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llLayout is the root cast rather than a child lookup, so it needs no null check.
      LinearLayoutCompat llLayout = (LinearLayoutCompat) rootView;

      id = R.id.tvAlertText;
      TextView tvAlertText = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertText == null) {
        break missingId;
      }

      return new VehicleAlertAdapterBinding((LinearLayoutCompat) rootView, ivIcon, llLayout,
          tvAlertText);
    }
    // With ivIcon present but tvAlertText absent, id is R.id.tvAlertText here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
