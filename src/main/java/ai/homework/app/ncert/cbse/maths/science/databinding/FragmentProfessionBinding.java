/*
 * Binds the views of the fragment_profession layout to typed fields, so callers reach them without
 * their own findViewById calls. Either inflate overload creates the layout and passes its root to
 * bind. bind can also be called directly on a root inflated elsewhere. bind looks up each required
 * child by id in a fixed order and only then calls the private constructor. As a result, a binding
 * never holds a null view, and a layout lacking any of these ids fails inside bind with a
 * NullPointerException naming the first absent id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so one binding refers to a single inflated
 * view tree for its whole life.
 */
public final class FragmentProfessionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts it to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * iam1 through iam5 are five text views looked up by ids of the same names, and each one is
   * required like the others.
   */
  @NonNull
  public final TextView iam1;

  @NonNull
  public final TextView iam2;

  @NonNull
  public final TextView iam3;

  @NonNull
  public final TextView iam4;

  @NonNull
  public final TextView iam5;

  /**
   * The iv, ll and tv fields come in sets for Parents, School, Student, Teacher and Tutor. The
   * image field is ivStudents while the layout and text fields are llStudent and tvStudent, each
   * matching the id bind uses for it.
   */
  @NonNull
  public final ImageView ivParents;

  @NonNull
  public final ImageView ivSchool;

  @NonNull
  public final ImageView ivStudents;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivTutor;

  @NonNull
  public final LinearLayout llParents;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LinearLayout llStudent;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final LinearLayout llTutor;

  @NonNull
  public final TextView nextProfession;

  @NonNull
  public final TextView tvParents;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTutor;

  /**
   * Private, so instances come only from bind, which hands over views it has already checked for
   * null.
   */
  private FragmentProfessionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iam1,
      @NonNull TextView iam2, @NonNull TextView iam3, @NonNull TextView iam4, @NonNull TextView iam5,
      @NonNull ImageView ivParents, @NonNull ImageView ivSchool, @NonNull ImageView ivStudents,
      @NonNull ImageView ivTeacher, @NonNull ImageView ivTutor, @NonNull LinearLayout llParents,
      @NonNull LinearLayout llSchool, @NonNull LinearLayout llStudent,
      @NonNull LinearLayout llTeacher, @NonNull LinearLayout llTutor,
      @NonNull TextView nextProfession, @NonNull TextView tvParents, @NonNull TextView tvSchool,
      @NonNull TextView tvStudent, @NonNull TextView tvTeacher, @NonNull TextView tvTutor) {
    this.rootView = rootView;
    this.iam1 = iam1;
    this.iam2 = iam2;
    this.iam3 = iam3;
    this.iam4 = iam4;
    this.iam5 = iam5;
    this.ivParents = ivParents;
    this.ivSchool = ivSchool;
    this.ivStudents = ivStudents;
    this.ivTeacher = ivTeacher;
    this.ivTutor = ivTutor;
    this.llParents = llParents;
    this.llSchool = llSchool;
    this.llStudent = llStudent;
    this.llTeacher = llTeacher;
    this.llTutor = llTutor;
    this.nextProfession = nextProfession;
    this.tvParents = tvParents;
    this.tvSchool = tvSchool;
    this.tvStudent = tvStudent;
    this.tvTeacher = tvTeacher;
    this.tvTutor = tvTutor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so no container layout params are applied and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so parent only supplies
    // layout params here. The inflated layout root, not the parent, is what comes back and reaches
    // bind, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_profession, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is set before each lookup so that after a break it still holds the failing id. For
    // example, if iam1 to iam5 are found but ivParents is not, id equals R.id.ivParents and no
    // later ids are tried.
    missingId: {
      id = R.id.iam1;
      TextView iam1 = ViewBindings.findChildViewById(rootView, id);
      if (iam1 == null) {
        break missingId;
      }

      id = R.id.iam2;
      TextView iam2 = ViewBindings.findChildViewById(rootView, id);
      if (iam2 == null) {
        break missingId;
      }

      id = R.id.iam3;
      TextView iam3 = ViewBindings.findChildViewById(rootView, id);
      if (iam3 == null) {
        break missingId;
      }

      id = R.id.iam4;
      TextView iam4 = ViewBindings.findChildViewById(rootView, id);
      if (iam4 == null) {
        break missingId;
      }

      id = R.id.iam5;
      TextView iam5 = ViewBindings.findChildViewById(rootView, id);
      if (iam5 == null) {
        break missingId;
      }

      id = R.id.ivParents;
      ImageView ivParents = ViewBindings.findChildViewById(rootView, id);
      if (ivParents == null) {
        break missingId;
      }

      id = R.id.ivSchool;
      ImageView ivSchool = ViewBindings.findChildViewById(rootView, id);
      if (ivSchool == null) {
        break missingId;
      }

      id = R.id.ivStudents;
      ImageView ivStudents = ViewBindings.findChildViewById(rootView, id);
      if (ivStudents == null) {
        break missingId;
      }

      id = R.id.ivTeacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.ivTutor;
      ImageView ivTutor = ViewBindings.findChildViewById(rootView, id);
      if (ivTutor == null) {
        break missingId;
      }

      id = R.id.llParents;
      LinearLayout llParents = ViewBindings.findChildViewById(rootView, id);
      if (llParents == null) {
        break missingId;
      }

      id = R.id.llSchool;
      LinearLayout llSchool = ViewBindings.findChildViewById(rootView, id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.llStudent;
      LinearLayout llStudent = ViewBindings.findChildViewById(rootView, id);
      if (llStudent == null) {
        break missingId;
      }

      id = R.id.llTeacher;
      LinearLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.llTutor;
      LinearLayout llTutor = ViewBindings.findChildViewById(rootView, id);
      if (llTutor == null) {
        break missingId;
      }

      id = R.id.nextProfession;
      TextView nextProfession = ViewBindings.findChildViewById(rootView, id);
      if (nextProfession == null) {
        break missingId;
      }

      id = R.id.tvParents;
      TextView tvParents = ViewBindings.findChildViewById(rootView, id);
      if (tvParents == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvStudent;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tvTutor;
      TextView tvTutor = ViewBindings.findChildViewById(rootView, id);
      if (tvTutor == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentProfessionBinding((ConstraintLayout) rootView, iam1, iam2, iam3, iam4,
          iam5, ivParents, ivSchool, ivStudents, ivTeacher, ivTutor, llParents, llSchool, llStudent,
          llTeacher, llTutor, nextProfession, tvParents, tvSchool, tvStudent, tvTeacher, tvTutor);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in id/ivParents
    // for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
