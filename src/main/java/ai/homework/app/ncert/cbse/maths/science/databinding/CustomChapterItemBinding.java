/*
 * Binds the custom_chapter_item layout: a LinearLayout root with an ImageView, a LinearLayout, a
 * RelativeLayout and two TextViews beneath it. inflate creates the views and hands the root to
 * bind. bind finds each child by id in field order and throws NullPointerException naming the
 * first missing one; otherwise the private constructor stores all of them in final fields, so the
 * binding keeps the same views for its life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomChapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Typed RelativeLayout while llAdd is a LinearLayout. Each lookup result is assigned to its
   * declared type, so changing either element's class in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCheckChapter;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvSubTopic;

  private CustomChapterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llAdd, @NonNull RelativeLayout llCheckChapter,
      @NonNull TextView tvChapterName, @NonNull TextView tvSubTopic) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llAdd = llAdd;
    this.llCheckChapter = llCheckChapter;
    this.tvChapterName = tvChapterName;
    this.tvSubTopic = tvSubTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.custom_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llCheckChapter;
      RelativeLayout llCheckChapter = ViewBindings.findChildViewById(rootView, id);
      if (llCheckChapter == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvSubTopic;
      TextView tvSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTopic == null) {
        break missingId;
      }

      // Reached only if all five lookups found a view. The root is cast to LinearLayout here, so a
      // root of another type fails at this point rather than earlier.
      return new CustomChapterItemBinding((LinearLayout) rootView, ivCheck, llAdd, llCheckChapter,
          tvChapterName, tvSubTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
