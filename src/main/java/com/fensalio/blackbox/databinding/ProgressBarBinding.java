/*
 * Inflates the progress_bar layout, whose RelativeLayout root doubles as the progressLayout field,
 * and requires one child ProgressBar found by the secondBar id. inflate feeds the new root to
 * bind, which throws with that id's resource name if the bar is missing.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

@SuppressWarnings("ALL")
public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ProgressBar secondBar;

  private ProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressLayout, @NonNull ProgressBar secondBar) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.secondBar = secondBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when asked; a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // The root view itself is the progress layout.
    RelativeLayout progressLayout = (RelativeLayout) rootView;

    // The cast above runs before this lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.secondBar;
      ProgressBar secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      return new ProgressBarBinding((RelativeLayout) rootView, progressLayout, secondBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
