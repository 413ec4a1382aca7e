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
 * Binds R.layout.activity_fleet_reports_dashboard: the reports hub, one card per report.
 */
public final class ActivityFleetReportsDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvConsolidateVoilationReport;

  @NonNull
  public final CardView cvDistanceReport;

  @NonNull
  public final CardView cvOverSpeedReport;

  @NonNull
  public final CardView cvStoppageReport;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already found every view; no field of a
   * built binding is null.
   */
  private ActivityFleetReportsDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvConsolidateVoilationReport, @NonNull CardView cvDistanceReport,
      @NonNull CardView cvOverSpeedReport, @NonNull CardView cvStoppageReport,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.cvConsolidateVoilationReport = cvConsolidateVoilationReport;
    this.cvDistanceReport = cvDistanceReport;
    this.cvOverSpeedReport = cvOverSpeedReport;
    this.cvStoppageReport = cvStoppageReport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFleetReportsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFleetReportsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a parent supply layout params while attachment stays with this method;
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_fleet_reports_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFleetReportsDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing, so after a break id names the first missing view in this
    // order and later views go unchecked.
    missingId: {
      id = R.id.cvConsolidateVoilationReport;
      CardView cvConsolidateVoilationReport = ViewBindings.findChildViewById(rootView, id);
      if (cvConsolidateVoilationReport == null) {
        break missingId;
      }

      id = R.id.cvDistanceReport;
      CardView cvDistanceReport = ViewBindings.findChildViewById(rootView, id);
      if (cvDistanceReport == null) {
        break missingId;
      }

      id = R.id.cvOverSpeedReport;
      CardView cvOverSpeedReport = ViewBindings.findChildViewById(rootView, id);
      if (cvOverSpeedReport == null) {
        break missingId;
      }

      id = R.id.cvStoppageReport;
      CardView cvStoppageReport = ViewBindings.findChildViewById(rootView, id);
      if (cvStoppageReport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound through its own bind, which throws for anything missing
      // inside it.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFleetReportsDashboardBinding((LinearLayout) rootView,
          cvConsolidateVoilationReport, cvDistanceReport, cvOverSpeedReport, cvStoppageReport,
          binding_toolbar);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
