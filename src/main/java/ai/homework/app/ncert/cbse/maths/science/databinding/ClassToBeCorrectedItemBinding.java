/*
 * Binds the class_to_be_corrected_item layout, a LinearLayout root holding a CardView and four
 * TextViews, into one object whose fields are checked non-null. inflate creates the views and
 * passes the root to bind. bind looks up the five children in order and throws at the first absent
 * one, naming its id; otherwise the private constructor stores them.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClassToBeCorrectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSubmission;

  @NonNull
  public final TextView lateSubmissionTag;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView tvSpace;

  private ClassToBeCorrectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSubmission, @NonNull TextView lateSubmissionTag, @NonNull TextView name,
      @NonNull TextView question, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.cvSubmission = cvSubmission;
    this.lateSubmissionTag = lateSubmissionTag;
    this.name = name;
    this.question = question;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassToBeCorrectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassToBeCorrectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root that bind needs.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.class_to_be_corrected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassToBeCorrectedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cvSubmission;
      CardView cvSubmission = ViewBindings.findChildViewById(rootView, id);
      if (cvSubmission == null) {
        break missingId;
      }

      // The field is lateSubmissionTag but the id is late_submission_tag, so tracing it to the
      // layout means searching for the underscored form.
      id = R.id.late_submission_tag;
      TextView lateSubmissionTag = ViewBindings.findChildViewById(rootView, id);
      if (lateSubmissionTag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ClassToBeCorrectedItemBinding((LinearLayout) rootView, cvSubmission,
          lateSubmissionTag, name, question, tvSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
