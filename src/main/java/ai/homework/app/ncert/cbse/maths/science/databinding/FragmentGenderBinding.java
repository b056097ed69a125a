/*
 * Wraps the fragment_gender layout in typed fields. There is an image, a LinearLayout and a text
 * view for each of two options, plus a next text view and a try-again text view inside its own
 * ConstraintLayout. Each inflate overload goes through bind, which looks up all nine children by
 * id in field order and throws a NullPointerException naming the first one missing. Only a
 * complete set reaches the private constructor, and getRoot returns the top ConstraintLayout.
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

public final class FragmentGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final TextView nextBtn;

  /**
   * Filled from R.id.try_again, an underscore id, so searching for the field name will not find it
   * in the layout.
   */
  @NonNull
  public final TextView tryAgain;

  /**
   * A ConstraintLayout nested below the root and distinct from rootView; it is filled from
   * R.id.try_again_layout.
   */
  @NonNull
  public final ConstraintLayout tryAgainLayout;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * Assigns the ten references unchanged; bind has already rejected every null.
   */
  private FragmentGenderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale,
      @NonNull TextView nextBtn, @NonNull TextView tryAgain,
      @NonNull ConstraintLayout tryAgainLayout, @NonNull TextView tvFemale,
      @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.nextBtn = nextBtn;
    this.tryAgain = tryAgain;
    this.tryAgainLayout = tryAgainLayout;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the root's layout parameters match the parent's
   * type. addView then attaches the root only when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all nine ids and must itself be a ConstraintLayout. Otherwise this
   * throws, either a NullPointerException for a missing id or a ClassCastException at
   * construction.
   */
  @NonNull
  public static FragmentGenderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivFemale;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.llFemale;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.llMale;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The last few lookups mix underscore ids with camel-case ones. If try_again were missing,
      // the message would name try_again, and tryAgainLayout, tvFemale and tvMale would not be
      // checked.
      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.try_again_layout;
      ConstraintLayout tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentGenderBinding((ConstraintLayout) rootView, ivFemale, ivMale, llFemale,
          llMale, nextBtn, tryAgain, tryAgainLayout, tvFemale, tvMale);
    }
    // getResourceName expands the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
