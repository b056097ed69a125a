/*
 * Gives typed access to the heads_up_notify layout: a FrameLayout root holding a LinearLayout, two
 * text views and an image view. The inflate overloads create the view tree and pass its root to
 * bind. bind resolves llpushHead, pushHead, pushImage and pushSub in that order, then builds the
 * holder. getRoot returns the same root that inflate may have added to a parent.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadsUpNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llpushHead;

  @NonNull
  public final TextView pushHead;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final TextView pushSub;

  private HeadsUpNotifyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llpushHead,
      @NonNull TextView pushHead, @NonNull ImageView pushImage, @NonNull TextView pushSub) {
    this.rootView = rootView;
    this.llpushHead = llpushHead;
    this.pushHead = pushHead;
    this.pushImage = pushImage;
    this.pushSub = pushSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadsUpNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadsUpNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the view just as the
    // inflater would, while keeping the inflated root, rather than parent, as the value bind
    // receives. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.heads_up_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadsUpNotifyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor, and id keeps the value of the failing step.
    // If llpushHead and pushHead are found but pushImage is missing, the message names pushImage.
    missingId: {
      id = R.id.llpushHead;
      LinearLayout llpushHead = ViewBindings.findChildViewById(rootView, id);
      if (llpushHead == null) {
        break missingId;
      }

      id = R.id.pushHead;
      TextView pushHead = ViewBindings.findChildViewById(rootView, id);
      if (pushHead == null) {
        break missingId;
      }

      id = R.id.pushImage;
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      id = R.id.pushSub;
      TextView pushSub = ViewBindings.findChildViewById(rootView, id);
      if (pushSub == null) {
        break missingId;
      }

      return new HeadsUpNotifyBinding((FrameLayout) rootView, llpushHead, pushHead, pushImage,
          pushSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
