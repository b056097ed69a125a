/*
 * Binds the sharing_layout, a CardView root holding one AppCompatTextView, to a typed object.
 * inflate creates the views and hands the root to bind. bind requires the shareNow child and
 * throws a NullPointerException naming that id when it is absent.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The java source, contains the databinding of sharing layout
 */
public final class SharingLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView shareNow;

  /**
   * Private, reachable only from bind once shareNow has been found.
   */
  private SharingLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView shareNow) {
    this.rootView = rootView;
    this.shareNow = shareNow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, so the CardView itself is returned;
    // it is added to parent afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sharing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported.
    int id;
    // A break here skips the return and reaches the throw with id still set to the id that was not
    // found.
    missingId: {
      id = R.id.shareNow;
      AppCompatTextView shareNow = ViewBindings.findChildViewById(rootView, id);
      if (shareNow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new SharingLayoutBinding((CardView) rootView, shareNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
