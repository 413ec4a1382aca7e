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

/**
 * Binds the custom date range panel (custom_date_layout, included as llCustomDateRange); its root
 * is customeDate.
 */
public final class CustomDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAppy;

  @NonNull
  public final LinearLayout customeDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; bind calls it only once all five looked-up views are found.
   */
  private CustomDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAppy,
      @NonNull LinearLayout customeDate, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnAppy = btnAppy;
    this.customeDate = customeDate;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the panel root, not the parent; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.custom_date_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the first missing view in this order.
    missingId: {
      id = R.id.btnAppy;
      TextView btnAppy = ViewBindings.findChildViewById(rootView, id);
      if (btnAppy == null) {
        break missingId;
      }

      // customeDate is the root itself, taken by cast, since the child lookups search only beneath
      // the root and would not find it.
      LinearLayout customeDate = (LinearLayout) rootView;

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new CustomDateLayoutBinding((LinearLayout) rootView, btnAppy, customeDate, tvEndDate,
          tvEndTime, tvStartDate, tvStartTime);
    }
    // Names the missing view, e.g. com.fensalio.blackbox:id/tvEndTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
