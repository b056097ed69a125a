/*
 * Binds single_check_spinner_item1, a RelativeLayout root with an image view and a text view, to
 * typed fields. inflate creates the views and hands the root to bind. bind looks up ivCheck and
 * vCheckItem by id and takes llCheckSubject from the root itself. A missing child ends in a
 * NullPointerException naming its id.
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

/**
 * The java source, contains the databinding of single check spinner item1
 */
public final class SingleCheckSpinnerItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Holds the same object as rootView, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final RelativeLayout llCheckSubject;

  @NonNull
  public final TextView vCheckItem;

  private SingleCheckSpinnerItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull RelativeLayout llCheckSubject,
      @NonNull TextView vCheckItem) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llCheckSubject = llCheckSubject;
    this.vCheckItem = vCheckItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCheckSpinnerItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCheckSpinnerItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params while the root itself is returned; it is added to parent
    // below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.single_check_spinner_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCheckSpinnerItem1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // No lookup here: the root is reused as llCheckSubject, so id still holds R.id.ivCheck until
      // the next assignment and this step cannot take the error path.
      RelativeLayout llCheckSubject = (RelativeLayout) rootView;

      id = R.id.vCheckItem;
      TextView vCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (vCheckItem == null) {
        break missingId;
      }

      // Both RelativeLayout casts apply to the same root and fail together with ClassCastException
      // if it is another type.
      return new SingleCheckSpinnerItem1Binding((RelativeLayout) rootView, ivCheck, llCheckSubject,
          vCheckItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
