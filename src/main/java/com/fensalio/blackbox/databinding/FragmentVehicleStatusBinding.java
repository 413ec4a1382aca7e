/*
 * Binds the fragment_vehicle_status layout, whose root is a FrameLayout with no child views
 * exposed as fields. inflate creates the tree and bind simply wraps the root, so getRoot is the
 * only access the binding offers.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensalio.blackbox.R;

public final class FragmentVehicleStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentVehicleStatusBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is done by addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleStatusBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else to fail on a null root, so this explicit check
    // raises the error early.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentVehicleStatusBinding((FrameLayout) rootView);
  }
}
