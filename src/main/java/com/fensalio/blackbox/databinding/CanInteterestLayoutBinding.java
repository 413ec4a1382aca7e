/*
 * Wraps the views of the can_inteterest_layout resource in typed fields so callers reach them
 * without repeated findViewById calls. Either inflate path builds the view tree and hands its root
 * to bind. bind looks up five required children by id and passes them, with the root cast to
 * CardView, to the private constructor. If any of those ids is missing from the layout, bind
 * throws instead of returning a partly filled object.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class CanInteterestLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final AppCompatButton buttonYes;

  @NonNull
  public final TextView callUs;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView textViewInterest;

  private CanInteterestLayoutBinding(@NonNull CardView rootView, @NonNull Button buttonNo,
      @NonNull AppCompatButton buttonYes, @NonNull TextView callUs, @NonNull TextView msg,
      @NonNull TextView textViewInterest) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.callUs = callUs;
    this.msg = msg;
    this.textViewInterest = textViewInterest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CanInteterestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanInteterestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a non-null parent can still supply layout params; attaching afterwards keeps bind
    // working on the layout root.
    View root = inflater.inflate(R.layout.can_inteterest_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanInteterestLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first id that was not
      // found.
      id = R.id.buttonNo;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      AppCompatButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.callUs;
      TextView callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.textViewInterest;
      TextView textViewInterest = ViewBindings.findChildViewById(rootView, id);
      if (textViewInterest == null) {
        break missingId;
      }

      return new CanInteterestLayoutBinding((CardView) rootView, buttonNo, buttonYes, callUs, msg,
          textViewInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
