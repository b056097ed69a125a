/*
 * Binds the class_details_submission_item layout, whose LinearLayout root holds a CardView and
 * nine text views. Each inflate path funnels into bind, which resolves the ten children one by one
 * and only then builds the binding, so a caller never sees a half-filled instance. Field names
 * follow the layout ids turned to camel case, as with late_submission_tag becoming
 * lateSubmissionTag, and the resource name in any error message uses the id's form, not the
 * field's.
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

/**
 * Instances exist only through bind, so all ten child fields and the root are non-null for the
 * object's whole life.
 */
public final class ClassDetailsSubmissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attempted;

  @NonNull
  public final CardView cvSubmission;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView indicator1;

  @NonNull
  public final TextView lateSubmissionTag;

  @NonNull
  public final TextView mcq;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subjectibe;

  @NonNull
  public final TextView submittedOn;

  @NonNull
  public final TextView tvSpace;

  private ClassDetailsSubmissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attempted, @NonNull CardView cvSubmission, @NonNull TextView indicator,
      @NonNull TextView indicator1, @NonNull TextView lateSubmissionTag, @NonNull TextView mcq,
      @NonNull TextView name, @NonNull TextView subjectibe, @NonNull TextView submittedOn,
      @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.attempted = attempted;
    this.cvSubmission = cvSubmission;
    this.indicator = indicator;
    this.indicator1 = indicator1;
    this.lateSubmissionTag = lateSubmissionTag;
    this.mcq = mcq;
    this.name = name;
    this.subjectibe = subjectibe;
    this.submittedOn = submittedOn;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDetailsSubmissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, leaving placement of the
    // returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassDetailsSubmissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params; the view joins it through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.class_details_submission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDetailsSubmissionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attempted;
      TextView attempted = ViewBindings.findChildViewById(rootView, id);
      if (attempted == null) {
        break missingId;
      }

      // The CardView comes from androidx, so findChildViewById is typed by the assignment target;
      // a view with this id of another type would throw ClassCastException.
      id = R.id.cvSubmission;
      CardView cvSubmission = ViewBindings.findChildViewById(rootView, id);
      if (cvSubmission == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator1;
      TextView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      // The id keeps the layout's underscore spelling while the local and field use camel case; a
      // missing view here is reported as late_submission_tag.
      id = R.id.late_submission_tag;
      TextView lateSubmissionTag = ViewBindings.findChildViewById(rootView, id);
      if (lateSubmissionTag == null) {
        break missingId;
      }

      id = R.id.mcq;
      TextView mcq = ViewBindings.findChildViewById(rootView, id);
      if (mcq == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subjectibe;
      TextView subjectibe = ViewBindings.findChildViewById(rootView, id);
      if (subjectibe == null) {
        break missingId;
      }

      id = R.id.submittedOn;
      TextView submittedOn = ViewBindings.findChildViewById(rootView, id);
      if (submittedOn == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ClassDetailsSubmissionItemBinding((LinearLayout) rootView, attempted, cvSubmission,
          indicator, indicator1, lateSubmissionTag, mcq, name, subjectibe, submittedOn, tvSpace);
    }
    // id holds whichever lookup failed last before the break, so the message names exactly the
    // first absent view in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
