/*
 * Gives typed access to the onboarding_slides layout: a LinearLayout root, two text views, an
 * AppCompatImageView and a YouTubePlayerView. inflate creates the tree and passes it to bind,
 * which resolves the four children by id and throws on the first one missing. Only after all four
 * are found does the private constructor store them in final fields.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;

public final class OnboardingSlidesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView ivClose1;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final YouTubePlayerView youTubePlayerOB;

  private OnboardingSlidesBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull TextView ivClose1, @NonNull AppCompatImageView ivImage,
      @NonNull YouTubePlayerView youTubePlayerOB) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.ivImage = ivImage;
    this.youTubePlayerOB = youTubePlayerOB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching returns root rather than parent, which bind
    // requires. An attachToParent of true then needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlidesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookup order is ivClose, ivClose1, ivImage, youTubePlayerOB. So if only the player view is
    // absent, the three earlier views are found first and youTubePlayerOB is the one reported.
    missingId: {
      id = R.id.ivClose;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivClose1;
      TextView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.youTubePlayerOB;
      // findChildViewById returns the found view cast to the declared type. A view with this id
      // but of another class therefore fails with ClassCastException rather than the missing-view
      // error.
      YouTubePlayerView youTubePlayerOB = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerOB == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new OnboardingSlidesBinding((LinearLayout) rootView, ivClose, ivClose1, ivImage,
          youTubePlayerOB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
