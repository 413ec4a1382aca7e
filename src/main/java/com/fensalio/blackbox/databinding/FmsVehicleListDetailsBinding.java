/*
 * Binds the fms_vehicle_list_details layout: a LinearLayout root with one ImageView (ivAction) and
 * four TextViews for due date, remarks, renewal type and status. inflate creates the tree from the
 * layout resource and delegates to bind. bind looks up each child under the root and builds the
 * binding only when all five exist; otherwise it throws naming the first one missing. getRoot
 * exposes the root for attaching or returning to a container.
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

public final class FmsVehicleListDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRenewalType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private constructor, reached only from bind once all five children have been checked as
   * non-null.
   */
  private FmsVehicleListDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
      @NonNull TextView tvDueDate, @NonNull TextView tvRemarks, @NonNull TextView tvRenewalType,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvDueDate = tvDueDate;
    this.tvRemarks = tvRemarks;
    this.tvRenewalType = tvRenewalType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmsVehicleListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent-derived layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmsVehicleListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching that
    // parent. The explicit addView that follows needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fms_vehicle_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmsVehicleListDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Children are looked up in the order ivAction, tvDueDate, tvRemarks, tvRenewalType, tvStatus,
    // and the first one not found ends the block.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvRenewalType;
      TextView tvRenewalType = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FmsVehicleListDetailsBinding((LinearLayout) rootView, ivAction, tvDueDate,
          tvRemarks, tvRenewalType, tvStatus);
    }
    // id holds the value set just before the failed lookup. A missing tvRemarks, for example, is
    // reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
