/*
 * Wraps the logout_screen_confirmation layout, whose root must be a LinearLayoutCompat and which
 * exposes no child views, so binding only checks and casts the root.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fensalio.blackbox.R;

@SuppressWarnings("unused")
public final class LogoutScreenConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LogoutScreenConfirmationBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutScreenConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutScreenConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated layout instead of
    // the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.logout_screen_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutScreenConfirmationBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation: a null root gives a
    // NullPointerException with the message rootView, and any View that is not a
    // LinearLayoutCompat fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LogoutScreenConfirmationBinding((LinearLayoutCompat) rootView);
  }
}
