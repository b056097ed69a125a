/*
 * Wraps the student_detailsitem layout, whose CardView root holds a nested CardView, a
 * ConstraintLayout, four TextViews and a plain View. inflate creates the tree and delegates to
 * bind. bind looks up the seven children by id in a fixed order and constructs the instance only
 * when every one resolves, so callers can use the public fields without null checks.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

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

public final class StudentDetailsitemBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as CardView; this is the layout root itself,
   * distinct from the child cardView2.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout clCircularView;

  @NonNull
  public final TextView tvNameInitials;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudentNames;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vView;

  private StudentDetailsitemBinding(@NonNull CardView rootView, @NonNull CardView cardView2,
      @NonNull ConstraintLayout clCircularView, @NonNull TextView tvNameInitials,
      @NonNull TextView tvStatus, @NonNull TextView tvStudentNames, @NonNull TextView tvTime,
      @NonNull View vView) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.clCircularView = clCircularView;
    this.tvNameInitials = tvNameInitials;
    this.tvStatus = tvStatus;
    this.tvStudentNames = tvStudentNames;
    this.tvTime = tvTime;
    this.vView = vView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentDetailsitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentDetailsitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated CardView rather than parent,
    // which is the view bind needs. Attaching happens just below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.student_detailsitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentDetailsitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null one decides the error. If cardView2 is found
      // but clCircularView is not, the exception names clCircularView even when later ids are
      // missing too.
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.clCircularView;
      ConstraintLayout clCircularView = ViewBindings.findChildViewById(rootView, id);
      if (clCircularView == null) {
        break missingId;
      }

      id = R.id.tvNameInitials;
      TextView tvNameInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInitials == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStudentNames;
      TextView tvStudentNames = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNames == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vView;
      View vView = ViewBindings.findChildViewById(rootView, id);
      if (vView == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException when bind is given a root of another type;
      // the children were matched only by their ids.
      return new StudentDetailsitemBinding((CardView) rootView, cardView2, clCircularView,
          tvNameInitials, tvStatus, tvStudentNames, tvTime, vView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
