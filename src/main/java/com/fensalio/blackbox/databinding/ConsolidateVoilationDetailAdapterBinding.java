/*
 * Binds the four text views of the consolidate_voilation_detail_adapter layout, which has a
 * ConstraintLayout root, to typed fields. The inflate overloads build the view tree and pass it to
 * bind, and a caller can also pass an already inflated view straight to bind. Both paths run the
 * same lookups, and a missing view ends in an exception rather than a partly filled binding.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class ConsolidateVoilationDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvVoilationType;

  private ConsolidateVoilationDetailAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvDriverName, @NonNull TextView tvLocation,
      @NonNull TextView tvVoilationType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDriverName = tvDriverName;
    this.tvLocation = tvLocation;
    this.tvVoilationType = tvVoilationType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsolidateVoilationDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidateVoilationDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout's own root, which is what
    // bind expects; the parent is used only for layout params, and with attachToParent true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.consolidate_voilation_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsolidateVoilationDetailAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so when a break leaves the block, id still
    // holds the first view that was not found, in the order tvDate, tvDriverName, tvLocation,
    // tvVoilationType.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvVoilationType;
      TextView tvVoilationType = ViewBindings.findChildViewById(rootView, id);
      if (tvVoilationType == null) {
        break missingId;
      }

      return new ConsolidateVoilationDetailAdapterBinding((ConstraintLayout) rootView, tvDate,
          tvDriverName, tvLocation, tvVoilationType);
    }
    // getResourceName turns the numeric id into its resource name, so the message ends in
    // something like id/tvLocation when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
