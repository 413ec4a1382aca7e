/*
 * Wraps the stoppage filter option layout in an object with a typed field for its root
 * LinearLayout and its four text views. The inflate methods inflate the layout and then call bind.
 * bind finds the children in a fixed order and either returns a complete binding or throws for the
 * first child it cannot find. The fields are final, so a caller keeps one binding for each
 * inflated copy of the layout and reads the views from it.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class OptionForStoppagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideStoppages;

  @NonNull
  public final TextView textViewAll;

  @NonNull
  public final TextView textViewIgnitionOff;

  @NonNull
  public final TextView textViewIgnitionOn;

  /**
   * All four child parameters are TextViews, so the compiler cannot catch them being swapped. The
   * order here must match both the field assignments and the call in bind.
   */
  private OptionForStoppagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hideStoppages, @NonNull TextView textViewAll,
      @NonNull TextView textViewIgnitionOff, @NonNull TextView textViewIgnitionOn) {
    this.rootView = rootView;
    this.hideStoppages = hideStoppages;
    this.textViewAll = textViewAll;
    this.textViewIgnitionOff = textViewIgnitionOff;
    this.textViewIgnitionOn = textViewIgnitionOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionForStoppagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionForStoppagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching happens only through addView below when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.option_for_stoppages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionForStoppagesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The order of these checks decides which child is named when several are missing;
      // hide_stoppages is always checked first.
      id = R.id.hide_stoppages;
      TextView hideStoppages = ViewBindings.findChildViewById(rootView, id);
      if (hideStoppages == null) {
        break missingId;
      }

      id = R.id.textViewAll;
      TextView textViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewAll == null) {
        break missingId;
      }

      id = R.id.textViewIgnitionOff;
      TextView textViewIgnitionOff = ViewBindings.findChildViewById(rootView, id);
      if (textViewIgnitionOff == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all four children were found.
      id = R.id.textViewIgnitionOn;
      TextView textViewIgnitionOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewIgnitionOn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; binding a view with any other root type throws
      // ClassCastException here.
      return new OptionForStoppagesBinding((LinearLayout) rootView, hideStoppages, textViewAll,
          textViewIgnitionOff, textViewIgnitionOn);
    }
    // For example, if textViewAll and textViewIgnitionOn are both missing, the search stops at
    // textViewAll, id still holds R.id.textViewAll, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
