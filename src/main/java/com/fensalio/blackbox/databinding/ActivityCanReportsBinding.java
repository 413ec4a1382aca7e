package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * View binding for the CAN reports menu: the toolbar and one card per CAN report.
 */
public final class ActivityCanReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvConsolidateReport;

  @NonNull
  public final CardView cvEngTemp;

  @NonNull
  public final CardView cvEngWorkingHours;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityCanReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvConsolidateReport, @NonNull CardView cvEngTemp,
      @NonNull CardView cvEngWorkingHours, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.cvConsolidateReport = cvConsolidateReport;
    this.cvEngTemp = cvEngTemp;
    this.cvEngWorkingHours = cvEngWorkingHours;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent supplies only LayoutParams. addView below does the
    // attach.
    View root = inflater.inflate(R.layout.activity_can_reports, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of activity_can_reports, or the final cast fails.
   */
  @NonNull
  public static ActivityCanReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The first id not found ends the search, so later ones go unchecked.
      id = R.id.cvConsolidateReport;
      CardView cvConsolidateReport = ViewBindings.findChildViewById(rootView, id);
      if (cvConsolidateReport == null) {
        break missingId;
      }

      id = R.id.cvEngTemp;
      CardView cvEngTemp = ViewBindings.findChildViewById(rootView, id);
      if (cvEngTemp == null) {
        break missingId;
      }

      id = R.id.cvEngWorkingHours;
      CardView cvEngWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (cvEngWorkingHours == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound by its own binding, which can throw for its own children.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityCanReportsBinding((RelativeLayout) rootView, cvConsolidateReport,
          cvEngTemp, cvEngWorkingHours, binding_toolbar);
    }
    // id still names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
