/*
 * Binds the dash_reminder_layout, a ConstraintLayout holding a days text view, an icon and a type
 * text view, to typed fields. inflate builds the tree and hands it to bind, which must find all
 * three children before it constructs the binding, so callers never receive one with a missing
 * view.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class DashReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView remainingDays;

  @NonNull
  public final AppCompatImageView reminderIcon;

  @NonNull
  public final AppCompatTextView reminderType;

  private DashReminderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView remainingDays, @NonNull AppCompatImageView reminderIcon,
      @NonNull AppCompatTextView reminderType) {
    this.rootView = rootView;
    this.remainingDays = remainingDays;
    this.reminderIcon = reminderIcon;
    this.reminderType = reminderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params and attaching happens afterwards; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dash_reminder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashReminderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remainingDays;
      TextView remainingDays = ViewBindings.findChildViewById(rootView, id);
      if (remainingDays == null) {
        break missingId;
      }

      // The icon is looked up by R.id.reminder_icon, whose spelling differs from its field name,
      // so the layout must keep that underscore id for bind to succeed.
      id = R.id.reminder_icon;
      AppCompatImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      id = R.id.reminderType;
      // reminderType must be an AppCompatTextView at runtime, and reminderIcon an
      // AppCompatImageView; any other type throws ClassCastException at these assignments.
      AppCompatTextView reminderType = ViewBindings.findChildViewById(rootView, id);
      if (reminderType == null) {
        break missingId;
      }

      return new DashReminderLayoutBinding((ConstraintLayout) rootView, remainingDays, reminderIcon,
          reminderType);
    }
    // id holds whichever of the three lookups failed first, and getResourceName turns it into a
    // readable name, such as one ending in id/reminder_icon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
