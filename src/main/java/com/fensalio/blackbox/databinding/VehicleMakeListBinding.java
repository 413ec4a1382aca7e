/*
 * Gives typed access to the vehicle_make_list resource. inflate builds that layout, and bind finds
 * the checkedImageMake image and the selectedMake text under its root LinearLayout. The root is
 * held both privately for getRoot and as the public main. Binding fills every field or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class VehicleMakeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImageMake;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView selectedMake;

  private VehicleMakeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedImageMake, @NonNull LinearLayout main,
      @NonNull TextView selectedMake) {
    this.rootView = rootView;
    this.checkedImageMake = checkedImageMake;
    this.main = main;
    this.selectedMake = selectedMake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleMakeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleMakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToParent decides attaching separately and
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.vehicle_make_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleMakeListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the missing view, for example
    // R.id.selectedMake when only that one is absent.
    int id;
    missingId: {
      id = R.id.checkedImageMake;
      ImageView checkedImageMake = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageMake == null) {
        break missingId;
      }

      // main is the root cast rather than looked up, so it cannot be missing; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.selectedMake;
      TextView selectedMake = ViewBindings.findChildViewById(rootView, id);
      if (selectedMake == null) {
        break missingId;
      }

      return new VehicleMakeListBinding((LinearLayout) rootView, checkedImageMake, main,
          selectedMake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
