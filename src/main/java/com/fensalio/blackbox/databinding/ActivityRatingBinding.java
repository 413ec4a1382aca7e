package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * View binding for the rating screen: five stars, the mood picture and title of the chosen rating,
 * the comment field, the submit button, the included toolbar and progress layout.
 */
public final class ActivityRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextComments;

  @NonNull
  public final ImageView mood;

  @NonNull
  public final ProgressBarBinding progress;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private; only bind creates instances, after all twelve views are found, so no field is ever
   * null.
   */
  private ActivityRatingBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextComments,
      @NonNull ImageView mood, @NonNull ProgressBarBinding progress, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull Button submit, @NonNull TextView title,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.editTextComments = editTextComments;
    this.mood = mood;
    this.progress = progress;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attachment stays off; addView below attaches when asked, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are missing: editTextComments
      // first, toolbar last.
      id = R.id.editTextComments;
      EditText editTextComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextComments == null) {
        break missingId;
      }

      id = R.id.mood;
      ImageView mood = ViewBindings.findChildViewById(rootView, id);
      if (mood == null) {
        break missingId;
      }

      // This include's id is progress, not progressLayout as elsewhere, so the binding field is
      // named progress.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Views missing inside the progress include are reported by ProgressBarBinding.bind before
      // any star is looked up.
      ProgressBarBinding binding_progress = ProgressBarBinding.bind(progress);

      // Stars are bound as five separate fields, star1 through star5, each required.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRatingBinding((LinearLayout) rootView, editTextComments, mood,
          binding_progress, star1, star2, star3, star4, star5, submit, title, binding_toolbar);
    }
    // Reached only through a break, with id naming the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
