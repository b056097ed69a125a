/*
 * Holds typed references to the views of the activity_homework_walk_through layout, including a
 * ViewPager, a TabLayout, a DotsIndicator and three Guidelines. inflate builds the tree and
 * delegates to bind, which searches below the root for each of the fourteen child views in field
 * order. bind throws for the first absent view, or else passes all of them with the root to the
 * private constructor. Unlike the report and splash bindings, the root has no public field and is
 * reached only through getRoot.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.make.dots.dotsindicator.DotsIndicator;

public final class ActivityHomeworkWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final ConstraintLayout clFinalLayout;

  @NonNull
  public final ConstraintLayout clSkip;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * A Guideline still needs its ID present in the layout, since bind fails without it just as for
   * any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ProgressBar pbWalkThrough;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvWelcomeTo;

  @NonNull
  public final ViewPager viewpagerWalkthrough;

  /**
   * Only bind calls this. Guidelines, ConstraintLayouts and TextViews each appear more than once,
   * so the argument order in bind must match this parameter order exactly, or views land silently
   * in the wrong fields.
   */
  private ActivityHomeworkWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetStarted, @NonNull ConstraintLayout clFinalLayout,
      @NonNull ConstraintLayout clSkip, @NonNull DotsIndicator dotsIndicator,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guidelineEnd,
      @NonNull ImageView ivForward, @NonNull ProgressBar pbWalkThrough, @NonNull TabLayout tabLayout,
      @NonNull TextView textView3, @NonNull TextView tvSkip, @NonNull TextView tvWelcomeTo,
      @NonNull ViewPager viewpagerWalkthrough) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.clFinalLayout = clFinalLayout;
    this.clSkip = clSkip;
    this.dotsIndicator = dotsIndicator;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guidelineEnd = guidelineEnd;
    this.ivForward = ivForward;
    this.pbWalkThrough = pbWalkThrough;
    this.tabLayout = tabLayout;
    this.textView3 = textView3;
    this.tvSkip = tvSkip;
    this.tvWelcomeTo = tvWelcomeTo;
    this.viewpagerWalkthrough = viewpagerWalkthrough;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityHomeworkWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView keeps the returned view as the
   * layout root rather than the parent, which is what bind expects. attachToParent true with a
   * null parent throws at addView.
   */
  @NonNull
  public static ActivityHomeworkWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_homework_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first absent view, so a layout missing both clSkip
   * and tvSkip reports only clSkip.
   */
  @NonNull
  public static ActivityHomeworkWalkThroughBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A view with this ID but of another class fails with ClassCastException at this assignment,
      // since the lookup's result type comes from the variable.
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, R.id.btnGetStarted);
      if (btnGetStarted == null) {
        id = R.id.btnGetStarted;
        break missingId;
      }

      ConstraintLayout clFinalLayout = ViewBindings.findChildViewById(rootView, R.id.clFinalLayout);
      if (clFinalLayout == null) {
        id = R.id.clFinalLayout;
        break missingId;
      }

      ConstraintLayout clSkip = ViewBindings.findChildViewById(rootView, R.id.clSkip);
      if (clSkip == null) {
        id = R.id.clSkip;
        break missingId;
      }

      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, R.id.dotsIndicator);
      if (dotsIndicator == null) {
        id = R.id.dotsIndicator;
        break missingId;
      }

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        id = R.id.guideline2;
        break missingId;
      }

      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        id = R.id.guidelineEnd;
        break missingId;
      }

      ImageView ivForward = ViewBindings.findChildViewById(rootView, R.id.ivForward);
      if (ivForward == null) {
        id = R.id.ivForward;
        break missingId;
      }

      ProgressBar pbWalkThrough = ViewBindings.findChildViewById(rootView, R.id.pbWalkThrough);
      if (pbWalkThrough == null) {
        id = R.id.pbWalkThrough;
        break missingId;
      }

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        id = R.id.textView3;
        break missingId;
      }

      TextView tvSkip = ViewBindings.findChildViewById(rootView, R.id.tvSkip);
      if (tvSkip == null) {
        id = R.id.tvSkip;
        break missingId;
      }

      TextView tvWelcomeTo = ViewBindings.findChildViewById(rootView, R.id.tvWelcomeTo);
      if (tvWelcomeTo == null) {
        id = R.id.tvWelcomeTo;
        break missingId;
      }

      // This is the last check; once it passes, every field is known to be non-null.
      ViewPager viewpagerWalkthrough = ViewBindings.findChildViewById(rootView, R.id.viewpagerWalkthrough);
      if (viewpagerWalkthrough == null) {
        id = R.id.viewpagerWalkthrough;
        break missingId;
      }

      // rootView is cast here with no earlier check, so a root of another class throws
      // ClassCastException only after all fourteen lookups have succeeded.
      return new ActivityHomeworkWalkThroughBinding((ConstraintLayout) rootView, btnGetStarted,
          clFinalLayout, clSkip, dotsIndicator, guideline, guideline2, guidelineEnd, ivForward,
          pbWalkThrough, tabLayout, textView3, tvSkip, tvWelcomeTo, viewpagerWalkthrough);
    }
    // Reached only by a break, with id set to the first missing view's ID; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
