/*
 * Wraps the OTP fragment layout in an object with a typed field for its root LinearLayout and its
 * two text views, one of which is the timer text. Inflating passes the new view to bind, which
 * looks up textView2 and then timerText. If both are found, bind returns the binding; if not, it
 * throws with the name of the missing one.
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

public final class OtpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timerText;

  /**
   * Both children are TextViews, so the order of these two parameters must match the call in bind.
   */
  private OtpFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView textView2,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the explicit addView below, so a parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This lookup runs only if textView2 was found, so a layout missing both views reports
      // textView2.
      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new OtpFragmentBinding((LinearLayout) rootView, textView2, timerText);
    }
    // id names the child that failed. For example, if only timerText is missing, the message ends
    // with the full resource name of R.id.timerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
