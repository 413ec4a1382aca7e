/*
 * Binds the custom_subsciption_form layout, which has a RelativeLayout root, to typed fields for
 * six child views: a ConstraintLayout, three text views and two image views. The static inflate
 * overloads create the tree and pass it to bind, and bind can also be called on a view inflated
 * elsewhere. A binding is built only once all six lookups succeed, and the first failed lookup
 * ends in a NullPointerException naming that view.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class CustomSubsciptionFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView planName;

  /**
   * popularTxt is typed as ImageView, so the view found under this id must be an ImageView or a
   * subclass at runtime; any other type makes the implicit cast in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView popularTxt;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView smsLimit;

  @NonNull
  public final TextView totalPayable;

  private CustomSubsciptionFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ll, @NonNull TextView planName, @NonNull ImageView popularTxt,
      @NonNull ImageView selected, @NonNull TextView smsLimit, @NonNull TextView totalPayable) {
    this.rootView = rootView;
    this.ll = ll;
    this.planName = planName;
    this.popularTxt = popularTxt;
    this.selected = selected;
    this.smsLimit = smsLimit;
    this.totalPayable = totalPayable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubsciptionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubsciptionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment happens on the next lines,
    // so the binding's root is the layout root even when the layout is attached.
    View root = inflater.inflate(R.layout.custom_subsciption_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubsciptionFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from ll to totalPayable; the first null breaks out with id still
    // holding that view's id, so only the earliest missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.popularTxt;
      ImageView popularTxt = ViewBindings.findChildViewById(rootView, id);
      if (popularTxt == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.smsLimit;
      TextView smsLimit = ViewBindings.findChildViewById(rootView, id);
      if (smsLimit == null) {
        break missingId;
      }

      id = R.id.totalPayable;
      TextView totalPayable = ViewBindings.findChildViewById(rootView, id);
      if (totalPayable == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CustomSubsciptionFormBinding((RelativeLayout) rootView, ll, planName, popularTxt,
          selected, smsLimit, totalPayable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
