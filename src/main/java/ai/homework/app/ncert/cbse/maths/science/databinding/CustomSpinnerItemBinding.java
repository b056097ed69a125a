/*
 * Holds typed references to the views of the custom_spinner_item layout, whose LinearLayout root
 * contains a check image and a text view. Both inflate overloads build the layout and pass its
 * root to bind. bind finds each required child by id and wraps them in one object, or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * This is the same object as the root. bind assigns the root view itself here instead of
   * searching for a child, so this field can never be the missing view.
   */
  @NonNull
  public final LinearLayout llCheckSubject;

  @NonNull
  public final TextView vCheckItem;

  private CustomSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llCheckSubject, @NonNull TextView vCheckItem) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llCheckSubject = llCheckSubject;
    this.vCheckItem = vCheckItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs;
    // the parent only supplies layout parameters. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      LinearLayout llCheckSubject = (LinearLayout) rootView;

      id = R.id.vCheckItem;
      TextView vCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (vCheckItem == null) {
        break missingId;
      }

      return new CustomSpinnerItemBinding((LinearLayout) rootView, ivCheck, llCheckSubject,
          vCheckItem);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // If both children are missing, ivCheck is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
