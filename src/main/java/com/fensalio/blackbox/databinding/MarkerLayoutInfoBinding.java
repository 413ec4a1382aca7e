/*
 * Binds the marker_layout_info layout: a LinearLayout root with four TextViews for date and time,
 * location, speed and distance covered. bind resolves them by id in that order and either returns
 * a fully populated binding or throws for the first missing one; both inflate overloads end in
 * bind.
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
public final class MarkerLayoutInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids as written, so DateAndTime, Location and Speed begin with
   * capitals like type names; Location is a TextView, and the locals of the same names in bind are
   * TextViews too.
   */
  @NonNull
  public final TextView DateAndTime;

  @NonNull
  public final TextView Location;

  @NonNull
  public final TextView Speed;

  @NonNull
  public final TextView distanceCovered;

  private MarkerLayoutInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView DateAndTime,
      @NonNull TextView Location, @NonNull TextView Speed, @NonNull TextView distanceCovered) {
    this.rootView = rootView;
    this.DateAndTime = DateAndTime;
    this.Location = Location;
    this.Speed = Speed;
    this.distanceCovered = distanceCovered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLayoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLayoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root; when attachToParent is true it
    // is added to the parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.marker_layout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLayoutInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // With DateAndTime and Location present but Speed missing, id holds the Speed id when the
      // block breaks, so the message names Speed and distanceCovered is never looked up.
      id = R.id.DateAndTime;
      TextView DateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (DateAndTime == null) {
        break missingId;
      }

      id = R.id.Location;
      TextView Location = ViewBindings.findChildViewById(rootView, id);
      if (Location == null) {
        break missingId;
      }

      id = R.id.Speed;
      TextView Speed = ViewBindings.findChildViewById(rootView, id);
      if (Speed == null) {
        break missingId;
      }

      id = R.id.distanceCovered;
      TextView distanceCovered = ViewBindings.findChildViewById(rootView, id);
      if (distanceCovered == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children are found, so a root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new MarkerLayoutInfoBinding((LinearLayout) rootView, DateAndTime, Location, Speed,
          distanceCovered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
