package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Holds the views of R.layout.activity_smsrecharge: the SMS counts, the packs and the pay button.
 */
public final class ActivitySmsrechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ConsumedMsgs;

  @NonNull
  public final RecyclerView plansList;

  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final TextView RemainingMsgs;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView toolbar;

  private ActivitySmsrechargeBinding(@NonNull FrameLayout rootView, @NonNull TextView ConsumedMsgs,
      @NonNull RecyclerView plansList, @NonNull ProgressBarBinding progress,
      @NonNull TextView RemainingMsgs, @NonNull TextView submit, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.ConsumedMsgs = ConsumedMsgs;
    this.plansList = plansList;
    this.progress = progress;
    this.RemainingMsgs = RemainingMsgs;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that bind receives the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.activity_smsrecharge, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsrechargeBinding bind(@NonNull View rootView) {
    // On a break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.ConsumedMsgs;
      TextView ConsumedMsgs = ViewBindings.findChildViewById(rootView, id);
      if (ConsumedMsgs == null) {
        break missingId;
      }

      id = R.id.plansList;
      RecyclerView plansList = ViewBindings.findChildViewById(rootView, id);
      if (plansList == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is an include. ProgressBarBinding.bind validates its inner views and throws on
      // its own if one is absent, before RemainingMsgs and later ids are looked up.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      id = R.id.RemainingMsgs;
      TextView RemainingMsgs = ViewBindings.findChildViewById(rootView, id);
      if (RemainingMsgs == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Here toolbar is a plain TextView used directly, not an included layout with its own
      // binding as on the other screens.
      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ActivitySmsrechargeBinding((FrameLayout) rootView, ConsumedMsgs, plansList,
          binding_progress, RemainingMsgs, submit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
