/*
 * Binds the yt_image layout: a LinearLayout root containing a FrameLayout and an ImageView.
 * inflate creates the tree and calls bind, which requires both children before it constructs the
 * instance.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YtImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flYoutube;

  @NonNull
  public final ImageView ivYoutube;

  private YtImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flYoutube,
      @NonNull ImageView ivYoutube) {
    this.rootView = rootView;
    this.flYoutube = flYoutube;
    this.ivYoutube = ivYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.yt_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.flYoutube;
      FrameLayout flYoutube = ViewBindings.findChildViewById(rootView, id);
      if (flYoutube == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      // Reached only after flYoutube was found; if this lookup fails, id names ivYoutube in the
      // exception.
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class throws ClassCastException.
      return new YtImageBinding((LinearLayout) rootView, flYoutube, ivYoutube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
