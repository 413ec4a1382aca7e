package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Binds the violation detail screen: the list of one vehicle's fence events.
 */
public final class ActivityGeaoFenceVoilationReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView geofenceDetailslist;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private; only bind builds instances, and only after both views are found, so neither field is
   * ever null.
   */
  private ActivityGeaoFenceVoilationReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView geofenceDetailslist, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.geofenceDetailslist = geofenceDetailslist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeaoFenceVoilationReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeaoFenceVoilationReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_geao_fence_voilation_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeaoFenceVoilationReportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the toolbar, so when both are missing the error names
      // geofenceDetailslist.
      id = R.id.geofenceDetailslist;
      RecyclerView geofenceDetailslist = ViewBindings.findChildViewById(rootView, id);
      if (geofenceDetailslist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A view missing inside the toolbar include is reported by ToolbarLayoutBinding.bind, not by
      // this method.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // ClassCastException if the root element of the layout is not a LinearLayout.
      return new ActivityGeaoFenceVoilationReportDetailBinding((LinearLayout) rootView,
          geofenceDetailslist, binding_toolbar);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
