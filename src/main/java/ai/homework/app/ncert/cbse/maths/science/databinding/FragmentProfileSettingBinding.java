/*
 * Binds the fragment_profile_setting layout's views to typed fields: a profile type image and
 * label, a status text, a horizontal progress bar and four guidelines that position them. inflate
 * creates the layout, optionally adds it to a parent, and calls bind. bind looks up all eight
 * required ids before building the binding. A missing id makes bind throw a NullPointerException
 * naming the first absent one, so a constructed binding never holds a null view.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four of the eight bound views are Guidelines, which draw nothing but let code read or move the
   * anchors that the progress bar and texts are positioned against.
   */
  @NonNull
  public final Guideline generatingGuideline;

  @NonNull
  public final Guideline horizontalProgressGuideline;

  @NonNull
  public final AspectImageView ivProfileType;

  /**
   * A plain ProgressBar. Any progress values or indeterminate mode come from the layout or from
   * the caller, not from this class.
   */
  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final TextView tvProfileType;

  @NonNull
  public final TextView tvSettingProfileText;

  @NonNull
  public final Guideline verticalProgressEndGuideline;

  @NonNull
  public final Guideline verticalProgressStartGuideline;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentProfileSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline generatingGuideline, @NonNull Guideline horizontalProgressGuideline,
      @NonNull AspectImageView ivProfileType, @NonNull ProgressBar progressBarHorizontal,
      @NonNull TextView tvProfileType, @NonNull TextView tvSettingProfileText,
      @NonNull Guideline verticalProgressEndGuideline,
      @NonNull Guideline verticalProgressStartGuideline) {
    this.rootView = rootView;
    this.generatingGuideline = generatingGuideline;
    this.horizontalProgressGuideline = horizontalProgressGuideline;
    this.ivProfileType = ivProfileType;
    this.progressBarHorizontal = progressBarHorizontal;
    this.tvProfileType = tvProfileType;
    this.tvSettingProfileText = tvSettingProfileText;
    this.verticalProgressEndGuideline = verticalProgressEndGuideline;
    this.verticalProgressStartGuideline = verticalProgressStartGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params. Attaching
    // happens below through addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_profile_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is assigned before each lookup so that after a break it names the failing view. For
    // example, if both guidelines and ivProfileType are found but progressBarHorizontal is not, id
    // holds R.id.progressBarHorizontal.
    missingId: {
      id = R.id.generatingGuideline;
      Guideline generatingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (generatingGuideline == null) {
        break missingId;
      }

      id = R.id.horizontalProgressGuideline;
      Guideline horizontalProgressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressGuideline == null) {
        break missingId;
      }

      id = R.id.ivProfileType;
      AspectImageView ivProfileType = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileType == null) {
        break missingId;
      }

      id = R.id.progressBarHorizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.tvProfileType;
      TextView tvProfileType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileType == null) {
        break missingId;
      }

      id = R.id.tvSettingProfileText;
      TextView tvSettingProfileText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingProfileText == null) {
        break missingId;
      }

      id = R.id.verticalProgressEndGuideline;
      Guideline verticalProgressEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressEndGuideline == null) {
        break missingId;
      }

      id = R.id.verticalProgressStartGuideline;
      Guideline verticalProgressStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressStartGuideline == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentProfileSettingBinding((ConstraintLayout) rootView, generatingGuideline,
          horizontalProgressGuideline, ivProfileType, progressBarHorizontal, tvProfileType,
          tvSettingProfileText, verticalProgressEndGuideline, verticalProgressStartGuideline);
    }
    // Turns the numeric id into its package:id/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
