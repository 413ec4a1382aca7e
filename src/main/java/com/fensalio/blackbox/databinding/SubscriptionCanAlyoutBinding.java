/*
 * Gives typed access to the subscription_can_alyout layout's close image and two buttons. inflate
 * loads the layout and hands its root to bind, which looks up the three views by id. The private
 * constructor keeps them with the root in final fields. If any lookup fails, bind throws and names
 * the first missing id, so callers never get a partly filled binding.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class SubscriptionCanAlyoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  /**
   * Looked up by R.id.option1_button; the field name and the id differ in spelling, so a rename in
   * the layout must be matched in bind.
   */
  @NonNull
  public final AppCompatButton option1Button;

  @NonNull
  public final AppCompatButton option2Button;

  /**
   * Only bind calls this, after all three lookups have returned non-null.
   */
  private SubscriptionCanAlyoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icClose, @NonNull AppCompatButton option1Button,
      @NonNull AppCompatButton option2Button) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCanAlyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCanAlyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root rather than the parent. When
    // attachToParent is true, addView attaches the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_can_alyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCanAlyoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out with id still set. For example, if icClose is found but
    // option1_button is not, id is R.id.option1_button and option2_button is never checked.
    missingId: {
      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.option1_button;
      AppCompatButton option1Button = ViewBindings.findChildViewById(rootView, id);
      if (option1Button == null) {
        break missingId;
      }

      id = R.id.option2_button;
      AppCompatButton option2Button = ViewBindings.findChildViewById(rootView, id);
      if (option2Button == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SubscriptionCanAlyoutBinding((ConstraintLayout) rootView, icClose, option1Button,
          option2Button);
    }
    // Turns the failed int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
