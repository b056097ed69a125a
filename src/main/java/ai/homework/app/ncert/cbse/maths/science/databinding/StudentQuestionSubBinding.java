/*
 * Wraps the student_question_sub layout: a FrameLayout root holding two LinearLayouts, an
 * ImageView and a TextView. inflate creates the tree and calls bind, which finds those four
 * children by id. It returns an instance referencing them, or throws naming the first id that is
 * absent.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentQuestionSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flCorrectText;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout llCorrectText;

  @NonNull
  public final TextView tvAlphabets;

  private StudentQuestionSubBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flCorrectText, @NonNull ImageView ivCross,
      @NonNull LinearLayout llCorrectText, @NonNull TextView tvAlphabets) {
    this.rootView = rootView;
    this.flCorrectText = flCorrectText;
    this.ivCross = ivCross;
    this.llCorrectText = llCorrectText;
    this.tvAlphabets = tvAlphabets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentQuestionSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and no parent layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentQuestionSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root itself rather than parent.
    // Attaching by hand afterwards gives the same result, but it requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.student_question_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentQuestionSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.flCorrectText;
      LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectText == null) {
        break missingId;
      }

      // This id is snake case while its neighbours are camel case; the constant must match the
      // layout's id exactly, or the lookup fails here.
      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.llCorrectText;
      LinearLayout llCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectText == null) {
        break missingId;
      }

      id = R.id.tvAlphabets;
      TextView tvAlphabets = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabets == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new StudentQuestionSubBinding((FrameLayout) rootView, flCorrectText, ivCross,
          llCorrectText, tvAlphabets);
    }
    // Example: a root missing only tvAlphabets passes three lookups and reports tvAlphabets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
