/*
 * Holds direct references to the views of the fragment_add_classroom_details layout, so callers
 * can reach each one without searching by id again. A caller gets an instance from inflate, which
 * builds the view tree from the layout and hands its root to bind, or calls bind directly on a
 * tree it already has. bind finds each required child by id under that root and passes them all to
 * the private constructor, so an instance exists only when every field holds a found view. If any
 * lookup fails, no instance is made and a NullPointerException names the first id that was
 * missing.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every view field is final and set once from bind, so each reference stays tied to the view tree
 * that bind was given.
 */
public final class FragmentAddClassroomDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clCourse;

  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final TextView errorClass;

  @NonNull
  public final TextView errorSubject;

  @NonNull
  public final TextView errorViewBoard;

  @NonNull
  public final TextView errorViewMedium;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AspectImageView ivUserTypeImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final TextView tvAboutSchool;

  @NonNull
  public final AppCompatTextView tvCbse;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassSpinner;

  @NonNull
  public final TextView tvCourseMedium;

  @NonNull
  public final AppCompatTextView tvIcse;

  @NonNull
  public final TextView tvMediumSpinner;

  @NonNull
  public final TextView tvProfileType;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubjectSpinner;

  @NonNull
  public final TextView tvYourName;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor stores the references without checking them again.
   */
  private FragmentAddClassroomDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout clCourse,
      @NonNull Guideline containerGuideline, @NonNull TextView errorClass,
      @NonNull TextView errorSubject, @NonNull TextView errorViewBoard,
      @NonNull TextView errorViewMedium, @NonNull AppCompatImageView ivBack,
      @NonNull AspectImageView ivUserTypeImage, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressBarLayout, @NonNull TextView tvAboutSchool,
      @NonNull AppCompatTextView tvCbse, @NonNull TextView tvClass,
      @NonNull TextView tvClassSpinner, @NonNull TextView tvCourseMedium,
      @NonNull AppCompatTextView tvIcse, @NonNull TextView tvMediumSpinner,
      @NonNull TextView tvProfileType, @NonNull AppCompatTextView tvState,
      @NonNull TextView tvSubject, @NonNull TextView tvSubjectSpinner,
      @NonNull TextView tvYourName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clCourse = clCourse;
    this.containerGuideline = containerGuideline;
    this.errorClass = errorClass;
    this.errorSubject = errorSubject;
    this.errorViewBoard = errorViewBoard;
    this.errorViewMedium = errorViewMedium;
    this.ivBack = ivBack;
    this.ivUserTypeImage = ivUserTypeImage;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.tvAboutSchool = tvAboutSchool;
    this.tvCbse = tvCbse;
    this.tvClass = tvClass;
    this.tvClassSpinner = tvClassSpinner;
    this.tvCourseMedium = tvCourseMedium;
    this.tvIcse = tvIcse;
    this.tvMediumSpinner = tvMediumSpinner;
    this.tvProfileType = tvProfileType;
    this.tvState = tvState;
    this.tvSubject = tvSubject;
    this.tvSubjectSpinner = tvSubjectSpinner;
    this.tvYourName = tvYourName;
  }

  /**
   * Returns the same view that was passed to bind, which is the view a caller attaches or hands to
   * its host.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not added
   * anywhere; the caller must attach it.
   */
  @NonNull
  public static FragmentAddClassroomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent builds the root's layout params for that container. Attach is always
   * passed as false, because attaching inside inflate would make it return the parent instead of
   * the layout's own root, and bind needs that root.
   */
  @NonNull
  public static FragmentAddClassroomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_classroom_details, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in the fixed order below and stops at the first one not found. Example: if
   * tvClass were absent, the first thirteen lookups would succeed and the fourteenth would break
   * out with id set to R.id.tvClass. The views after it are never looked up, so each call reports
   * only one missing view.
   */
  @NonNull
  public static FragmentAddClassroomDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each break jumps past the return to the error code after the block; the block can only be
    // left normally through its return.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clCourse;
      ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.containerGuideline;
      Guideline containerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerGuideline == null) {
        break missingId;
      }

      id = R.id.errorClass;
      TextView errorClass = ViewBindings.findChildViewById(rootView, id);
      if (errorClass == null) {
        break missingId;
      }

      id = R.id.errorSubject;
      TextView errorSubject = ViewBindings.findChildViewById(rootView, id);
      if (errorSubject == null) {
        break missingId;
      }

      id = R.id.errorViewBoard;
      TextView errorViewBoard = ViewBindings.findChildViewById(rootView, id);
      if (errorViewBoard == null) {
        break missingId;
      }

      id = R.id.errorViewMedium;
      TextView errorViewMedium = ViewBindings.findChildViewById(rootView, id);
      if (errorViewMedium == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUserTypeImage;
      AspectImageView ivUserTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTypeImage == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from a library package's R class rather than the
      // app's own; the lookup still matches the view in the tree that carries that integer id.
      id = com.razorpay.razorpay_flutter.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      ConstraintLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.tvAboutSchool;
      TextView tvAboutSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutSchool == null) {
        break missingId;
      }

      id = R.id.tvCbse;
      AppCompatTextView tvCbse = ViewBindings.findChildViewById(rootView, id);
      if (tvCbse == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvClassSpinner;
      TextView tvClassSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSpinner == null) {
        break missingId;
      }

      id = R.id.tvCourseMedium;
      TextView tvCourseMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMedium == null) {
        break missingId;
      }

      id = R.id.tvIcse;
      AppCompatTextView tvIcse = ViewBindings.findChildViewById(rootView, id);
      if (tvIcse == null) {
        break missingId;
      }

      id = R.id.tvMediumSpinner;
      TextView tvMediumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumSpinner == null) {
        break missingId;
      }

      id = R.id.tvProfileType;
      TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileType == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvSubjectSpinner;
      TextView tvSubjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectSpinner == null) {
        break missingId;
      }

      id = R.id.tvYourName;
      TextView tvYourName = ViewBindings.findChildViewById(rootView, id);
      if (tvYourName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the root to be a
      // ConstraintLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentAddClassroomDetailsBinding((ConstraintLayout) rootView, btnContinue,
          clCourse, containerGuideline, errorClass, errorSubject, errorViewBoard, errorViewMedium,
          ivBack, ivUserTypeImage, progressBar, progressBarLayout, tvAboutSchool, tvCbse, tvClass,
          tvClassSpinner, tvCourseMedium, tvIcse, tvMediumSpinner, tvProfileType, tvState,
          tvSubject, tvSubjectSpinner, tvYourName);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the exact
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with the missing id in the message, rather than returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
