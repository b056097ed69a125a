/*
 * Binds the class_details_hw_item layout: a LinearLayout root holding eight text views and an
 * inner LinearLayout, exposed as public final fields. Either inflate overload inflates the layout
 * and passes its root to bind, which finds all nine children in a fixed order and constructs the
 * binding only when every one exists. A missing child stops bind at once with a
 * NullPointerException naming that view's id, so a layout edit that drops or renames a view fails
 * on first use rather than later in a caller.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is set once in the constructor and each of them is non-null whenever an instance
 * exists, since bind is the only path to the constructor.
 */
public final class ClassDetailsHwItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignedOn;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final LinearLayout llHwItem;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateHeader;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTotalSubmissions;

  private ClassDetailsHwItemBinding(@NonNull LinearLayout rootView, @NonNull TextView assignedOn,
      @NonNull TextView indicator, @NonNull LinearLayout llHwItem, @NonNull TextView tag,
      @NonNull TextView tvChapterName, @NonNull TextView tvDueDate,
      @NonNull TextView tvDueDateHeader, @NonNull TextView tvSpace,
      @NonNull TextView tvTotalSubmissions) {
    this.rootView = rootView;
    this.assignedOn = assignedOn;
    this.indicator = indicator;
    this.llHwItem = llHwItem;
    this.tag = tag;
    this.tvChapterName = tvChapterName;
    this.tvDueDate = tvDueDate;
    this.tvDueDateHeader = tvDueDateHeader;
    this.tvSpace = tvSpace;
    this.tvTotalSubmissions = tvTotalSubmissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDetailsHwItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassDetailsHwItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the inflater returns the layout's own root, which
    // bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.class_details_hw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDetailsHwItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The nine lookups run in field order; if both indicator and tag were missing, only indicator
    // would be reported because the block is left at the first null.
    missingId: {
      id = R.id.assignedOn;
      TextView assignedOn = ViewBindings.findChildViewById(rootView, id);
      if (assignedOn == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Unlike the root, llHwItem is a child LinearLayout found by id, so it is a different view
      // from getRoot().
      id = R.id.llHwItem;
      LinearLayout llHwItem = ViewBindings.findChildViewById(rootView, id);
      if (llHwItem == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvDueDateHeader;
      TextView tvDueDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateHeader == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tvTotalSubmissions;
      TextView tvTotalSubmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSubmissions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException here rather than a missing-view error.
      return new ClassDetailsHwItemBinding((LinearLayout) rootView, assignedOn, indicator,
          llHwItem, tag, tvChapterName, tvDueDate, tvDueDateHeader, tvSpace, tvTotalSubmissions);
    }
    // getResourceName turns the numeric id into a readable entry name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
