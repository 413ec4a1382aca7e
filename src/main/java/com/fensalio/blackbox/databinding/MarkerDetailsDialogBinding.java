/*
 * Binds the marker_details_dialog layout: a LinearLayout root with eight TextViews, four label
 * views and four value views, one pair each for duration, location, start date and stop date.
 * Callers obtain the binding from inflate or bind and then read the public fields. bind either
 * fills all eight or throws, and the constructor is private, so no field of a returned binding is
 * null.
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

@SuppressWarnings("unused")
public final class MarkerDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight child fields share the type TextView, so a constructor argument swapped with another
   * still compiles and would bind a field to the wrong view; field order, constructor parameters,
   * lookups and the constructor call in bind must stay aligned.
   */
  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView textViewStopDate;

  @NonNull
  public final TextView valueViewDuration;

  @NonNull
  public final TextView valueViewLocation;

  @NonNull
  public final TextView valueViewStartDate;

  @NonNull
  public final TextView valueViewStopDate;

  private MarkerDetailsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDuration, @NonNull TextView textViewLocation,
      @NonNull TextView textViewStartDate, @NonNull TextView textViewStopDate,
      @NonNull TextView valueViewDuration, @NonNull TextView valueViewLocation,
      @NonNull TextView valueViewStartDate, @NonNull TextView valueViewStopDate) {
    this.rootView = rootView;
    this.textViewDuration = textViewDuration;
    this.textViewLocation = textViewLocation;
    this.textViewStartDate = textViewStartDate;
    this.textViewStopDate = textViewStopDate;
    this.valueViewDuration = valueViewDuration;
    this.valueViewLocation = valueViewLocation;
    this.valueViewStartDate = valueViewStartDate;
    this.valueViewStopDate = valueViewStopDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the inflated root, not the parent, reaches bind;
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.marker_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerDetailsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The eight lookups run in a fixed order, labels first and then values. If valueViewLocation
      // and valueViewStopDate are both absent, only valueViewLocation is reported, since its
      // failure at the sixth step breaks out before the eighth runs.
      id = R.id.textViewDuration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewStartDate;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.textViewStopDate;
      TextView textViewStopDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStopDate == null) {
        break missingId;
      }

      id = R.id.valueViewDuration;
      TextView valueViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (valueViewDuration == null) {
        break missingId;
      }

      id = R.id.valueViewLocation;
      TextView valueViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (valueViewLocation == null) {
        break missingId;
      }

      id = R.id.valueViewStartDate;
      TextView valueViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (valueViewStartDate == null) {
        break missingId;
      }

      id = R.id.valueViewStopDate;
      TextView valueViewStopDate = ViewBindings.findChildViewById(rootView, id);
      if (valueViewStopDate == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new MarkerDetailsDialogBinding((LinearLayout) rootView, textViewDuration,
          textViewLocation, textViewStartDate, textViewStopDate, valueViewDuration,
          valueViewLocation, valueViewStartDate, valueViewStopDate);
    }
    // The message joins the fixed prefix with the resource name of whichever id was assigned last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
