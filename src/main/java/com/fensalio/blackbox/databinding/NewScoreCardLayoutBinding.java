package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

/**
 * Binds R.layout.new_score_card_layout: one driver's rank, name, score, remark and star rating.
 */
public final class NewScoreCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvAS;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvRamarks;

  @NonNull
  public final TextView tvSNo;

  private NewScoreCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView tvAS, @NonNull TextView tvDriverName, @NonNull TextView tvRamarks,
      @NonNull TextView tvSNo) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvAS = tvAS;
    this.tvDriverName = tvDriverName;
    this.tvRamarks = tvRamarks;
    this.tvSNo = tvSNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewScoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewScoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent alone decides whether the view
    // is added, so it is never added twice.
    View root = inflater.inflate(R.layout.new_score_card_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewScoreCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; on a break, id holds the first missing view, and the error names
    // that one.
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvAS;
      TextView tvAS = ViewBindings.findChildViewById(rootView, id);
      if (tvAS == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvRamarks;
      TextView tvRamarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRamarks == null) {
        break missingId;
      }

      id = R.id.tvSNo;
      TextView tvSNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSNo == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout; binding any other view type fails on this
      // cast.
      return new NewScoreCardLayoutBinding((LinearLayout) rootView, ratingBar, tvAS, tvDriverName,
          tvRamarks, tvSNo);
    }
    // getResourceName gives the full "package:id/name" form, so the message shows exactly which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
