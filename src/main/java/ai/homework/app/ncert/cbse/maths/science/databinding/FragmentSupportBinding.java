/*
 * Binds the fragment_support layout, exposing a CardView, a ConstraintLayout field named
 * linearLayout4, a progress bar and a RecyclerView under a FrameLayout root. The inflate overloads
 * create the view tree and hand its root to bind, which looks up each child in turn and throws on
 * the first absent one. An instance therefore exists only when all four children were found.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewChat;

  /**
   * Declared as ConstraintLayout, so the view with id linearLayout4 must be a ConstraintLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ProgressBar progressBarSupport;

  @NonNull
  public final RecyclerView rvSupportFrag;

  /**
   * Private; bind supplies views it has already verified are present.
   */
  private FragmentSupportBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewChat,
      @NonNull ConstraintLayout linearLayout4, @NonNull ProgressBar progressBarSupport,
      @NonNull RecyclerView rvSupportFrag) {
    this.rootView = rootView;
    this.cardViewChat = cardViewChat;
    this.linearLayout4 = linearLayout4;
    this.progressBarSupport = progressBarSupport;
    this.rvSupportFrag = rvSupportFrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the addView below does the attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks cardViewChat, linearLayout4, progressBarSupport and rvSupportFrag in that order; a
    // break leaves id on the first failure, and no later view is checked.
    missingId: {
      id = R.id.cardViewChat;
      // A view under this id whose type is not CardView fails with ClassCastException here instead
      // of producing the missing-view message.
      CardView cardViewChat = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChat == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.progressBarSupport;
      ProgressBar progressBarSupport = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSupport == null) {
        break missingId;
      }

      id = R.id.rvSupportFrag;
      RecyclerView rvSupportFrag = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportFrag == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentSupportBinding((FrameLayout) rootView, cardViewChat, linearLayout4,
          progressBarSupport, rvSupportFrag);
    }
    // getResourceName turns the failing id into package:type/entry text so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
