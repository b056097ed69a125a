/*
 * Wraps the view tree of R.layout.row_quiz_subject_shelf, whose root is a CardView, and exposes
 * three of its children as final fields. Both inflate overloads build the tree and pass its root
 * to bind. bind looks up each child by id and returns an instance only when all of them are found.
 * Instances share no state; callers read the fields or getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowQuizSubjectShelfBinding implements ViewBinding {
  /**
   * Kept private so getRoot is the only way to reach it, and getRoot narrows the ViewBinding
   * return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clSubject;

  @NonNull
  public final AspectImageView ivSubjectImage;

  @NonNull
  public final TextView tvSubjectName;

  private RowQuizSubjectShelfBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clSubject, @NonNull AspectImageView ivSubjectImage,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.clSubject = clSubject;
    this.ivSubjectImage = ivSubjectImage;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizSubjectShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizSubjectShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching here
    // would make inflate return the parent rather than the row's own root, which bind then casts
    // to CardView.
    View root = inflater.inflate(R.layout.row_quiz_subject_shelf, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizSubjectShelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so the first null exits with id naming that view.
    // For example, if clSubject is found but ivSubjectImage is not, id is R.id.ivSubjectImage and
    // tvSubjectName is never searched.
    missingId: {
      id = R.id.clSubject;
      ConstraintLayout clSubject = ViewBindings.findChildViewById(rootView, id);
      if (clSubject == null) {
        break missingId;
      }

      id = R.id.ivSubjectImage;
      AspectImageView ivSubjectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectImage == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new RowQuizSubjectShelfBinding((CardView) rootView, clSubject, ivSubjectImage,
          tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
