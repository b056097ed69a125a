/*
 * Holds references to the views of the fragment_add_section_details layout, which include a
 * Spinner, an EditText, a Button and a set of TextViews under a ConstraintLayout root. Callers use
 * inflate, or call bind on an existing tree, and bind returns an instance only after finding every
 * listed id under the root. The private constructor sets each field once and no code here
 * reassigns them. The first id that is not found ends the search with a NullPointerException
 * naming it.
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

public final class FragmentAddSectionDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts it, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Typed as Spinner, not EditText, so its value comes from the selected item rather than from
   * typed text.
   */
  @NonNull
  public final Spinner edClassSection;

  /**
   * An EditText gives back text, so any number read from it has to be parsed by the caller.
   */
  @NonNull
  public final EditText edNoOfStudents;

  @NonNull
  public final AppCompatImageView ivBack;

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

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private FragmentAddSectionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout constraintLayout6,
      @NonNull Spinner edClassSection, @NonNull EditText edNoOfStudents,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvAcademicSession,
      @NonNull TextView tvAcademicSessionError, @NonNull TextView tvAcademicSessionValue,
      @NonNull TextView tvAddClassSection, @NonNull TextView tvBoard, @NonNull TextView tvMedium,
      @NonNull TextView tvNumberOfStudentsText, @NonNull TextView tvSectionError,
      @NonNull TextView tvSectionText, @NonNull TextView tvStrengthError,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.constraintLayout6 = constraintLayout6;
    this.edClassSection = edClassSection;
    this.edNoOfStudents = edNoOfStudents;
    this.ivBack = ivBack;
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

  /**
   * Returns the root passed to bind, the view to attach or return to the host.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentAddSectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false keeps the returned view as the layout's root, which bind
   * needs; parent, when given, only shapes its layout params.
   */
  @NonNull
  public static FragmentAddSectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_section_details, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches descendants of rootView in the order below and gives up at the first missing id.
   * Example: if edClassSection were absent, the third lookup would break out with id set to
   * R.id.edClassSection, and the fourteen lookups after it would never run.
   */
  @NonNull
  public static FragmentAddSectionDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw.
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

      // If a view has this id but is not a Spinner, assigning the lookup result throws
      // ClassCastException rather than the missing-view error.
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

      // Reached only when all sixteen lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentAddSectionDetailsBinding((ConstraintLayout) rootView, btnContinue,
          constraintLayout6, edClassSection, edNoOfStudents, ivBack, tvAcademicSession,
          tvAcademicSessionError, tvAcademicSessionValue, tvAddClassSection, tvBoard, tvMedium,
          tvNumberOfStudentsText, tvSectionError, tvSectionText, tvStrengthError, tvSubject);
    }
    // Gives the failing id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
