/*
 * Maps the row_first layout, whose root is a CardView, onto typed fields for a chapter title, an
 * indicator image, a LinearLayout, a chapter TextView and a plain View. The inflate overloads
 * create the views detached, attach them to the parent only when asked, and hand the root to bind.
 * bind fetches the five children by id in declaration order and throws naming the first id it
 * cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowFirstBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ImageView ivRowParentIndicator;

  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final TextView tvChapter;

  /**
   * Plain View type, so a widget of any class with id vViews satisfies the lookup.
   */
  @NonNull
  public final View vViews;

  private RowFirstBinding(@NonNull CardView rootView, @NonNull TextView chapterTitle,
      @NonNull ImageView ivRowParentIndicator, @NonNull LinearLayout llAllView,
      @NonNull TextView tvChapter, @NonNull View vViews) {
    this.rootView = rootView;
    this.chapterTitle = chapterTitle;
    this.ivRowParentIndicator = ivRowParentIndicator;
    this.llAllView = llAllView;
    this.tvChapter = tvChapter;
    this.vViews = vViews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false here; attaching happens through parent.addView, so bind
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.row_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFirstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Fields are resolved from chapterTitle first to vViews last, and that order decides which id
    // the error names when several are absent.
    missingId: {
      id = R.id.chapterTitle;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.ivRowParentIndicator;
      ImageView ivRowParentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivRowParentIndicator == null) {
        break missingId;
      }

      id = R.id.llAllView;
      LinearLayout llAllView = ViewBindings.findChildViewById(rootView, id);
      if (llAllView == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.vViews;
      View vViews = ViewBindings.findChildViewById(rootView, id);
      if (vViews == null) {
        break missingId;
      }

      return new RowFirstBinding((CardView) rootView, chapterTitle, ivRowParentIndicator, llAllView,
          tvChapter, vViews);
    }
    // Converts the numeric id into its package:type/entry name, such as ":id/llAllView", so the
    // message identifies the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
