/*
 * Binds the push_loc_layout view tree: a RelativeLayout root, an ImageView, two EditTexts named
 * lat and longi, and two TextViews, updateLoc and vehicleNameTextView. Callers get an instance
 * from inflate or from bind, and inflate delegates to bind. bind checks each of the five ids in
 * turn before calling the private constructor. A missing child stops construction with a
 * NullPointerException naming the first absent id, so no binding exists with a null field.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

@SuppressWarnings("ALL")
public final class PushLocLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText lat;

  @NonNull
  public final EditText longi;

  @NonNull
  public final TextView updateLoc;

  @NonNull
  public final TextView vehicleNameTextView;

  /**
   * Private; bind is the only caller and passes views it has already confirmed to be non-null.
   */
  private PushLocLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText lat, @NonNull EditText longi, @NonNull TextView updateLoc,
      @NonNull TextView vehicleNameTextView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lat = lat;
    this.longi = longi;
    this.updateLoc = updateLoc;
    this.vehicleNameTextView = vehicleNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushLocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushLocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches; the optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.push_loc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushLocLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.lat;
      EditText lat = ViewBindings.findChildViewById(rootView, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.longi;
      EditText longi = ViewBindings.findChildViewById(rootView, id);
      if (longi == null) {
        break missingId;
      }

      id = R.id.updateLoc;
      TextView updateLoc = ViewBindings.findChildViewById(rootView, id);
      if (updateLoc == null) {
        break missingId;
      }

      // Checked last, so this id appears in the exception only when the four views before it were
      // all found.
      id = R.id.vehicleNameTextView;
      TextView vehicleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; another root type
      // throws ClassCastException.
      return new PushLocLayoutBinding((RelativeLayout) rootView, cancel, lat, longi, updateLoc,
          vehicleNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
