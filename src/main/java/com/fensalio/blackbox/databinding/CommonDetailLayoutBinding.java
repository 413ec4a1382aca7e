/*
 * Exposes the fifteen required views of common_detail_layout as public final fields of one object:
 * a CardView, five LinearLayouts, two ImageViews and seven TextViews. inflate builds the tree and
 * forwards its root to bind. bind looks up each id under that root in the order the constructor
 * takes them; once all are found, it casts the root to LinearLayout and constructs the binding.
 * The object keeps only these references, so what it shows is whatever state the views themselves
 * hold.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class CommonDetailLayoutBinding implements ViewBinding {
  /**
   * Private so it is read only through getRoot, which returns LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvLiveStatus;

  @NonNull
  public final LinearLayout distance;

  @NonNull
  public final TextView fenceName;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final LinearLayout startTime;

  @NonNull
  public final LinearLayout stopDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStopDateTime;

  @NonNull
  public final TextView tvTemp;

  /**
   * Private: instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private CommonDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvLiveStatus, @NonNull LinearLayout distance, @NonNull TextView fenceName,
      @NonNull ImageView ivStatus, @NonNull ImageView ivTemp, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llTemp, @NonNull LinearLayout startTime,
      @NonNull LinearLayout stopDate, @NonNull TextView tvDistance, @NonNull TextView tvLocation,
      @NonNull TextView tvStartDateTime, @NonNull TextView tvStatus,
      @NonNull TextView tvStopDateTime, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.cvLiveStatus = cvLiveStatus;
    this.distance = distance;
    this.fenceName = fenceName;
    this.ivStatus = ivStatus;
    this.ivTemp = ivTemp;
    this.llStatus = llStatus;
    this.llTemp = llTemp;
    this.startTime = startTime;
    this.stopDate = stopDate;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvStartDateTime = tvStartDateTime;
    this.tvStatus = tvStatus;
    this.tvStopDateTime = tvStopDateTime;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached and its XML
    // layout_ attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which is the view bind must receive, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.common_detail_layout, parent, false);
    // Attaching happens here instead; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups follow, each setting id first. The first null breaks out with id naming that
    // view, so later ids are not checked even if they are also missing.
    missingId: {
      id = R.id.cvLiveStatus;
      CardView cvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveStatus == null) {
        break missingId;
      }

      id = R.id.distance;
      // distance is a LinearLayout container, separate from the tvDistance TextView looked up
      // later; both must exist.
      LinearLayout distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.fenceName;
      TextView fenceName = ViewBindings.findChildViewById(rootView, id);
      if (fenceName == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivTemp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTemp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.startTime;
      LinearLayout startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stopDate;
      LinearLayout stopDate = ViewBindings.findChildViewById(rootView, id);
      if (stopDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStartDateTime;
      TextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStopDateTime;
      TextView tvStopDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDateTime == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Only reached with all fifteen views found; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new CommonDetailLayoutBinding((LinearLayout) rootView, cvLiveStatus, distance,
          fenceName, ivStatus, ivTemp, llStatus, llTemp, startTime, stopDate, tvDistance,
          tvLocation, tvStartDateTime, tvStatus, tvStopDateTime, tvTemp);
    }
    // For example, a layout that has every view except tvTemp passes the first fourteen checks and
    // breaks at the last one, and the message names tvTemp's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
