/*
 * Binds the views of the activity_add_on_report layout to typed final fields so that callers reach
 * them without repeated lookups. A caller gets an instance through inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a root that is already inflated;
 * bind is the only path to the private constructor. bind looks up five CardViews, the included
 * toolbar and seven text views by id. It throws a NullPointerException naming the first id it
 * cannot find; otherwise it builds the binding with every field set. The fields are final and set
 * once, so a binding holds the views that were present when bind ran.
 */
package com.fensalio.blackbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.blackbox.R;

public final class ActivityAddOnReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to RelativeLayout, so a layout whose root
   * is any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvCanData;

  @NonNull
  public final CardView cvFuel;

  @NonNull
  public final CardView cvImmobalize;

  @NonNull
  public final CardView cvTemperature;

  @NonNull
  public final CardView cvWorkingHour;

  /**
   * Holds a nested binding for the included toolbar layout rather than a raw View; bind builds it
   * from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCan;

  @NonNull
  public final AppCompatTextView tvFuelHeading;

  @NonNull
  public final AppCompatTextView tvFuelSubHeading;

  @NonNull
  public final AppCompatTextView tvImmobalize;

  @NonNull
  public final AppCompatTextView tvTempHeading;

  @NonNull
  public final AppCompatTextView tvTempSubHeading;

  @NonNull
  public final AppCompatTextView tvWorking;

  private ActivityAddOnReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvCanData, @NonNull CardView cvFuel, @NonNull CardView cvImmobalize,
      @NonNull CardView cvTemperature, @NonNull CardView cvWorkingHour,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView tvCan,
      @NonNull AppCompatTextView tvFuelHeading, @NonNull AppCompatTextView tvFuelSubHeading,
      @NonNull AppCompatTextView tvImmobalize, @NonNull AppCompatTextView tvTempHeading,
      @NonNull AppCompatTextView tvTempSubHeading, @NonNull AppCompatTextView tvWorking) {
    this.rootView = rootView;
    this.cvCanData = cvCanData;
    this.cvFuel = cvFuel;
    this.cvImmobalize = cvImmobalize;
    this.cvTemperature = cvTemperature;
    this.cvWorkingHour = cvWorkingHour;
    this.toolbar = toolbar;
    this.tvCan = tvCan;
    this.tvFuelHeading = tvFuelHeading;
    this.tvFuelSubHeading = tvFuelSubHeading;
    this.tvImmobalize = tvImmobalize;
    this.tvTempHeading = tvTempHeading;
    this.tvTempSubHeading = tvTempSubHeading;
    this.tvWorking = tvWorking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityAddOnReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, which lets parent supply layout
   * parameters, and is then attached by hand only when asked; attachToParent set to true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ActivityAddOnReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_on_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOnReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the view that
    // was not found; lookups run in a fixed order, and only the first gap is reported.
    missingId: {
      id = R.id.cvCanData;
      CardView cvCanData = ViewBindings.findChildViewById(rootView, id);
      if (cvCanData == null) {
        break missingId;
      }

      id = R.id.cvFuel;
      CardView cvFuel = ViewBindings.findChildViewById(rootView, id);
      if (cvFuel == null) {
        break missingId;
      }

      id = R.id.cvImmobalize;
      CardView cvImmobalize = ViewBindings.findChildViewById(rootView, id);
      if (cvImmobalize == null) {
        break missingId;
      }

      id = R.id.cvTemperature;
      CardView cvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (cvTemperature == null) {
        break missingId;
      }

      id = R.id.cvWorkingHour;
      CardView cvWorkingHour = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkingHour == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist, and before the text-view lookups that
      // follow it.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvCan;
      AppCompatTextView tvCan = ViewBindings.findChildViewById(rootView, id);
      if (tvCan == null) {
        break missingId;
      }

      id = R.id.tvFuelHeading;
      AppCompatTextView tvFuelHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelHeading == null) {
        break missingId;
      }

      id = R.id.tvFuelSubHeading;
      AppCompatTextView tvFuelSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelSubHeading == null) {
        break missingId;
      }

      id = R.id.tvImmobalize;
      AppCompatTextView tvImmobalize = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobalize == null) {
        break missingId;
      }

      id = R.id.tvTempHeading;
      AppCompatTextView tvTempHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTempHeading == null) {
        break missingId;
      }

      id = R.id.tvTempSubHeading;
      AppCompatTextView tvTempSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTempSubHeading == null) {
        break missingId;
      }

      id = R.id.tvWorking;
      AppCompatTextView tvWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvWorking == null) {
        break missingId;
      }

      // All twelve card and text views and the toolbar were found, so every field of the new
      // binding is non-null.
      return new ActivityAddOnReportBinding((RelativeLayout) rootView, cvCanData, cvFuel,
          cvImmobalize, cvTemperature, cvWorkingHour, binding_toolbar, tvCan, tvFuelHeading,
          tvFuelSubHeading, tvImmobalize, tvTempHeading, tvTempSubHeading, tvWorking);
    }
    // Turns the integer id of the first missing view into its resource name for the message; for
    // example, if cvFuel is absent, the lookups stop right after cvCanData and the message names
    // R.id.cvFuel rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
