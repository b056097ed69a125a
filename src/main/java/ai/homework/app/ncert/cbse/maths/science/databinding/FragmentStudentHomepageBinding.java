/*
 * Wraps the fragment_student_homepage layout so callers reach its Lottie animation and two text
 * views through typed fields instead of repeated id lookups. Every instance is built by bind,
 * which resolves each child once and either returns a fully populated binding or throws; the
 * inflate overloads only create the root view and hand it to bind.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentStudentHomepageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animErrorStudent;

  @NonNull
  public final TextView tvChatWithUs;

  @NonNull
  public final TextView tvTextBodyStudent;

  /**
   * Private, so bind is the only way to get an instance, and it passes views it has already
   * checked are non-null.
   */
  private FragmentStudentHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animErrorStudent, @NonNull TextView tvChatWithUs,
      @NonNull TextView tvTextBodyStudent) {
    this.rootView = rootView;
    this.animErrorStudent = animErrorStudent;
    this.tvChatWithUs = tvChatWithUs;
    this.tvTextBodyStudent = tvTextBodyStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes take no effect here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call and the view is added by hand below, so the
    // parent only supplies layout parameters; parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_student_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentHomepageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id; if anim_error_student is
    // found but tvChatWithUs is not, the message names tvChatWithUs and the last lookup never
    // runs.
    missingId: {
      id = R.id.anim_error_student;
      LottieAnimationView animErrorStudent = ViewBindings.findChildViewById(rootView, id);
      if (animErrorStudent == null) {
        break missingId;
      }

      id = R.id.tvChatWithUs;
      TextView tvChatWithUs = ViewBindings.findChildViewById(rootView, id);
      if (tvChatWithUs == null) {
        break missingId;
      }

      id = R.id.tvTextBodyStudent;
      TextView tvTextBodyStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBodyStudent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new FragmentStudentHomepageBinding((ConstraintLayout) rootView, animErrorStudent,
          tvChatWithUs, tvTextBodyStudent);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
