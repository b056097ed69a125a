/*
 * Inflates or wraps the fragment_school_name layout and holds its root plus six child views in
 * final fields. Both inflate overloads end in bind, which looks each view up by id. The private
 * constructor runs only after every lookup returns a non-null view, so an instance never carries a
 * null field. Obtain it through inflate or bind, then use getRoot as the fragment's content view.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSchoolNameBinding implements ViewBinding {
  /**
   * Holds the same view object passed to bind, cast to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final ConstraintLayout tryAgainLayout;

  @NonNull
  public final TextView tvSelectInstitute;

  @NonNull
  public final TextView tvShooltitle;

  private FragmentSchoolNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonNext, @NonNull EditText etName, @NonNull TextView tryAgain,
      @NonNull ConstraintLayout tryAgainLayout, @NonNull TextView tvSelectInstitute,
      @NonNull TextView tvShooltitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.etName = etName;
    this.tryAgain = tryAgain;
    this.tryAgainLayout = tryAgainLayout;
    this.tvSelectInstitute = tvSelectInstitute;
    this.tvShooltitle = tvShooltitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach yields a detached root that has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params and attaching
    // happens below. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_school_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolNameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Lookups run in field order, so if both etName and tryAgain are absent the break happens at
    // etName and only that id is reported.
    missingId: {
      id = R.id.buttonNext;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tryAgainLayout;
      ConstraintLayout tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectInstitute;
      TextView tvSelectInstitute = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectInstitute == null) {
        break missingId;
      }

      id = R.id.tvShooltitle;
      TextView tvShooltitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShooltitle == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSchoolNameBinding((ConstraintLayout) rootView, buttonNext, etName,
          tryAgain, tryAgainLayout, tvSelectInstitute, tvShooltitle);
    }
    // getResourceName returns the package:type/entry form, so the message names the id entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
