/*
 * Wraps the buy_can_layout layout, a ConstraintLayout root with three TextViews, an ImageView and
 * a LinearLayout, in an object with final fields for each. inflate creates the root and passes it
 * to bind, which resolves the five ids in order and calls the private constructor only when all
 * are present. A missing id ends bind with a NullPointerException naming it, so no partly filled
 * binding is ever returned.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class BuyCanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView click;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView selectVeh;

  @NonNull
  public final TextView startTrail;

  @NonNull
  public final LinearLayout view;

  /**
   * Private, so bind is the only constructor path; it stores the five views and the root
   * unchanged.
   */
  private BuyCanLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView click,
      @NonNull ImageView close, @NonNull TextView selectVeh, @NonNull TextView startTrail,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.click = click;
    this.close = close;
    this.selectVeh = selectVeh;
    this.startTrail = startTrail;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams; attaching is done by addView below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.buy_can_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCanLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run click, close, selectVeh, startTrail, view, and the first null decides the
      // report: missing close and view together yield close.
      id = R.id.click;
      TextView click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.selectVeh;
      TextView selectVeh = ViewBindings.findChildViewById(rootView, id);
      if (selectVeh == null) {
        break missingId;
      }

      id = R.id.startTrail;
      TextView startTrail = ViewBindings.findChildViewById(rootView, id);
      if (startTrail == null) {
        break missingId;
      }

      // The id here is R.id.view, which is not View's own ID; the result is assigned to a
      // LinearLayout, so another view class at this id throws ClassCastException.
      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and is reached only after
      // all five lookups succeed.
      return new BuyCanLayoutBinding((ConstraintLayout) rootView, click, close, selectVeh,
          startTrail, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
