/*
 * Holds typed references to the activity_base layout, whose root doubles as a bottom sheet.
 * inflate builds the layout and passes its root to bind, which looks up animTry and tvTryAgain and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animTry;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetTryAgain;

  @NonNull
  public final TextView tvTryAgain;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animTry, @NonNull ConstraintLayout bottomSheetTryAgain,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.animTry = animTry;
    this.bottomSheetTryAgain = bottomSheetTryAgain;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it is dereferenced for attaching, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.animTry;
      LottieAnimationView animTry = ViewBindings.findChildViewById(rootView, id);
      if (animTry == null) {
        break missingId;
      }

      // The root layout itself is the bottom sheet.
      ConstraintLayout bottomSheetTryAgain = (ConstraintLayout) rootView;

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as bottomSheetTryAgain, so both fields refer to
      // one object and either can be used to show or hide the sheet.
      return new ActivityBaseBinding((ConstraintLayout) rootView, animTry, bottomSheetTryAgain,
          tvTryAgain);
    }
    // id still holds the id that failed, either animTry or tvTryAgain, whose full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
