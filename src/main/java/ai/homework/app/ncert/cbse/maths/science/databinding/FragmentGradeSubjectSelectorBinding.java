/*
 * Gives callers direct, typed references to the views of the fragment_grade_subject_selector
 * layout. A binding comes from either inflate overload or from bind on an existing view. bind
 * searches the root for twelve child ids in a fixed order, stops at the first one absent and
 * throws a NullPointerException naming it, so a returned binding has no null field. clRoot is not
 * looked up: it is the root itself cast to ConstraintLayout, so clRoot and getRoot return the same
 * object. The root must therefore be a ConstraintLayout.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGradeSubjectSelectorBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, exposed through getRoot; bind stores the same instance in
   * clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  @NonNull
  public final Button btnContinue;

  /**
   * Not a separate child view: bind assigns the root here, so anything changed through clRoot
   * applies to the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline guideLineRecycler;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * A LinearLayout found by id; bind only checks that it exists and binds none of its children.
   */
  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvSubjectsAndGrade;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvOtpSentText;

  @NonNull
  public final TextView tvProfileTypeName;

  private FragmentGradeSubjectSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull Button btnContinue,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline containerGuideline,
      @NonNull Guideline guideLineRecycler, @NonNull Guideline guideline4,
      @NonNull Guideline guidelineHeader, @NonNull LinearLayout indicators,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvSubjectsAndGrade,
      @NonNull Guideline startGuideline, @NonNull TextView tvOtpSentText,
      @NonNull TextView tvProfileTypeName) {
    // Called only from bind after every lookup succeeded; rootView and clRoot arrive as the same
    // object.
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.btnContinue = btnContinue;
    this.clRoot = clRoot;
    this.containerGuideline = containerGuideline;
    this.guideLineRecycler = guideLineRecycler;
    this.guideline4 = guideline4;
    this.guidelineHeader = guidelineHeader;
    this.indicators = indicators;
    this.ivBack = ivBack;
    this.rvSubjectsAndGrade = rvSubjectsAndGrade;
    this.startGuideline = startGuideline;
    this.tvOtpSentText = tvOtpSentText;
    this.tvProfileTypeName = tvProfileTypeName;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static FragmentGradeSubjectSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeSubjectSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only supplies layout params, and
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_grade_subject_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeSubjectSelectorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each null lookup breaks out of this block with id still set to the id that failed, so the
    // message names the first absent view and the remaining lookups are skipped.
    missingId: {
      id = R.id.aspectImageView;
      AspectImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root is taken as clRoot without a search; this cast throws ClassCastException for any
      // other root type, after the first two lookups but before the rest.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.containerGuideline;
      Guideline containerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerGuideline == null) {
        break missingId;
      }

      id = R.id.guideLineRecycler;
      Guideline guideLineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRecycler == null) {
        break missingId;
      }

      // Example: if guideline4 is absent while the four lookups before it succeed, the break
      // leaves id set to R.id.guideline4 and the message ends with its resource name, in
      // package:id/guideline4 form.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvSubjectsAndGrade;
      RecyclerView rvSubjectsAndGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectsAndGrade == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvOtpSentText;
      TextView tvOtpSentText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSentText == null) {
        break missingId;
      }

      id = R.id.tvProfileTypeName;
      TextView tvProfileTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTypeName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView is cast again and passed alongside
      // clRoot, so both the private root and clRoot hold the same view.
      return new FragmentGradeSubjectSelectorBinding((ConstraintLayout) rootView, aspectImageView,
          btnContinue, clRoot, containerGuideline, guideLineRecycler, guideline4, guidelineHeader,
          indicators, ivBack, rvSubjectsAndGrade, startGuideline, tvOtpSentText, tvProfileTypeName);
    }
    // Reached only through a break; getResourceName converts the failed numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
