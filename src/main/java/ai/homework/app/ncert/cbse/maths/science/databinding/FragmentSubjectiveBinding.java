/*
 * Binds the fragment_subjective layout, giving typed access to a Lottie animation, the FrameLayout
 * llNoSubjective, a progress bar and a RecyclerView under a FrameLayout root. The inflate
 * overloads create the root and pass it to bind, which finds all four children or throws naming
 * the first one it could not find. Fields are final and set once, so a binding always refers to
 * one inflated tree.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentSubjectiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animNoSubjective;

  /**
   * Typed as FrameLayout, so the lookup in bind expects the view with id ll_no_subjective to be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout llNoSubjective;

  @NonNull
  public final ProgressBar progressSubjective;

  @NonNull
  public final RecyclerView rvListSubjective;

  /**
   * Private; bind is the only caller and passes views it has checked are present.
   */
  private FragmentSubjectiveBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animNoSubjective, @NonNull FrameLayout llNoSubjective,
      @NonNull ProgressBar progressSubjective, @NonNull RecyclerView rvListSubjective) {
    this.rootView = rootView;
    this.animNoSubjective = animNoSubjective;
    this.llNoSubjective = llNoSubjective;
    this.progressSubjective = progressSubjective;
    this.rvListSubjective = rvListSubjective;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root's layout_ attributes are not applied until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose and added below only on request, so the same path serves both
    // attached and detached use.
    View root = inflater.inflate(R.layout.fragment_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Field names are camel case while several ids use underscores, so a missing-view message
    // shows entries such as ll_no_subjective rather than the field name.
    missingId: {
      id = R.id.anim_no_subjective;
      // A view found under this id but of another type raises ClassCastException here, not the
      // missing-view exception.
      LottieAnimationView animNoSubjective = ViewBindings.findChildViewById(rootView, id);
      if (animNoSubjective == null) {
        break missingId;
      }

      id = R.id.ll_no_subjective;
      FrameLayout llNoSubjective = ViewBindings.findChildViewById(rootView, id);
      if (llNoSubjective == null) {
        break missingId;
      }

      id = R.id.progress_subjective;
      ProgressBar progressSubjective = ViewBindings.findChildViewById(rootView, id);
      if (progressSubjective == null) {
        break missingId;
      }

      id = R.id.rvListSubjective;
      RecyclerView rvListSubjective = ViewBindings.findChildViewById(rootView, id);
      if (rvListSubjective == null) {
        break missingId;
      }

      // Requires a FrameLayout root; all four children have been found before this point.
      return new FragmentSubjectiveBinding((FrameLayout) rootView, animNoSubjective, llNoSubjective,
          progressSubjective, rvListSubjective);
    }
    // id still holds the failed lookup's id; getResourceName turns it into package:type/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
