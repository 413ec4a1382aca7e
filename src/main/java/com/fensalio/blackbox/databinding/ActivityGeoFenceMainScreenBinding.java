package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Binds the geofencing hub: manage fences, add a fence and the violation report.
 */
public final class ActivityGeoFenceMainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvManage;

  @NonNull
  public final CardView cvSetFence;

  @NonNull
  public final CardView cvVoilationReport;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private; bind is the only caller and passes views it has already checked, so all four fields
   * are non-null.
   */
  private ActivityGeoFenceMainScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvManage, @NonNull CardView cvSetFence, @NonNull CardView cvVoilationReport,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.cvManage = cvManage;
    this.cvSetFence = cvSetFence;
    this.cvVoilationReport = cvVoilationReport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeoFenceMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeoFenceMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_geo_fence_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeoFenceMainScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups decides which id the error names when several are missing: cvManage
      // first, toolbar last.
      id = R.id.cvManage;
      CardView cvManage = ViewBindings.findChildViewById(rootView, id);
      if (cvManage == null) {
        break missingId;
      }

      id = R.id.cvSetFence;
      CardView cvSetFence = ViewBindings.findChildViewById(rootView, id);
      if (cvSetFence == null) {
        break missingId;
      }

      id = R.id.cvVoilationReport;
      CardView cvVoilationReport = ViewBindings.findChildViewById(rootView, id);
      if (cvVoilationReport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is validated by its own bind, which throws for views missing inside it
      // before the cast below runs.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGeoFenceMainScreenBinding((LinearLayout) rootView, cvManage, cvSetFence,
          cvVoilationReport, binding_toolbar);
    }
    // Reached only through a break; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
