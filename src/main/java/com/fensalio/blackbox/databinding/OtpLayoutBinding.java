/*
 * Wraps the OTP input layout in an object with a typed field for its root LinearLayoutCompat, a
 * PinView from the chaos view library and a message text view. Both inflate methods end in bind,
 * which finds otpView and then txtMsg, and builds the binding only when both exist. Otherwise it
 * throws, naming the first one missing. Callers read the entered code and show messages through
 * the two public fields.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.fensalio.blackbox.R;

public final class OtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PinView otpView;

  @NonNull
  public final TextView txtMsg;

  /**
   * The two children have different types, so unlike the TextView-only bindings, a swapped
   * argument here would not compile.
   */
  private OtpLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull PinView otpView,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the addView below attaches it when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.otpView;
      // The lookup's type is inferred from the variable, so if the view with ID otpView is not a
      // PinView, this assignment fails with ClassCastException, not with the missing-view
      // exception.
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, which is the type getRoot declares.
      return new OtpLayoutBinding((LinearLayoutCompat) rootView, otpView, txtMsg);
    }
    // For example, if otpView is found but txtMsg is not, id equals R.id.txtMsg, and its full
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
