/*
 * Binds the fuel_filling_adapter layout: a ConstraintLayout root holding a CardView, two
 * ImageViews and three text views, one of them an AppCompatTextView. Both inflate overloads end in
 * bind. bind finds all six children beneath the root and returns a binding only when every one
 * exists, otherwise throwing with the missing id's name. Fields keep the exact view classes used
 * in the layout, so callers get class-specific methods, for example card properties on
 * cvMainLayout, without casting.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class FuelFillingAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMainLayout;

  @NonNull
  public final ImageView ivGraph;

  /**
   * Declared as an ImageView despite the tv prefix, so only image-view methods are available on
   * it.
   */
  @NonNull
  public final ImageView tvDetails;

  @NonNull
  public final TextView tvFillingCount;

  @NonNull
  public final TextView tvFillingQuantity;

  /**
   * Typed as AppCompatTextView, a TextView subclass, so AppCompat-specific text methods can be
   * called without a cast.
   */
  @NonNull
  public final AppCompatTextView tvVehicleName;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private FuelFillingAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMainLayout, @NonNull ImageView ivGraph, @NonNull ImageView tvDetails,
      @NonNull TextView tvFillingCount, @NonNull TextView tvFillingQuantity,
      @NonNull AppCompatTextView tvVehicleName) {
    this.rootView = rootView;
    this.cvMainLayout = cvMainLayout;
    this.ivGraph = ivGraph;
    this.tvDetails = tvDetails;
    this.tvFillingCount = tvFillingCount;
    this.tvFillingQuantity = tvFillingQuantity;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelFillingAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelFillingAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false builds ConstraintLayout layout params suited to parent
    // without adding the view. The later addView means parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fuel_filling_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelFillingAdapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go cvMainLayout, ivGraph, tvDetails, tvFillingCount, tvFillingQuantity,
    // tvVehicleName. A failure stops the remaining searches, and only the first missing id is
    // reported.
    missingId: {
      id = R.id.cvMainLayout;
      CardView cvMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvMainLayout == null) {
        break missingId;
      }

      id = R.id.ivGraph;
      ImageView ivGraph = ViewBindings.findChildViewById(rootView, id);
      if (ivGraph == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      ImageView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvFillingCount;
      TextView tvFillingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFillingCount == null) {
        break missingId;
      }

      id = R.id.tvFillingQuantity;
      TextView tvFillingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvFillingQuantity == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      // findChildViewById returns the found view cast to the variable's type, so a layout view of
      // a different class here would make the assignment throw ClassCastException.
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new FuelFillingAdapterBinding((ConstraintLayout) rootView, cvMainLayout, ivGraph,
          tvDetails, tvFillingCount, tvFillingQuantity, tvVehicleName);
    }
    // After a break, id identifies the failed lookup. A missing ivGraph, for example, gives a
    // message naming its id/ivGraph resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
