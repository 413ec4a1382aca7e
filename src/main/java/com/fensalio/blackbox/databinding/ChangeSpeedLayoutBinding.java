/*
 * Gives typed access to the change_speed_layout views. bind finds a LinearLayout and three
 * TextViews under the root by id, and the private constructor keeps them beside the
 * ConstraintLayout root that getRoot returns. Both inflate overloads end in bind, so the same id
 * checks apply whichever way the tree is made.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class ChangeSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView speed1;

  @NonNull
  public final TextView speed2;

  @NonNull
  public final TextView speed3;

  private ChangeSpeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout main, @NonNull TextView speed1, @NonNull TextView speed2,
      @NonNull TextView speed3) {
    this.rootView = rootView;
    this.main = main;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent turn the root's layout_ attributes into layout
    // params while still returning the inflated root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.change_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeSpeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If main is absent, id already holds its value when the block is left, so the thrown
      // message names main and no further lookups run.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.speed1;
      TextView speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed2;
      TextView speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.speed3;
      TextView speed3 = ViewBindings.findChildViewById(rootView, id);
      if (speed3 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so none of the views passed here is null.
      return new ChangeSpeedLayoutBinding((ConstraintLayout) rootView, main, speed1, speed2,
          speed3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
