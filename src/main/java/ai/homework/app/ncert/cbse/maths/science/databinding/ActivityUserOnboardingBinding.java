/*
 * Gives typed access to the views of the activity_user_onboarding layout: a back image, a
 * RecyclerView of profiles and a title text. Both inflate overloads end in bind, and callers that
 * already hold a root view can call bind directly. bind looks up the three ids under the root in a
 * fixed order and builds the holder only when every lookup succeeds; otherwise it throws. The
 * fields are final and set once, so a holder keeps pointing at the views of the one root it was
 * bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvProfileSelector;

  @NonNull
  public final TextView tvSelectProfile;

  private ActivityUserOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvProfileSelector,
      @NonNull TextView tvSelectProfile) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvProfileSelector = rvProfileSelector;
    this.tvSelectProfile = tvSelectProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so
    // placing it, for example through setContentView(getRoot()), is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params, and attaching happens
    // separately below. A true attachToParent therefore needs a non-null parent, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.activity_user_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvProfileSelector;
      RecyclerView rvProfileSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileSelector == null) {
        break missingId;
      }

      id = R.id.tvSelectProfile;
      TextView tvSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProfile == null) {
        break missingId;
      }

      // Reached only after all three lookups return a view. The cast assumes the layout's root
      // element is a ConstraintLayout, and any other root type throws ClassCastException.
      return new ActivityUserOnboardingBinding((ConstraintLayout) rootView, ivBack,
          rvProfileSelector, tvSelectProfile);
    }
    // id still holds the lookup that failed. For example, if ivBack is found but rvProfileSelector
    // is not, the message carries the resource name of R.id.rvProfileSelector and tvSelectProfile
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
