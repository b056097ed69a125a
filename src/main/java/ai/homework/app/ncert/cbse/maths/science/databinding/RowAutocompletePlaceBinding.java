/*
 * Wraps the views of the row_autocomplete_place layout so callers reach its image and two text
 * views through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which checks that every required child exists and casts the root to ConstraintLayout before
 * building one holder whose references never change.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAutocompletePlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final TextView tvPlaceDescription;

  @NonNull
  public final TextView tvPlaceHeading;

  /**
   * Private, so every instance comes from bind and holds only non-null views that were all found
   * under the same root.
   */
  private RowAutocompletePlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull TextView tvPlaceDescription, @NonNull TextView tvPlaceHeading) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.tvPlaceDescription = tvPlaceDescription;
    this.tvPlaceHeading = tvPlaceHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutocompletePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutocompletePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the inflated row rather than
    // parent; parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.row_autocomplete_place, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutocompletePlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first missing view; for example, a layout without tvPlaceDescription exits at the second
    // check with id equal to R.id.tvPlaceDescription.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.tvPlaceDescription;
      TextView tvPlaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDescription == null) {
        break missingId;
      }

      id = R.id.tvPlaceHeading;
      TextView tvPlaceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new RowAutocompletePlaceBinding((ConstraintLayout) rootView, appCompatImageView3,
          tvPlaceDescription, tvPlaceHeading);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
