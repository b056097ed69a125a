/*
 * Binds single_check_spinner_item, whose root is a RelativeLayout holding an image view and a text
 * view, to typed fields. Its fields and lookups match SingleCheckSpinnerItem1Binding, and only the
 * inflated layout resource differs. Calls flow from inflate into bind, which finds ivCheck and
 * vCheckItem by id and reuses the root as llCheckSubject. A missing child ends in a
 * NullPointerException naming the first absent id.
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
 * The java source, contains the databinding of single check spinner item
 */
public final class SingleCheckSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * References the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout llCheckSubject;

  @NonNull
  public final TextView vCheckItem;

  private SingleCheckSpinnerItemBinding(@NonNull RelativeLayout rootView,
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
  public static SingleCheckSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCheckSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.single_check_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCheckSpinnerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Taken from the root without a search, so this step never breaks out and id is left at
      // R.id.ivCheck until vCheckItem's lookup.
      RelativeLayout llCheckSubject = (RelativeLayout) rootView;

      // id is reassigned just before the lookup, so if vCheckItem is absent the message names it
      // rather than ivCheck.
      id = R.id.vCheckItem;
      TextView vCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (vCheckItem == null) {
        break missingId;
      }

      return new SingleCheckSpinnerItemBinding((RelativeLayout) rootView, ivCheck, llCheckSubject,
          vCheckItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
