/*
 * Holds typed references to the activity_homework_splash layout: a Lottie animation view, a
 * ComposeView and the root, which is exposed both by getRoot and as the field clRoot. bind looks
 * up the two child views and throws naming the first one absent; otherwise it builds the instance
 * through the private constructor.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityHomeworkSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as the private rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ComposeView composeView;

  private ActivityHomeworkSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout clRoot,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clRoot = clRoot;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false, because otherwise addView below
   * is called on it.
   */
  @NonNull
  public static ActivityHomeworkSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_homework_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animationView);
      if (animationView == null) {
        id = R.id.animationView;
        break missingId;
      }

      // Taken by cast, not lookup, because the root is this view. A root that is not a
      // ConstraintLayout throws ClassCastException here, after animationView has already been
      // found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        id = R.id.composeView;
        break missingId;
      }

      return new ActivityHomeworkSplashBinding((ConstraintLayout) rootView, animationView, clRoot,
          composeView);
    }
    // Example: if the layout has no composeView, the animationView check passes and id becomes the
    // composeView ID. The message then ends with a name such as <package>:id/composeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
