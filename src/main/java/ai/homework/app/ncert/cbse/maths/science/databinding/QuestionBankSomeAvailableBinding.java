/*
 * Gives typed access to the question_bank_some_available layout: a LinearLayout root with a
 * LottieAnimationView and two TextViews. inflate creates the views and calls bind. bind locates
 * animErrorSome, tvBodySome and tvNotifySome in that order, and the private constructor stores
 * them so callers read fields instead of searching the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class QuestionBankSomeAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animErrorSome;

  @NonNull
  public final TextView tvBodySome;

  @NonNull
  public final TextView tvNotifySome;

  /**
   * Private, so every instance passes through bind's checks; the fields are final and never
   * reassigned.
   */
  private QuestionBankSomeAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animErrorSome, @NonNull TextView tvBodySome,
      @NonNull TextView tvNotifySome) {
    this.rootView = rootView;
    this.animErrorSome = animErrorSome;
    this.tvBodySome = tvBodySome;
    this.tvNotifySome = tvNotifySome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBankSomeAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBankSomeAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the same root whatever the flag is. When a
    // parent is given, it still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.question_bank_some_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBankSomeAvailableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // If animErrorSome is absent, the method stops here and the later ids are never looked up.
      id = R.id.animErrorSome;
      LottieAnimationView animErrorSome = ViewBindings.findChildViewById(rootView, id);
      if (animErrorSome == null) {
        break missingId;
      }

      id = R.id.tvBodySome;
      TextView tvBodySome = ViewBindings.findChildViewById(rootView, id);
      if (tvBodySome == null) {
        break missingId;
      }

      id = R.id.tvNotifySome;
      TextView tvNotifySome = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySome == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element is one; a root of another type
      // throws ClassCastException.
      return new QuestionBankSomeAvailableBinding((LinearLayout) rootView, animErrorSome,
          tvBodySome, tvNotifySome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
