/*
 * Wraps the class_check_spinner_item layout so callers reach its check icon and two text views as
 * typed fields instead of repeating view lookups. Both inflate overloads end in bind, which either
 * fills every field or throws. The binding's root and llCheckSubject are the same RelativeLayout,
 * so changes made through either one reach a single view.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClassCheckSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout llCheckSubject;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView vCheckItem;

  private ClassCheckSpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout llCheckSubject, @NonNull TextView tvTag,
      @NonNull TextView vCheckItem) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llCheckSubject = llCheckSubject;
    this.tvTag = tvTag;
    this.vCheckItem = vCheckItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassCheckSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, so this overload
    // suits callers that size and add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassCheckSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it; attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.class_check_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassCheckSpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // No lookup is made here: llCheckSubject is the root itself, so it and getRoot return one
      // object, and bind needs a RelativeLayout root or the cast throws.
      RelativeLayout llCheckSubject = (RelativeLayout) rootView;

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vCheckItem;
      TextView vCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (vCheckItem == null) {
        break missingId;
      }

      return new ClassCheckSpinnerItemBinding((RelativeLayout) rootView, ivCheck, llCheckSubject,
          tvTag, vCheckItem);
    }
    // If tvTag is absent, id still holds R.id.tvTag, so the message ends with that entry's full
    // name, such as package:id/tvTag; lookups stop at the first gap, so only one missing view is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
