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
 * View binding for the customer care screen: the call-us, service-request and AIS helpline entries,
 * the AIS entry's row (hidden until the care number arrives), the included toolbar and progress
 * layout.
 */
public final class ActivityCustomerCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aisLayout;

  @NonNull
  public final ProgressBarBinding llProgressLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCallAisUs;

  @NonNull
  public final TextView tvCallUs;

  @NonNull
  public final TextView tvServiceRequest;

  private ActivityCustomerCareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aisLayout, @NonNull ProgressBarBinding llProgressLayout,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvCallAisUs,
      @NonNull TextView tvCallUs, @NonNull TextView tvServiceRequest) {
    this.rootView = rootView;
    this.aisLayout = aisLayout;
    this.llProgressLayout = llProgressLayout;
    this.toolbar = toolbar;
    this.tvCallAisUs = tvCallAisUs;
    this.tvCallUs = tvCallUs;
    this.tvServiceRequest = tvServiceRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, not the parent; the parent is
    // passed only so the root's layout params resolve against it.
    View root = inflater.inflate(R.layout.activity_customer_care, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCareBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in this order, and the first one not found is the one reported below;
    // lookups after it are never tried.
    missingId: {
      id = R.id.aisLayout;
      LinearLayout aisLayout = ViewBindings.findChildViewById(rootView, id);
      if (aisLayout == null) {
        break missingId;
      }

      id = R.id.llProgressLayout;
      View llProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressLayout == null) {
        break missingId;
      }
      // The included progress layout is bound by its own binding class, which can throw for one of
      // its own children before any later lookup here runs.
      ProgressBarBinding binding_llProgressLayout = ProgressBarBinding.bind(llProgressLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvCallAisUs;
      TextView tvCallAisUs = ViewBindings.findChildViewById(rootView, id);
      if (tvCallAisUs == null) {
        break missingId;
      }

      id = R.id.tvCallUs;
      TextView tvCallUs = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUs == null) {
        break missingId;
      }

      id = R.id.tvServiceRequest;
      TextView tvServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequest == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityCustomerCareBinding((LinearLayout) rootView, aisLayout,
          binding_llProgressLayout, binding_toolbar, tvCallAisUs, tvCallUs, tvServiceRequest);
    }
    // id still holds the failed lookup, so the message gives its full resource name, such as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
