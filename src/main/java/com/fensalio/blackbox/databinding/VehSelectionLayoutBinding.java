/*
 * Gives typed access to the views of the veh_selection_layout resource. inflate builds the tree
 * from that layout and passes its root to bind. bind finds each required child by id and hands
 * them all to the private constructor, so either every field is filled or no binding is made. The
 * root FrameLayout is held twice: privately for getRoot and as the public fLayout. A child that
 * cannot be found ends binding with a NullPointerException naming its id.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class VehSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AutoCompleteTextView spVehicles;

  @NonNull
  public final LinearLayout toolbar1;

  private VehSelectionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull TextView cancel,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout fLayout,
      @NonNull RecyclerView list, @NonNull AutoCompleteTextView spVehicles,
      @NonNull LinearLayout toolbar1) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.cancel = cancel;
    this.coordinator = coordinator;
    this.fLayout = fLayout;
    this.list = list;
    this.spVehicles = spVehicles;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater give the root its layout params; attaching is done
    // separately, so bind always gets this layout's own root. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.veh_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehSelectionLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the labeled block, id still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // fLayout is the root itself, taken by cast instead of lookup, so it has no null check; a
      // root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout fLayout = (FrameLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.spVehicles;
      AutoCompleteTextView spVehicles = ViewBindings.findChildViewById(rootView, id);
      if (spVehicles == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      LinearLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      return new VehSelectionLayoutBinding((FrameLayout) rootView, bottomSheetLayout, cancel,
          coordinator, fLayout, list, spVehicles, toolbar1);
    }
    // Reached only by a break: if list is absent, id is R.id.list and the message ends with
    // "<package>:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
