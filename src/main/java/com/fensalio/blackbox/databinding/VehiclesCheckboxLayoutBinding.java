/*
 * Binds the vehicles_checkbox_layout row, exposing an image, two text views and the root container
 * as typed fields. inflate creates the tree and hands it to bind. bind looks up the three children
 * by ID and fails with a NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class VehiclesCheckboxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final TextView expired;

  /**
   * Refers to the same object as rootView, since the layout root is this view, so getRoot() and
   * main return one instance.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView selected;

  private VehiclesCheckboxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedImage, @NonNull TextView expired, @NonNull LinearLayout main,
      @NonNull TextView selected) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.expired = expired;
    this.main = main;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclesCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclesCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicles_checkbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclesCheckboxLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.checkedImage;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.expired;
      TextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      // main is taken from the root by cast, not by lookup, so it needs no null check. A root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new VehiclesCheckboxLayoutBinding((LinearLayout) rootView, checkedImage, expired, main,
          selected);
    }
    // id still holds the last ID tried, so the message names the missing view, e.g. R.id.selected
    // when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
