/*
 * Gives callers direct, typed access to the views of the fragment_grade_selection layout without
 * repeated id lookups. Either inflate overload builds the layout and passes its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind finds ten required children in a
 * fixed order and calls the private constructor only after all are found. A failed lookup ends in
 * a NullPointerException naming the missing id, so a built binding never holds a null field. The
 * root must be a ConstraintLayout, since bind casts it to that type.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGradeSelectionBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached through getRoot; every public field below
   * is a view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final Guideline containerPhoneGuideline;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvGrades;

  @NonNull
  public final TextView tvEnterPhoneNoText;

  @NonNull
  public final TextView tvProfileTypeName;

  @NonNull
  public final TextView tvSelectGrades;

  private FragmentGradeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull Button btnNext,
      @NonNull Guideline containerGuideline, @NonNull Guideline containerPhoneGuideline,
      @NonNull Guideline guidelineHeader, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvGrades, @NonNull TextView tvEnterPhoneNoText,
      @NonNull TextView tvProfileTypeName, @NonNull TextView tvSelectGrades) {
    // Only bind calls this, and only after every lookup has succeeded, so each argument is already
    // known to be non-null and the fields stay fixed for the life of the binding.
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.btnNext = btnNext;
    this.containerGuideline = containerGuideline;
    this.containerPhoneGuideline = containerPhoneGuideline;
    this.guidelineHeader = guidelineHeader;
    this.ivBack = ivBack;
    this.rvGrades = rvGrades;
    this.tvEnterPhoneNoText = tvEnterPhoneNoText;
    this.tvProfileTypeName = tvProfileTypeName;
    this.tvSelectGrades = tvSelectGrades;
  }

  /**
   * Returns the view that was handed to bind, already narrowed to ConstraintLayout by the cast
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentGradeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent is used only to build the
    // root's layout params; attaching happens through addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grade_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The labeled block is the single exit for failures: each null result breaks out with id still
    // holding the id that was just tried, so the error names the first absent view even if later
    // ones are also missing, and the later lookups never run.
    missingId: {
      id = R.id.aspectImageView;
      AspectImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if rvGrades is absent but the six views before it are found, the break leaves id
      // equal to R.id.rvGrades, and the message ends with that id's resource name in
      // package:id/rvGrades form.
      id = R.id.rvGrades;
      RecyclerView rvGrades = ViewBindings.findChildViewById(rootView, id);
      if (rvGrades == null) {
        break missingId;
      }

      id = R.id.tvEnterPhoneNoText;
      TextView tvEnterPhoneNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhoneNoText == null) {
        break missingId;
      }

      id = R.id.tvProfileTypeName;
      TextView tvProfileTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTypeName == null) {
        break missingId;
      }

      id = R.id.tvSelectGrades;
      TextView tvSelectGrades = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGrades == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, so no binding is created in that case.
      return new FragmentGradeSelectionBinding((ConstraintLayout) rootView, aspectImageView,
          btnNext, containerGuideline, containerPhoneGuideline, guidelineHeader, ivBack, rvGrades,
          tvEnterPhoneNoText, tvProfileTypeName, tvSelectGrades);
    }
    // Runs only after a break; getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
