/*
 * Binds the can_work_hour_details layout. inflate creates the view tree, bind fetches four
 * required children by id, and the private constructor stores them next to the root, which must be
 * a LinearLayoutCompat. Callers read the public final fields after construction; the binding holds
 * only these references and keeps no other state.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class CanWorkHourDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvMainLayout;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvOffTime;

  @NonNull
  public final AppCompatTextView tvOnTime;

  private CanWorkHourDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvMainLayout, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvOffTime, @NonNull AppCompatTextView tvOnTime) {
    this.rootView = rootView;
    this.cvMainLayout = cvMainLayout;
    this.tvDuration = tvDuration;
    this.tvOffTime = tvOffTime;
    this.tvOnTime = tvOnTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CanWorkHourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes in the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanWorkHourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.can_work_hour_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanWorkHourDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw below.
    missingId: {
      id = R.id.cvMainLayout;
      CardView cvMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvMainLayout == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvOffTime;
      AppCompatTextView tvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime == null) {
        break missingId;
      }

      id = R.id.tvOnTime;
      AppCompatTextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayoutCompat,
      // for example when bind is called on a child view rather than on the layout root.
      return new CanWorkHourDetailsBinding((LinearLayoutCompat) rootView, cvMainLayout, tvDuration,
          tvOffTime, tvOnTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
