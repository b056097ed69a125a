/*
 * Exposes the row_class_bulk_enrol layout as a ConstraintLayout root with a number field, a delete
 * icon and two spinners. inflate creates the view and hands it to bind. bind is the only path to a
 * binding, and it checks each child before building one.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowClassBulkEnrolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is for the id et_number_of_students; the binding holds the EditText, not its text.
   */
  @NonNull
  public final EditText etNumberOfStudents;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * This is the Spinner for sl_section; the binding sets no adapter or selection on either
   * spinner.
   */
  @NonNull
  public final Spinner slSection;

  @NonNull
  public final Spinner slSubject;

  private RowClassBulkEnrolBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNumberOfStudents, @NonNull AppCompatImageView ivDelete,
      @NonNull Spinner slSection, @NonNull Spinner slSubject) {
    this.rootView = rootView;
    this.etNumberOfStudents = etNumberOfStudents;
    this.ivDelete = ivDelete;
    this.slSection = slSection;
    this.slSubject = slSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClassBulkEnrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClassBulkEnrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself; an attaching inflate would
    // hand back parent instead.
    View root = inflater.inflate(R.layout.row_class_bulk_enrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClassBulkEnrolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in the order et_number_of_students, iv_delete, sl_section, sl_subject; the
    // first one that returns null decides which id is reported below.
    missingId: {
      id = R.id.et_number_of_students;
      EditText etNumberOfStudents = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfStudents == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.sl_section;
      Spinner slSection = ViewBindings.findChildViewById(rootView, id);
      if (slSection == null) {
        break missingId;
      }

      id = R.id.sl_subject;
      Spinner slSubject = ViewBindings.findChildViewById(rootView, id);
      if (slSubject == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException rather than the missing-view error.
      return new RowClassBulkEnrolBinding((ConstraintLayout) rootView, etNumberOfStudents,
          ivDelete, slSection, slSubject);
    }
    // The message is built from the entry name of id, so a failure names the layout's own id
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
