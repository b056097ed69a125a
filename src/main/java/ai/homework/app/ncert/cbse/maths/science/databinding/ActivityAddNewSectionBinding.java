/*
 * Wraps the activity_add_new_section layout, giving typed access to a continue button, a spinner,
 * a number field, a back image, a nested ConstraintLayout and a set of label and error text views.
 * inflate creates the view tree and passes it to bind. bind looks up each child by ID in the order
 * the fields are declared and builds the instance only when all have been found; otherwise it
 * throws, naming the first absent ID. The root is exposed twice, through getRoot and through
 * rootLayout, and both refer to the same view.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddNewSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Typed as a Spinner, so it offers a selection rather than free text input.
   */
  @NonNull
  public final Spinner edClassSection;

  @NonNull
  public final EditText edNoOfStudents;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAcademicSession;

  @NonNull
  public final TextView tvAcademicSessionError;

  @NonNull
  public final TextView tvAcademicSessionValue;

  @NonNull
  public final TextView tvAddClassSection;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvNumberOfStudentsText;

  @NonNull
  public final TextView tvSectionError;

  @NonNull
  public final TextView tvSectionText;

  @NonNull
  public final TextView tvStrengthError;

  @NonNull
  public final TextView tvSubject;

  private ActivityAddNewSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout constraintLayout6,
      @NonNull Spinner edClassSection, @NonNull EditText edNoOfStudents,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvAcademicSession, @NonNull TextView tvAcademicSessionError,
      @NonNull TextView tvAcademicSessionValue, @NonNull TextView tvAddClassSection,
      @NonNull TextView tvBoard, @NonNull TextView tvMedium,
      @NonNull TextView tvNumberOfStudentsText, @NonNull TextView tvSectionError,
      @NonNull TextView tvSectionText, @NonNull TextView tvStrengthError,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.constraintLayout6 = constraintLayout6;
    this.edClassSection = edClassSection;
    this.edNoOfStudents = edNoOfStudents;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.tvAcademicSession = tvAcademicSession;
    this.tvAcademicSessionError = tvAcademicSessionError;
    this.tvAcademicSessionValue = tvAcademicSessionValue;
    this.tvAddClassSection = tvAddClassSection;
    this.tvBoard = tvBoard;
    this.tvMedium = tvMedium;
    this.tvNumberOfStudentsText = tvNumberOfStudentsText;
    this.tvSectionError = tvSectionError;
    this.tvSectionText = tvSectionText;
    this.tvStrengthError = tvStrengthError;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params
    // and the caller must place it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce fitting layout params, and attaching is done by addView
    // below. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_new_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewSectionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break from this labelled block
    // leaves id naming the first view that could not be found. For example, if ivBack is absent,
    // none of the text views after it are checked.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.edClassSection;
      Spinner edClassSection = ViewBindings.findChildViewById(rootView, id);
      if (edClassSection == null) {
        break missingId;
      }

      id = R.id.edNoOfStudents;
      EditText edNoOfStudents = ViewBindings.findChildViewById(rootView, id);
      if (edNoOfStudents == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and skips the root itself, so
      // rootLayout is filled by casting the root instead of by a lookup. This step has no break
      // and cannot leave the block.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvAcademicSession;
      TextView tvAcademicSession = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicSession == null) {
        break missingId;
      }

      id = R.id.tvAcademicSessionError;
      TextView tvAcademicSessionError = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicSessionError == null) {
        break missingId;
      }

      id = R.id.tvAcademicSessionValue;
      TextView tvAcademicSessionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicSessionValue == null) {
        break missingId;
      }

      id = R.id.tvAddClassSection;
      TextView tvAddClassSection = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClassSection == null) {
        break missingId;
      }

      id = R.id.tvBoard;
      TextView tvBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvBoard == null) {
        break missingId;
      }

      id = R.id.tvMedium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tvNumberOfStudentsText;
      TextView tvNumberOfStudentsText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfStudentsText == null) {
        break missingId;
      }

      id = R.id.tvSectionError;
      TextView tvSectionError = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionError == null) {
        break missingId;
      }

      id = R.id.tvSectionText;
      TextView tvSectionText = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionText == null) {
        break missingId;
      }

      id = R.id.tvStrengthError;
      TextView tvStrengthError = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthError == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. rootView is cast again here, which yields
      // the same object already held in rootLayout.
      return new ActivityAddNewSectionBinding((ConstraintLayout) rootView, btnContinue,
          constraintLayout6, edClassSection, edNoOfStudents, ivBack, rootLayout, tvAcademicSession,
          tvAcademicSessionError, tvAcademicSessionValue, tvAddClassSection, tvBoard, tvMedium,
          tvNumberOfStudentsText, tvSectionError, tvSectionText, tvStrengthError, tvSubject);
    }
    // getResourceName converts the numeric ID left in id into a name of the form package:id/entry.
    // A missing view surfaces as a NullPointerException, not as a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
