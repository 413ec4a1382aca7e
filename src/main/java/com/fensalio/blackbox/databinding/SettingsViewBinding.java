/*
 * Gives typed access to the views of the settings_view layout. The inflate overloads load the
 * layout and hand its root to bind, which looks up twelve child views by id and stores them, with
 * the root, in final fields. Callers can also wrap a tree that is already inflated by calling bind
 * directly. In every path the private constructor sets each field once, and no field changes
 * afterwards. bind throws before any instance exists if the root is not a ConstraintLayout or any
 * id is missing.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class SettingsViewBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allStop;

  @NonNull
  public final TextView hideStop;

  @NonNull
  public final TextView hybrid;

  @NonNull
  public final TextView idleStop;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView mapStyle;

  @NonNull
  public final LinearLayout mapStyleLayout;

  @NonNull
  public final TextView normal;

  @NonNull
  public final TextView normalStop;

  @NonNull
  public final TextView satellite;

  @NonNull
  public final LinearLayout stoppagesLayout;

  @NonNull
  public final TextView stops;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built instance is null.
   */
  private SettingsViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allStop,
      @NonNull TextView hideStop, @NonNull TextView hybrid, @NonNull TextView idleStop,
      @NonNull LinearLayout main, @NonNull TextView mapStyle,
      @NonNull LinearLayout mapStyleLayout, @NonNull TextView normal,
      @NonNull TextView normalStop, @NonNull TextView satellite,
      @NonNull LinearLayout stoppagesLayout, @NonNull TextView stops) {
    this.rootView = rootView;
    this.allStop = allStop;
    this.hideStop = hideStop;
    this.hybrid = hybrid;
    this.idleStop = idleStop;
    this.main = main;
    this.mapStyle = mapStyle;
    this.mapStyleLayout = mapStyleLayout;
    this.normal = normal;
    this.normalStop = normalStop;
    this.satellite = satellite;
    this.stoppagesLayout = stoppagesLayout;
    this.stops = stops;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root itself, not the
    // parent. The parent is still passed so its layout params apply, and attaching happens through
    // addView afterwards. Passing attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On the first null lookup, break skips the return and lands after this block with id still
    // holding the failed id. For example, if allStop and hideStop are found but hybrid is not, id
    // is R.id.hybrid and the remaining nine lookups never run.
    missingId: {
      id = R.id.allStop;
      TextView allStop = ViewBindings.findChildViewById(rootView, id);
      if (allStop == null) {
        break missingId;
      }

      id = R.id.hideStop;
      TextView hideStop = ViewBindings.findChildViewById(rootView, id);
      if (hideStop == null) {
        break missingId;
      }

      id = R.id.hybrid;
      TextView hybrid = ViewBindings.findChildViewById(rootView, id);
      if (hybrid == null) {
        break missingId;
      }

      id = R.id.idleStop;
      TextView idleStop = ViewBindings.findChildViewById(rootView, id);
      if (idleStop == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mapStyle;
      TextView mapStyle = ViewBindings.findChildViewById(rootView, id);
      if (mapStyle == null) {
        break missingId;
      }

      id = R.id.mapStyleLayout;
      LinearLayout mapStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapStyleLayout == null) {
        break missingId;
      }

      id = R.id.normal;
      TextView normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.normalStop;
      TextView normalStop = ViewBindings.findChildViewById(rootView, id);
      if (normalStop == null) {
        break missingId;
      }

      id = R.id.satellite;
      TextView satellite = ViewBindings.findChildViewById(rootView, id);
      if (satellite == null) {
        break missingId;
      }

      id = R.id.stoppagesLayout;
      LinearLayout stoppagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (stoppagesLayout == null) {
        break missingId;
      }

      id = R.id.stops;
      TextView stops = ViewBindings.findChildViewById(rootView, id);
      if (stops == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SettingsViewBinding((ConstraintLayout) rootView, allStop, hideStop, hybrid,
          idleStop, main, mapStyle, mapStyleLayout, normal, normalStop, satellite, stoppagesLayout,
          stops);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
