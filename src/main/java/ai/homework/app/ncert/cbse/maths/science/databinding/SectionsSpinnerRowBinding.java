/*
 * Wraps the sections_spinner_row layout, whose root is itself a TextView, behind the ViewBinding
 * interface. Both inflate overloads end in bind, which only null-checks and casts the view, so the
 * binding holds that one reference and getRoot returns it.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The java source, contains the databinding of sections spinner row
 */
public final class SectionsSpinnerRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so instances come only from bind.
   */
  private SectionsSpinnerRowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionsSpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionsSpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params for the row
    // from parent while still returning the row itself; addView then attaches it only on request,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.sections_spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionsSpinnerRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    return new SectionsSpinnerRowBinding((TextView) rootView);
  }
}
