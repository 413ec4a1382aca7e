/*
 * Binds vehiclestatus_layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensalio.blackbox.R;

public final class VehiclestatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private VehiclestatusLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclestatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclestatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehiclestatus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclestatusLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a
    // NullPointerException named after the parameter instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, bind only casts; a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new VehiclestatusLayoutBinding((ConstraintLayout) rootView);
  }
}
