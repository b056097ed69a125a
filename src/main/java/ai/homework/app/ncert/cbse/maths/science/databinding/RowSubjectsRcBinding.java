/*
 * Binds R.layout.row_subjects_rc, a CardView row with a CheckBox, a ConstraintLayout, an
 * AspectImageView and a TextView. Both inflate overloads end in bind. bind finds each child by id
 * and builds the binding only when all four exist, otherwise it throws with the missing id's name.
 * The resulting fields are final and set once, by the private constructor.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSubjectsRcBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under the id check_box_subject, which differs from this field's name. A failure message
   * will show the id name, not the field name.
   */
  @NonNull
  public final CheckBox checkBoxSubject;

  @NonNull
  public final ConstraintLayout clSubject;

  @NonNull
  public final AspectImageView ivSubjectImage;

  @NonNull
  public final TextView tvSubjectName;

  private RowSubjectsRcBinding(@NonNull CardView rootView, @NonNull CheckBox checkBoxSubject,
      @NonNull ConstraintLayout clSubject, @NonNull AspectImageView ivSubjectImage,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.checkBoxSubject = checkBoxSubject;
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
  public static RowSubjectsRcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubjectsRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the CardView root itself and not the parent.
    View root = inflater.inflate(R.layout.row_subjects_rc, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent. Without the flag, the caller owns adding the
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubjectsRcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four ids are checked in this order. If check_box_subject is missing, id holds
    // R.id.check_box_subject at the exit, and the other three are never looked up.
    missingId: {
      id = R.id.check_box_subject;
      CheckBox checkBoxSubject = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSubject == null) {
        break missingId;
      }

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

      // The root must be a CardView, or the cast throws ClassCastException.
      return new RowSubjectsRcBinding((CardView) rootView, checkBoxSubject, clSubject,
          ivSubjectImage, tvSubjectName);
    }
    // getResourceName returns the package:type/entry form, so the message carries entry names such
    // as check_box_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
