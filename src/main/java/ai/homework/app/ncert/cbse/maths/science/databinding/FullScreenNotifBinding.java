/*
 * Holds typed references to the views of the full_screen_notif layout, so callers need not look
 * them up by ID. Either inflate method builds the layout and hands its root to bind. bind finds
 * the image and text children, casts the root to ConstraintLayout and stores all three, and
 * getRoot returns that root.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullScreenNotifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageWords;

  @NonNull
  public final TextView learnWords;

  private FullScreenNotifBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageWords, @NonNull TextView learnWords) {
    this.rootView = rootView;
    this.imageWords = imageWords;
    this.learnWords = learnWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.full_screen_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenNotifBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking. If
    // imageWords is present but learnWords is not, the exception names learnWords in the form
    // package:id/learnWords.
    missingId: {
      id = R.id.imageWords;
      ImageView imageWords = ViewBindings.findChildViewById(rootView, id);
      if (imageWords == null) {
        break missingId;
      }

      id = R.id.learnWords;
      TextView learnWords = ViewBindings.findChildViewById(rootView, id);
      if (learnWords == null) {
        break missingId;
      }

      return new FullScreenNotifBinding((ConstraintLayout) rootView, imageWords, learnWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
