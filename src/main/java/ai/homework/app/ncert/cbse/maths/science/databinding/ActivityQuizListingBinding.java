/*
 * Binds the activity_quiz_listing layout. inflate builds the layout and passes its root to bind,
 * which finds five child views by ID and stores them, with the root, in final fields. The root
 * must be a NestedScrollView. A missing ID stops bind with a NullPointerException naming that ID,
 * so no partly filled binding is ever returned.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityQuizListingBinding implements ViewBinding {
  /**
   * The same view that was given to bind, cast to NestedScrollView and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A Guideline, looked up by ID like the other widgets; its absence fails bind just as a visible
   * view's would.
   */
  @NonNull
  public final Guideline quizGuideLine;

  @NonNull
  public final RecyclerView rvQuizSubjectAndClasses;

  @NonNull
  public final TextView textView9;

  private ActivityQuizListingBinding(@NonNull NestedScrollView rootView,
      @NonNull AspectImageView aspectImageView, @NonNull AppCompatImageView ivBack,
      @NonNull Guideline quizGuideLine, @NonNull RecyclerView rvQuizSubjectAndClasses,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.ivBack = ivBack;
    this.quizGuideLine = quizGuideLine;
    this.rvQuizSubjectAndClasses = rvQuizSubjectAndClasses;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout params here. Attachment is left to the next step, so that it
    // follows attachToParent.
    View root = inflater.inflate(R.layout.activity_quiz_listing, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizListingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in this order, so if several IDs are missing, the message names the earliest
      // one, starting with aspectImageView, then iv_back, and so on.
      id = R.id.aspectImageView;
      AspectImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.quizGuideLine;
      Guideline quizGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (quizGuideLine == null) {
        break missingId;
      }

      id = R.id.rvQuizSubjectAndClasses;
      RecyclerView rvQuizSubjectAndClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvQuizSubjectAndClasses == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root of the given tree is not a
      // NestedScrollView.
      return new ActivityQuizListingBinding((NestedScrollView) rootView, aspectImageView, ivBack,
          quizGuideLine, rvQuizSubjectAndClasses, textView9);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
