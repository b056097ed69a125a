/*
 * Collects the three views of the question_bank_not_available layout, a LottieAnimationView and
 * two TextViews under a LinearLayout root, into final fields. inflate turns the layout resource
 * into views and hands the root to bind. bind fetches each child by id and builds the object only
 * when all three are present; otherwise it throws NullPointerException with the id's resource
 * name.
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

public final class QuestionBankNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView from the Lottie library. The view with this id in the layout must
   * be of that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animErrorQB;

  @NonNull
  public final TextView tvBodyError;

  @NonNull
  public final TextView tvNotify;

  private QuestionBankNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animErrorQB, @NonNull TextView tvBodyError,
      @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.animErrorQB = animErrorQB;
    this.tvBodyError = tvBodyError;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBankNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBankNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_bank_not_available, parent, false);
    // Attaches only when asked; a true flag with a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBankNotAvailableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.animErrorQB;
      LottieAnimationView animErrorQB = ViewBindings.findChildViewById(rootView, id);
      if (animErrorQB == null) {
        break missingId;
      }

      id = R.id.tvBodyError;
      TextView tvBodyError = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyError == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      return new QuestionBankNotAvailableBinding((LinearLayout) rootView, animErrorQB, tvBodyError,
          tvNotify);
    }
    // getResourceName yields a package:type/entry name, so the message reads like pkg:id/tvNotify
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
