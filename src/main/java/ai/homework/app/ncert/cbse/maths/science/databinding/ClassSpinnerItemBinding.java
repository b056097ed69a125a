/*
 * Gives typed access to the views of the class_spinner_item layout, whose root is a LinearLayout.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind, and both routes end in bind. bind looks up 39 child views by id in a
 * fixed order and stops at the first one that is absent. On success the private constructor stores
 * the root and every found view in final fields, so one binding keeps the same view objects for
 * its whole life. A missing view never yields a partly filled binding, because bind throws
 * instead.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClassSpinnerItemBinding implements ViewBinding {
  /**
   * Holds the exact view bind was given, cast to LinearLayout rather than copied or wrapped. It
   * stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText among the 39 bound views; every other selector held here is a Spinner.
   */
  @NonNull
  public final EditText etNoOfStudents;

  /**
   * First of six ImageView fields. Each shares a stem (Board, Class, Medium, Section, Subject,
   * Session) with one FrameLayout, one Spinner, and a Default and an Error TextView below, so a
   * change to one stem's group has five matching fields here and five matching lookups in bind.
   */
  @NonNull
  public final ImageView ivImageBoardDropDown;

  @NonNull
  public final ImageView ivImageClassDropDown;

  @NonNull
  public final ImageView ivImageMediumDropDown;

  @NonNull
  public final ImageView ivImageSectionDropDown;

  @NonNull
  public final ImageView ivImageSubjectDropDown;

  /**
   * Unlike the other five ImageView fields, this one lacks the Image part of the name, so a search
   * for the ivImage...DropDown pattern misses the Session group.
   */
  @NonNull
  public final ImageView ivSessionDropDown;

  /**
   * First of six FrameLayout fields, one per stem. The lookup result is assigned to the declared
   * type, so if the view with this id were of another class, bind would throw ClassCastException
   * at that lookup rather than the missing-view NullPointerException. The same holds for every
   * field.
   */
  @NonNull
  public final FrameLayout llBoardBackground;

  @NonNull
  public final FrameLayout llClassBackground;

  @NonNull
  public final FrameLayout llMediumBackground;

  @NonNull
  public final FrameLayout llSectionBackground;

  @NonNull
  public final FrameLayout llSessionBackground;

  @NonNull
  public final FrameLayout llSubjectBackground;

  /**
   * The six Spinner fields, one per stem. Nothing in this class sets an adapter, a selection or a
   * listener on them, so all of that is left to whoever owns the binding.
   */
  @NonNull
  public final Spinner spinnerBoard;

  @NonNull
  public final Spinner spinnerClass;

  @NonNull
  public final Spinner spinnerMedium;

  @NonNull
  public final Spinner spinnerSection;

  @NonNull
  public final Spinner spinnerSession;

  @NonNull
  public final Spinner spinnerSubject;

  /**
   * Each stem has both a Default and an Error TextView as separate views. This class changes no
   * text or visibility, so deciding which of the pair shows is up to the caller.
   */
  @NonNull
  public final TextView tvBoardDefault;

  @NonNull
  public final TextView tvBoardError;

  @NonNull
  public final TextView tvClassDefault;

  @NonNull
  public final TextView tvClassError;

  @NonNull
  public final TextView tvMediumDefault;

  @NonNull
  public final TextView tvMediumError;

  @NonNull
  public final TextView tvSectionDefault;

  @NonNull
  public final TextView tvSectionError;

  /**
   * Stands outside the five-field pattern: a TextView carrying the Session stem alone, distinct
   * from tvSessionDefault and tvSessionError.
   */
  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvSessionDefault;

  @NonNull
  public final TextView tvSessionError;

  @NonNull
  public final TextView tvStudentsError;

  @NonNull
  public final TextView tvSubjectDefault;

  @NonNull
  public final TextView tvSubjectError;

  /**
   * The six tvTitle fields only partly follow the stems above. Board, Section and Subject match a
   * group, while Books, ClassType and StudentsNo do not.
   */
  @NonNull
  public final TextView tvTitleBoard;

  @NonNull
  public final TextView tvTitleBooks;

  @NonNull
  public final TextView tvTitleClassType;

  @NonNull
  public final TextView tvTitleSection;

  @NonNull
  public final TextView tvTitleStudentsNo;

  @NonNull
  public final TextView tvTitleSubject;

  private ClassSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etNoOfStudents,
      @NonNull ImageView ivImageBoardDropDown, @NonNull ImageView ivImageClassDropDown,
      @NonNull ImageView ivImageMediumDropDown, @NonNull ImageView ivImageSectionDropDown,
      @NonNull ImageView ivImageSubjectDropDown, @NonNull ImageView ivSessionDropDown,
      @NonNull FrameLayout llBoardBackground, @NonNull FrameLayout llClassBackground,
      @NonNull FrameLayout llMediumBackground, @NonNull FrameLayout llSectionBackground,
      @NonNull FrameLayout llSessionBackground, @NonNull FrameLayout llSubjectBackground,
      @NonNull Spinner spinnerBoard, @NonNull Spinner spinnerClass, @NonNull Spinner spinnerMedium,
      @NonNull Spinner spinnerSection, @NonNull Spinner spinnerSession,
      @NonNull Spinner spinnerSubject, @NonNull TextView tvBoardDefault,
      @NonNull TextView tvBoardError, @NonNull TextView tvClassDefault,
      @NonNull TextView tvClassError, @NonNull TextView tvMediumDefault,
      @NonNull TextView tvMediumError, @NonNull TextView tvSectionDefault,
      @NonNull TextView tvSectionError, @NonNull TextView tvSession,
      @NonNull TextView tvSessionDefault, @NonNull TextView tvSessionError,
      @NonNull TextView tvStudentsError, @NonNull TextView tvSubjectDefault,
      @NonNull TextView tvSubjectError, @NonNull TextView tvTitleBoard,
      @NonNull TextView tvTitleBooks, @NonNull TextView tvTitleClassType,
      @NonNull TextView tvTitleSection, @NonNull TextView tvTitleStudentsNo,
      @NonNull TextView tvTitleSubject) {
    this.rootView = rootView;
    this.etNoOfStudents = etNoOfStudents;
    this.ivImageBoardDropDown = ivImageBoardDropDown;
    this.ivImageClassDropDown = ivImageClassDropDown;
    this.ivImageMediumDropDown = ivImageMediumDropDown;
    this.ivImageSectionDropDown = ivImageSectionDropDown;
    this.ivImageSubjectDropDown = ivImageSubjectDropDown;
    this.ivSessionDropDown = ivSessionDropDown;
    this.llBoardBackground = llBoardBackground;
    this.llClassBackground = llClassBackground;
    this.llMediumBackground = llMediumBackground;
    this.llSectionBackground = llSectionBackground;
    this.llSessionBackground = llSessionBackground;
    this.llSubjectBackground = llSubjectBackground;
    this.spinnerBoard = spinnerBoard;
    this.spinnerClass = spinnerClass;
    this.spinnerMedium = spinnerMedium;
    this.spinnerSection = spinnerSection;
    this.spinnerSession = spinnerSession;
    this.spinnerSubject = spinnerSubject;
    this.tvBoardDefault = tvBoardDefault;
    this.tvBoardError = tvBoardError;
    this.tvClassDefault = tvClassDefault;
    this.tvClassError = tvClassError;
    this.tvMediumDefault = tvMediumDefault;
    this.tvMediumError = tvMediumError;
    this.tvSectionDefault = tvSectionDefault;
    this.tvSectionError = tvSectionError;
    this.tvSession = tvSession;
    this.tvSessionDefault = tvSessionDefault;
    this.tvSessionError = tvSessionError;
    this.tvStudentsError = tvStudentsError;
    this.tvSubjectDefault = tvSubjectDefault;
    this.tvSubjectError = tvSubjectError;
    this.tvTitleBoard = tvTitleBoard;
    this.tvTitleBooks = tvTitleBooks;
    this.tvTitleClassType = tvTitleClassType;
    this.tvTitleSection = tvTitleSection;
    this.tvTitleStudentsNo = tvTitleStudentsNo;
    this.tvTitleSubject = tvTitleSubject;
  }

  /**
   * Declares LinearLayout, a narrower return type than the View of the ViewBinding interface,
   * which Java allows as a covariant override. Callers holding this class therefore get the
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container and stays detached, so
   * the caller must add getRoot to a view group itself.
   */
  @NonNull
  public static ClassSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. A null
   * parent with false behaves like the one-argument form.
   */
  @NonNull
  public static ClassSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent while
    // the call still returns the inflated root. Asking LayoutInflater to attach would return
    // parent instead, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.class_spinner_item, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of class_spinner_item, since every view is searched
   * beneath it. The final cast to LinearLayout throws ClassCastException for another root type,
   * but only once all 39 lookups have succeeded.
   */
  @NonNull
  public static ClassSpinnerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and only the first failure is reported. If tvBoardError and
    // tvTitleSubject were both absent, the break at tvBoardError skips every later check, so the
    // message names tvBoardError alone.
    missingId: {
      id = R.id.etNoOfStudents;
      // findChildViewById returns null when no view under rootView has the id. Its generic return
      // takes the variable's type, so no cast is written here.
      EditText etNoOfStudents = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfStudents == null) {
        break missingId;
      }

      id = R.id.ivImageBoardDropDown;
      ImageView ivImageBoardDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBoardDropDown == null) {
        break missingId;
      }

      id = R.id.ivImageClassDropDown;
      ImageView ivImageClassDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageClassDropDown == null) {
        break missingId;
      }

      id = R.id.ivImageMediumDropDown;
      ImageView ivImageMediumDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMediumDropDown == null) {
        break missingId;
      }

      id = R.id.ivImageSectionDropDown;
      ImageView ivImageSectionDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSectionDropDown == null) {
        break missingId;
      }

      id = R.id.ivImageSubjectDropDown;
      ImageView ivImageSubjectDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSubjectDropDown == null) {
        break missingId;
      }

      id = R.id.ivSessionDropDown;
      ImageView ivSessionDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionDropDown == null) {
        break missingId;
      }

      id = R.id.llBoardBackground;
      FrameLayout llBoardBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBoardBackground == null) {
        break missingId;
      }

      id = R.id.llClassBackground;
      FrameLayout llClassBackground = ViewBindings.findChildViewById(rootView, id);
      if (llClassBackground == null) {
        break missingId;
      }

      id = R.id.llMediumBackground;
      FrameLayout llMediumBackground = ViewBindings.findChildViewById(rootView, id);
      if (llMediumBackground == null) {
        break missingId;
      }

      id = R.id.llSectionBackground;
      FrameLayout llSectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (llSectionBackground == null) {
        break missingId;
      }

      id = R.id.llSessionBackground;
      FrameLayout llSessionBackground = ViewBindings.findChildViewById(rootView, id);
      if (llSessionBackground == null) {
        break missingId;
      }

      id = R.id.llSubjectBackground;
      FrameLayout llSubjectBackground = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectBackground == null) {
        break missingId;
      }

      id = R.id.spinnerBoard;
      Spinner spinnerBoard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBoard == null) {
        break missingId;
      }

      id = R.id.spinnerClass;
      Spinner spinnerClass = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClass == null) {
        break missingId;
      }

      id = R.id.spinnerMedium;
      Spinner spinnerMedium = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMedium == null) {
        break missingId;
      }

      id = R.id.spinnerSection;
      Spinner spinnerSection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSection == null) {
        break missingId;
      }

      id = R.id.spinnerSession;
      Spinner spinnerSession = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSession == null) {
        break missingId;
      }

      id = R.id.spinnerSubject;
      Spinner spinnerSubject = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubject == null) {
        break missingId;
      }

      id = R.id.tvBoardDefault;
      TextView tvBoardDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardDefault == null) {
        break missingId;
      }

      id = R.id.tvBoardError;
      TextView tvBoardError = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardError == null) {
        break missingId;
      }

      id = R.id.tvClassDefault;
      TextView tvClassDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDefault == null) {
        break missingId;
      }

      id = R.id.tvClassError;
      TextView tvClassError = ViewBindings.findChildViewById(rootView, id);
      if (tvClassError == null) {
        break missingId;
      }

      id = R.id.tvMediumDefault;
      TextView tvMediumDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumDefault == null) {
        break missingId;
      }

      id = R.id.tvMediumError;
      TextView tvMediumError = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumError == null) {
        break missingId;
      }

      id = R.id.tvSectionDefault;
      TextView tvSectionDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDefault == null) {
        break missingId;
      }

      id = R.id.tvSectionError;
      TextView tvSectionError = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionError == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvSessionDefault;
      TextView tvSessionDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDefault == null) {
        break missingId;
      }

      id = R.id.tvSessionError;
      TextView tvSessionError = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionError == null) {
        break missingId;
      }

      id = R.id.tvStudentsError;
      TextView tvStudentsError = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsError == null) {
        break missingId;
      }

      id = R.id.tvSubjectDefault;
      TextView tvSubjectDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectDefault == null) {
        break missingId;
      }

      id = R.id.tvSubjectError;
      TextView tvSubjectError = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectError == null) {
        break missingId;
      }

      id = R.id.tvTitleBoard;
      TextView tvTitleBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBoard == null) {
        break missingId;
      }

      id = R.id.tvTitleBooks;
      TextView tvTitleBooks = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBooks == null) {
        break missingId;
      }

      id = R.id.tvTitleClassType;
      TextView tvTitleClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClassType == null) {
        break missingId;
      }

      id = R.id.tvTitleSection;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      id = R.id.tvTitleStudentsNo;
      TextView tvTitleStudentsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStudentsNo == null) {
        break missingId;
      }

      id = R.id.tvTitleSubject;
      TextView tvTitleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubject == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The arguments must follow the
      // constructor's parameter order exactly, because many share a type and a swap would compile
      // yet put the wrong view in a field.
      return new ClassSpinnerItemBinding((LinearLayout) rootView, etNoOfStudents,
          ivImageBoardDropDown, ivImageClassDropDown, ivImageMediumDropDown, ivImageSectionDropDown,
          ivImageSubjectDropDown, ivSessionDropDown, llBoardBackground, llClassBackground,
          llMediumBackground, llSectionBackground, llSessionBackground, llSubjectBackground,
          spinnerBoard, spinnerClass, spinnerMedium, spinnerSection, spinnerSession, spinnerSubject,
          tvBoardDefault, tvBoardError, tvClassDefault, tvClassError, tvMediumDefault,
          tvMediumError, tvSectionDefault, tvSectionError, tvSession, tvSessionDefault,
          tvSessionError, tvStudentsError, tvSubjectDefault, tvSubjectError, tvTitleBoard,
          tvTitleBooks, tvTitleClassType, tvTitleSection, tvTitleStudentsNo, tvTitleSubject);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the message
    // shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException means no partly built binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
