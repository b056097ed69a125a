/*
 * Binds the yt_player_qb layout: a ConstraintLayout root with a nested ConstraintLayout, two
 * ImageViews, two text views, a LinearLayout and a YouTubePlayerView. It has the same ids as
 * YtPlayerBinding except that ivClose is an ImageView here. Both inflate overloads route through
 * bind, which resolves the seven children in order and throws on the first absent one. The
 * instance only stores references and sets up none of the views.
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

import com.google.android.youtube.player.YouTubePlayerView;

public final class YtPlayerQbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout giftConstraint;

  /**
   * bind requires an ImageView under this id, while YtPlayerBinding expects a TextView under the
   * same id. A root from the other layout fails here with ClassCastException.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivClose1;

  @NonNull
  public final ImageView ivImageYt;

  @NonNull
  public final LinearLayout llYouTube;

  @NonNull
  public final TextView tvStartGiftClass;

  /**
   * bind only finds this player view; any initialization happens outside this class.
   */
  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private YtPlayerQbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout giftConstraint, @NonNull ImageView ivClose,
      @NonNull TextView ivClose1, @NonNull ImageView ivImageYt, @NonNull LinearLayout llYouTube,
      @NonNull TextView tvStartGiftClass, @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.giftConstraint = giftConstraint;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.ivImageYt = ivImageYt;
    this.llYouTube = llYouTube;
    this.tvStartGiftClass = tvStartGiftClass;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtPlayerQbBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without parent layout parameters, so the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtPlayerQbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.yt_player_qb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtPlayerQbBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.giftConstraint;
      ConstraintLayout giftConstraint = ViewBindings.findChildViewById(rootView, id);
      if (giftConstraint == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // A view of another class under this id makes the assignment throw ClassCastException rather
      // than take the missing-view path.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivClose1;
      TextView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ivImageYt;
      ImageView ivImageYt = ViewBindings.findChildViewById(rootView, id);
      if (ivImageYt == null) {
        break missingId;
      }

      id = R.id.llYouTube;
      LinearLayout llYouTube = ViewBindings.findChildViewById(rootView, id);
      if (llYouTube == null) {
        break missingId;
      }

      id = R.id.tvStartGiftClass;
      TextView tvStartGiftClass = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGiftClass == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      // Looked up last, so its absence is reported only when all six earlier children were found.
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new YtPlayerQbBinding((ConstraintLayout) rootView, giftConstraint, ivClose, ivClose1,
          ivImageYt, llYouTube, tvStartGiftClass, youTubePlayerView);
    }
    // Reports the first absent view in lookup order; for example, if llYouTube and
    // tvStartGiftClass are both missing, the message names llYouTube.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
