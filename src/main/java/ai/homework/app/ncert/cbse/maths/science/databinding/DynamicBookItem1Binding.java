/*
 * Binds the dynamic_book_item1 layout, a CardView root whose children include a second CardView,
 * an ImageView, a Lottie animation view, two LinearLayouts, a RelativeLayout, two
 * AppCompatTextViews and two TextViews. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up the ten required children by id in declaration order. It returns them in
 * one object or throws a NullPointerException naming the first id not found, so every public field
 * is non-null once a binding exists.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class DynamicBookItem1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a LottieAnimationView from the Lottie library. bind only confirms that it exists and
   * does no animation setup.
   */
  @NonNull
  public final LottieAnimationView animError;

  /**
   * This CardView is looked up by its own id, unlike rootView, which is the root cast directly.
   */
  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final ImageView ivBookImage;

  @NonNull
  public final LinearLayout llAnimation;

  /**
   * Despite the ll prefix this field is typed RelativeLayout, and the lookup assigns it as one, so
   * code using it must treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llBookItem;

  @NonNull
  public final LinearLayout llComingSoon;

  /**
   * AppCompatTextView is a TextView subclass, so TextView methods work on both header fields.
   */
  @NonNull
  public final AppCompatTextView tvBookHeader;

  @NonNull
  public final AppCompatTextView tvBookNameHeader;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvNotifyMe;

  private DynamicBookItem1Binding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animError, @NonNull CardView cardViewImage,
      @NonNull ImageView ivBookImage, @NonNull LinearLayout llAnimation,
      @NonNull RelativeLayout llBookItem, @NonNull LinearLayout llComingSoon,
      @NonNull AppCompatTextView tvBookHeader, @NonNull AppCompatTextView tvBookNameHeader,
      @NonNull TextView tvComingSoon, @NonNull TextView tvNotifyMe) {
    this.rootView = rootView;
    this.animError = animError;
    this.cardViewImage = cardViewImage;
    this.ivBookImage = ivBookImage;
    this.llAnimation = llAnimation;
    this.llBookItem = llBookItem;
    this.llComingSoon = llComingSoon;
    this.tvBookHeader = tvBookHeader;
    this.tvBookNameHeader = tvBookNameHeader;
    this.tvComingSoon = tvComingSoon;
    this.tvNotifyMe = tvNotifyMe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicBookItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBookItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind
    // requires. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dynamic_book_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicBookItem1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // animError is checked first, so if it and tvNotifyMe are both missing, the exception names
      // animError. The remaining lookups are never run.
      id = R.id.animError;
      LottieAnimationView animError = ViewBindings.findChildViewById(rootView, id);
      if (animError == null) {
        break missingId;
      }

      id = R.id.cardViewImage;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.ivBookImage;
      ImageView ivBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImage == null) {
        break missingId;
      }

      id = R.id.llAnimation;
      LinearLayout llAnimation = ViewBindings.findChildViewById(rootView, id);
      if (llAnimation == null) {
        break missingId;
      }

      id = R.id.llBookItem;
      RelativeLayout llBookItem = ViewBindings.findChildViewById(rootView, id);
      if (llBookItem == null) {
        break missingId;
      }

      id = R.id.llComingSoon;
      LinearLayout llComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (llComingSoon == null) {
        break missingId;
      }

      id = R.id.tvBookHeader;
      AppCompatTextView tvBookHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHeader == null) {
        break missingId;
      }

      id = R.id.tvBookNameHeader;
      AppCompatTextView tvBookNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameHeader == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvNotifyMe;
      TextView tvNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMe == null) {
        break missingId;
      }

      // The root is cast to CardView only after all ten lookups succeed, so a root of another type
      // throws ClassCastException here rather than a missing-ID error.
      return new DynamicBookItem1Binding((CardView) rootView, animError, cardViewImage, ivBookImage,
          llAnimation, llBookItem, llComingSoon, tvBookHeader, tvBookNameHeader, tvComingSoon,
          tvNotifyMe);
    }
    // Reached only through a break; id names the failed lookup, and getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
