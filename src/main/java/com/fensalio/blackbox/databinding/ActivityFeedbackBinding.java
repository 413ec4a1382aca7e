package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * View binding for the feedback screen: the rating bar, the grid of reasons to improve, the
 * feedback field, the submit button and the included toolbar.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvImproveReason;

  @NonNull
  public final ToolbarLayoutBinding toolBar;

  /**
   * Only bind constructs this, after all five views are found.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFeedback, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvImproveReason, @NonNull ToolbarLayoutBinding toolBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.ratingBar = ratingBar;
    this.rvImproveReason = rvImproveReason;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The submit button is looked up first; the first view not found ends the block and is
    // reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The id is written rv_improve_reason, and the field is its camel-case form, so renaming the
      // id renames the field.
      id = R.id.rv_improve_reason;
      RecyclerView rvImproveReason = ViewBindings.findChildViewById(rootView, id);
      if (rvImproveReason == null) {
        break missingId;
      }

      // The toolbar id here is toolBar with a capital B, so the field is toolBar, not toolbar as
      // on the other screens.
      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolBar = ToolbarLayoutBinding.bind(toolBar);

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etFeedback, ratingBar,
          rvImproveReason, binding_toolBar);
    }
    // Gives the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
