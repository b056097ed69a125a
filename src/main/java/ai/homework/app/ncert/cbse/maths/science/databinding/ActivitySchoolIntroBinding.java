/*
 * Binds activity_school_intro. inflate creates the layout, and bind looks up an ImageView, two
 * ProgressBars and a TextView by ID. The root ConstraintLayout appears twice, as getRoot's result
 * and as the public landingBg field, so both name the same object. A missing child ID makes bind
 * throw a NullPointerException with that ID's name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySchoolIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSchool;

  /**
   * Not found by lookup: bind assigns the root here, so landingBg and getRoot() return the same
   * reference.
   */
  @NonNull
  public final ConstraintLayout landingBg;

  @NonNull
  public final ProgressBar progressBarB;

  @NonNull
  public final ProgressBar progressBarLanding;

  @NonNull
  public final TextView tvNextB;

  private ActivitySchoolIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSchool, @NonNull ConstraintLayout landingBg,
      @NonNull ProgressBar progressBarB, @NonNull ProgressBar progressBarLanding,
      @NonNull TextView tvNextB) {
    this.rootView = rootView;
    this.imageSchool = imageSchool;
    this.landingBg = landingBg;
    this.progressBarB = progressBarB;
    this.progressBarLanding = progressBarLanding;
    this.tvNextB = tvNextB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attachment follows the flag below.
    View root = inflater.inflate(R.layout.activity_school_intro, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolIntroBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.image_school;
      ImageView imageSchool = ViewBindings.findChildViewById(rootView, id);
      if (imageSchool == null) {
        break missingId;
      }

      // The root view itself is the landing background.
      ConstraintLayout landingBg = (ConstraintLayout) rootView;

      // The landingBg step needs no ID, because it cannot be missing and can only fail its cast
      // with ClassCastException, so id is reset here for the next lookup.
      id = R.id.progressBar_b;
      ProgressBar progressBarB = ViewBindings.findChildViewById(rootView, id);
      if (progressBarB == null) {
        break missingId;
      }

      id = R.id.progressBar_landing;
      ProgressBar progressBarLanding = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLanding == null) {
        break missingId;
      }

      id = R.id.tv_next_b;
      TextView tvNextB = ViewBindings.findChildViewById(rootView, id);
      if (tvNextB == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same reference.
      return new ActivitySchoolIntroBinding((ConstraintLayout) rootView, imageSchool, landingBg,
          progressBarB, progressBarLanding, tvNextB);
    }
    // id is the first child ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
