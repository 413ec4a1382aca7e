package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.fensalio.blackbox.R;

/**
 * View binding for the CAN demo pager; the root layout doubles as main, whose colour follows
 * the page.
 */
public final class ActivityDemoCanActivtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView next;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * main and rootView are passed the same object by bind, so both fields point to the page's root.
   */
  private ActivityDemoCanActivtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView done,
      @NonNull DotsIndicator dotsIndicator, @NonNull RelativeLayout main, @NonNull TextView next,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.done = done;
    this.dotsIndicator = dotsIndicator;
    this.main = main;
    this.next = next;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoCanActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoCanActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root, not the parent, comes back; a requested attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_demo_can_activty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoCanActivtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // findChildViewById searches only below rootView, never rootView itself, so the root's own id
    // could not be found that way; main is taken from the root by a cast instead.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // main is the root view itself.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // main is passed as a separate argument but is the same RelativeLayout as the root; a root
      // of any other type fails with ClassCastException.
      return new ActivityDemoCanActivtyBinding((RelativeLayout) rootView, done, dotsIndicator, main,
          next, viewPager);
    }
    // Names the first id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
