/*
 * Holds the three child views of the row_add_new_class_revision_series layout, an
 * AppCompatImageView, a LinearLayoutCompat and a TextView, under a ConstraintLayout root.
 * Instances come from bind, either directly or through inflate, which creates the views and then
 * delegates. bind returns a binding only when all three ids are found and otherwise throws
 * NullPointerException naming the missing one.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAddNewClassRevisionSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * The view with id ll_add_class must be a LinearLayoutCompat or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llAddClass;

  @NonNull
  public final TextView tvAddClass;

  private RowAddNewClassRevisionSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull LinearLayoutCompat llAddClass,
      @NonNull TextView tvAddClass) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llAddClass = llAddClass;
    this.tvAddClass = tvAddClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddNewClassRevisionSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is detached, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddNewClassRevisionSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_add_new_class_revision_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddNewClassRevisionSeriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields, iv_add first, so a missing iv_add is
      // reported even if the others are missing as well.
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_class;
      LinearLayoutCompat llAddClass = ViewBindings.findChildViewById(rootView, id);
      if (llAddClass == null) {
        break missingId;
      }

      id = R.id.tv_add_class;
      TextView tvAddClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClass == null) {
        break missingId;
      }

      // The cast happens after the lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RowAddNewClassRevisionSeriesBinding((ConstraintLayout) rootView, ivAdd, llAddClass,
          tvAddClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
