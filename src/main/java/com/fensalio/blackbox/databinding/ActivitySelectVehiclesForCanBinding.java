package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * View binding for the CAN purchase screen: the vehicle list, Submit, and the payment panel
 * with its totals.
 */
public final class ActivitySelectVehiclesForCanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView gstAmount;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payNow;

  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView totalAMount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final RecyclerView vehicleList;

  private ActivitySelectVehiclesForCanBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull TextView grandTotal, @NonNull TextView gstAmount,
      @NonNull LinearLayout payLayout, @NonNull TextView payNow,
      @NonNull ProgressBarBinding progress, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView totalAMount, @NonNull TextView tvSubmit,
      @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.grandTotal = grandTotal;
    this.gstAmount = gstAmount;
    this.payLayout = payLayout;
    this.payNow = payNow;
    this.progress = progress;
    this.toolbar = toolbar;
    this.totalAMount = totalAMount;
    this.tvSubmit = tvSubmit;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVehiclesForCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVehiclesForCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while attachToRoot false keeps the returned
    // view the layout root. With true, inflate would return parent, and bind would search the
    // wrong view for these ids.
    View root = inflater.inflate(R.layout.activity_select_vehicles_for_can, parent, false);
    // attachToParent true needs a non-null parent. With null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVehiclesForCanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.grandTotal;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.gstAmount;
      TextView gstAmount = ViewBindings.findChildViewById(rootView, id);
      if (gstAmount == null) {
        break missingId;
      }

      id = R.id.payLayout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payNow;
      TextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is an included layout, so it is fetched as a plain View and passed to
      // ProgressBarBinding.bind, which checks its own children. If one of those is absent, that
      // nested bind throws before toolbar and the later ids here are checked.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.totalAMount;
      TextView totalAMount = ViewBindings.findChildViewById(rootView, id);
      if (totalAMount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vehicleList;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // RelativeLayout; any other root throws ClassCastException.
      return new ActivitySelectVehiclesForCanBinding((RelativeLayout) rootView, cancel, grandTotal,
          gstAmount, payLayout, payNow, binding_progress, binding_toolbar, totalAMount, tvSubmit,
          vehicleList);
    }
    // The message uses the resource name rather than the number, e.g.
    // com.fensalio.blackbox:id/cancel when cancel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
