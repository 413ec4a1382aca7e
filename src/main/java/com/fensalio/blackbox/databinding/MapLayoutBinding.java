/*
 * Binds the map_layout layout, whose root is a single TextView with no children, so the binding
 * holds only that view.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensalio.blackbox.R;

@SuppressWarnings("unused")
public final class MapLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAutocomplte;

  private MapLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvAutocomplte) {
    this.rootView = rootView;
    this.tvAutocomplte = tvAutocomplte;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the TextView root; the parent, needed
    // only when attachToParent is true, is added to afterwards.
    View root = inflater.inflate(R.layout.map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only exposed view is the root, so tvAutocomplte and getRoot return the same TextView; a
    // root of any other type throws ClassCastException here.
    TextView tvAutocomplte = (TextView) rootView;

    return new MapLayoutBinding((TextView) rootView, tvAutocomplte);
  }
}
