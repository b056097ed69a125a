/*
 * Inflates fragment_city_select, or wraps a view already inflated from it, and gathers its eleven
 * required descendants into final public fields. They are a Button, an EditText, a nested
 * ConstraintLayout, three Guidelines, an AspectImageView and four TextViews. Both inflate
 * overloads pass the root to bind, which resolves each id in turn and, on the first miss, throws a
 * NullPointerException whose message carries that id's resource name. Field names are camel case
 * while several ids use underscores, so btnNext is found through R.id.btn_next and edYourCity
 * through R.id.ed_your_city; renaming an id in the layout changes which constant bind must use.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCitySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline containerPhoneGuideline;

  /**
   * Holds only the reference found under R.id.ed_your_city; the binding keeps no copy of the
   * entered text, so reads always go to the live view.
   */
  @NonNull
  public final EditText edYourCity;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * The id ivUserTypeImage must resolve to the project's AspectImageView class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AspectImageView ivUserTypeImage;

  @NonNull
  public final TextView tvErrorViewCity;

  @NonNull
  public final TextView tvProfileType;

  @NonNull
  public final TextView tvTeacherIntro;

  @NonNull
  public final TextView tvYourCity;

  /**
   * Stores references only; bind has already confirmed each argument is non-null, so the
   * constructor performs no checks.
   */
  private FragmentCitySelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clCity, @NonNull Guideline containerGuideline,
      @NonNull Guideline containerPhoneGuideline, @NonNull EditText edYourCity,
      @NonNull Guideline guidelineHeader, @NonNull AspectImageView ivUserTypeImage,
      @NonNull TextView tvErrorViewCity, @NonNull TextView tvProfileType,
      @NonNull TextView tvTeacherIntro, @NonNull TextView tvYourCity) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clCity = clCity;
    this.containerGuideline = containerGuideline;
    this.containerPhoneGuideline = containerPhoneGuideline;
    this.edYourCity = edYourCity;
    this.guidelineHeader = guidelineHeader;
    this.ivUserTypeImage = ivUserTypeImage;
    this.tvErrorViewCity = tvErrorViewCity;
    this.tvProfileType = tvProfileType;
    this.tvTeacherIntro = tvTeacherIntro;
    this.tvYourCity = tvYourCity;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it afterwards, and
    // that path needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even though the root may already sit in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCitySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eleven lookups run in declaration order; the first null leaves the block with id still
    // set to that view's constant, so a layout missing both cl_city and tvYourCity reports
    // cl_city.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_city;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.containerGuideline;
      Guideline containerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerGuideline == null) {
        break missingId;
      }

      id = R.id.containerPhoneGuideline;
      Guideline containerPhoneGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneGuideline == null) {
        break missingId;
      }

      id = R.id.ed_your_city;
      EditText edYourCity = ViewBindings.findChildViewById(rootView, id);
      if (edYourCity == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.ivUserTypeImage;
      AspectImageView ivUserTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTypeImage == null) {
        break missingId;
      }

      id = R.id.tvErrorViewCity;
      TextView tvErrorViewCity = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorViewCity == null) {
        break missingId;
      }

      id = R.id.tvProfileType;
      TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileType == null) {
        break missingId;
      }

      id = R.id.tvTeacherIntro;
      TextView tvTeacherIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIntro == null) {
        break missingId;
      }

      id = R.id.tvYourCity;
      TextView tvYourCity = ViewBindings.findChildViewById(rootView, id);
      if (tvYourCity == null) {
        break missingId;
      }

      // Built only when all eleven views were found; the cast requires the layout root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new FragmentCitySelectBinding((ConstraintLayout) rootView, btnNext, clCity,
          containerGuideline, containerPhoneGuideline, edYourCity, guidelineHeader, ivUserTypeImage,
          tvErrorViewCity, tvProfileType, tvTeacherIntro, tvYourCity);
    }
    // getResourceName yields the package-qualified name of the id, which lets the thrown message
    // identify the absent view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
