/*
 * Binds the fragment_homework_created layout, exposing a Lottie animation view, a button, a
 * LinearLayout, a RecyclerView and a TextView as public final fields. Both inflate overloads
 * inflate the layout and call bind. bind searches the root for each id in that order and throws a
 * NullPointerException naming the first one missing. A binding is built only once all five are
 * found, and the root must be a ConstraintLayout.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentHomeworkCreatedBinding implements ViewBinding {
  /**
   * Private layout root, reached through getRoot; the five public views are found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView found by id; this class does not load, start or stop any animation on
   * it.
   */
  @NonNull
  public final LottieAnimationView animWhatsapp1;

  @NonNull
  public final Button btnShareHomework;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvHomeworkCreated;

  @NonNull
  public final TextView tvCreatedHeader;

  private FragmentHomeworkCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animWhatsapp1, @NonNull Button btnShareHomework,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rvHomeworkCreated,
      @NonNull TextView tvCreatedHeader) {
    // Only bind reaches this constructor, after every lookup returned a view, so none of the
    // fields is null.
    this.rootView = rootView;
    this.animWhatsapp1 = animWhatsapp1;
    this.btnShareHomework = btnShareHomework;
    this.llHeader = llHeader;
    this.rvHomeworkCreated = rvHomeworkCreated;
    this.tvCreatedHeader = tvCreatedHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params since attachToRoot is false; attachToParent true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_homework_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkCreatedBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out here with id left at the id just searched, so only the first
    // missing view is reported and later lookups are skipped.
    missingId: {
      id = R.id.animWhatsapp1;
      LottieAnimationView animWhatsapp1 = ViewBindings.findChildViewById(rootView, id);
      if (animWhatsapp1 == null) {
        break missingId;
      }

      id = R.id.btnShareHomework;
      Button btnShareHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnShareHomework == null) {
        break missingId;
      }

      // Example: if animWhatsapp1 and btnShareHomework are found but llHeader is not, id remains
      // R.id.llHeader and the message ends with its resource name.
      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvHomeworkCreated;
      RecyclerView rvHomeworkCreated = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeworkCreated == null) {
        break missingId;
      }

      id = R.id.tvCreatedHeader;
      TextView tvCreatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedHeader == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentHomeworkCreatedBinding((ConstraintLayout) rootView, animWhatsapp1,
          btnShareHomework, llHeader, rvHomeworkCreated, tvCreatedHeader);
    }
    // Reached only by a break; getResourceName converts the failed numeric id into readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
