/*
 * Binds the row_bulk_class_success card layout to ten typed children: a group layout, a guideline,
 * two images and six text views. Both inflate overloads defer to bind, which searches each id in
 * declaration order. The holder is constructed only when all ten children are present, so every
 * public field is non-null for the life of the object. A missing view stops the search at once and
 * is reported by its resource name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowBulkClassSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  /**
   * A Guideline is found like any other child, so removing it from the layout breaks binding even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline glImage;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivStudents;

  @NonNull
  public final TextView tvAcademicSession;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassCode;

  @NonNull
  public final TextView tvClassSection;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStudents;

  /**
   * Argument order matches the lookup order in bind; swapping two TextView parameters would still
   * compile but would silently mix fields such as tvClass and tvClassCode.
   */
  private RowBulkClassSuccessBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clGroup,
      @NonNull Guideline glImage, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivStudents, @NonNull TextView tvAcademicSession,
      @NonNull TextView tvClass, @NonNull TextView tvClassCode, @NonNull TextView tvClassSection,
      @NonNull TextView tvShare, @NonNull TextView tvStudents) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.glImage = glImage;
    this.ivShare = ivShare;
    this.ivStudents = ivStudents;
    this.tvAcademicSession = tvAcademicSession;
    this.tvClass = tvClass;
    this.tvClassCode = tvClassCode;
    this.tvClassSection = tvClassSection;
    this.tvShare = tvShare;
    this.tvStudents = tvStudents;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static RowBulkClassSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBulkClassSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes layout parameters; addView below is the only attach step, so
    // the method always returns the inflated row rather than parent.
    View root = inflater.inflate(R.layout.row_bulk_class_success, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBulkClassSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids here mix snake_case names such as cl_group and tv_class_code with camelCase ones
    // such as tvAcademicSession, while the fields are all camelCase, so search the layout by the
    // id shown rather than the field name.
    missingId: {
      id = R.id.cl_group;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.gl_image;
      Guideline glImage = ViewBindings.findChildViewById(rootView, id);
      if (glImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_students;
      AppCompatImageView ivStudents = ViewBindings.findChildViewById(rootView, id);
      if (ivStudents == null) {
        break missingId;
      }

      id = R.id.tvAcademicSession;
      TextView tvAcademicSession = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicSession == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_class_code;
      TextView tvClassCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCode == null) {
        break missingId;
      }

      id = R.id.tvClassSection;
      TextView tvClassSection = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSection == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStudents;
      TextView tvStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      // The eleven constructor arguments are the root plus the ten located views, passed in lookup
      // order.
      return new RowBulkClassSuccessBinding((CardView) rootView, clGroup, glImage, ivShare,
          ivStudents, tvAcademicSession, tvClass, tvClassCode, tvClassSection, tvShare, tvStudents);
    }
    // For a layout lacking iv_students, id still holds R.id.iv_students after the fourth check
    // breaks, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
