/*
 * Wraps one overspeed entry layout in an object with a typed field for its root LinearLayout, a
 * CardView, a CircularProgressView and six text views. inflate creates the view tree and passes it
 * to bind. bind looks up all eight children in a fixed order and calls the private constructor
 * only after each has been found, so every public field of a returned binding refers to a real
 * view. Callers fill the text views and the progress view through these fields, and use getRoot to
 * reach the whole entry.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

public final class OverspeedAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvLiveStatus;

  @NonNull
  public final CircularProgressView pvOStimes;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvOverspeedCount;

  @NonNull
  public final TextView tvVehNum;

  @NonNull
  public final TextView tvoverseedLimit;

  /**
   * Six of the parameters are TextViews in a row, so a swap among tvDetails, tvDuration,
   * tvMaxSpeed, tvOverspeedCount, tvVehNum and tvoverseedLimit would compile and wire the wrong
   * view to the wrong field. The call in bind must keep this exact order.
   */
  private OverspeedAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvLiveStatus, @NonNull CircularProgressView pvOStimes,
      @NonNull TextView tvDetails, @NonNull TextView tvDuration, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvOverspeedCount, @NonNull TextView tvVehNum,
      @NonNull TextView tvoverseedLimit) {
    this.rootView = rootView;
    this.cvLiveStatus = cvLiveStatus;
    this.pvOStimes = pvOStimes;
    this.tvDetails = tvDetails;
    this.tvDuration = tvDuration;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvOverspeedCount = tvOverspeedCount;
    this.tvVehNum = tvVehNum;
    this.tvoverseedLimit = tvoverseedLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverspeedAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverspeedAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. An attachToParent of true is handled by the addView
    // below and needs a non-null parent, while false leaves placement to the caller.
    View root = inflater.inflate(R.layout.overspeed_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverspeedAdapterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup runs only if every earlier one succeeded, so later children are never searched
      // once one is missing.
      id = R.id.cvLiveStatus;
      CardView cvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveStatus == null) {
        break missingId;
      }

      id = R.id.pvOStimes;
      // The variable's type fixes the expected view class. A view with this ID that is not a
      // CircularProgressView throws ClassCastException, not the missing-view exception.
      CircularProgressView pvOStimes = ViewBindings.findChildViewById(rootView, id);
      if (pvOStimes == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // For example, if cvLiveStatus, pvOStimes, tvDetails and tvDuration are found but tvMaxSpeed
      // is not, the search stops here after five lookups, and tvOverspeedCount, tvVehNum and
      // tvoverseedLimit are never looked up.
      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvOverspeedCount;
      TextView tvOverspeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverspeedCount == null) {
        break missingId;
      }

      id = R.id.tvVehNum;
      TextView tvVehNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVehNum == null) {
        break missingId;
      }

      // This is the eighth and last check, so passing it means every field of the binding will be
      // set to a view that exists.
      id = R.id.tvoverseedLimit;
      TextView tvoverseedLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvoverseedLimit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is the only type check applied to the root view
      // itself.
      return new OverspeedAdapterBinding((LinearLayout) rootView, cvLiveStatus, pvOStimes,
          tvDetails, tvDuration, tvMaxSpeed, tvOverspeedCount, tvVehNum, tvoverseedLimit);
    }
    // id holds the first child that was not found. In the tvMaxSpeed example above, the message
    // ends with the full resource name of tvMaxSpeed, even if later children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
