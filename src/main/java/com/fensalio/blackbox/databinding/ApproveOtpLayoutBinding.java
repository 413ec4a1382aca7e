/*
 * Wraps the approve_otp_layout layout, a LinearLayout root with a Button and a TextView, in an
 * object with final fields for both children. inflate builds the root and hands it to bind, which
 * resolves the two ids in order and creates the binding only if both are present; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class ApproveOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approve;

  @NonNull
  public final TextView otptext;

  private ApproveOtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button approve,
      @NonNull TextView otptext) {
    this.rootView = rootView;
    this.approve = approve;
    this.otptext = otptext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApproveOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproveOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.approve_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproveOtpLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // approve is resolved before otptext, so when both are absent only approve is reported.
      id = R.id.approve;
      Button approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.otptext;
      TextView otptext = ViewBindings.findChildViewById(rootView, id);
      if (otptext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ApproveOtpLayoutBinding((LinearLayout) rootView, approve, otptext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
