/*
 * Binds row_first_worksheet, a CardView row with the same five children as row_first plus a
 * tvSelected TextView, to typed fields. inflate builds the tree and delegates to bind. bind finds
 * chapterTitle, ivRowParentIndicator, llAllView, tvChapter, tvSelected and vViews in that order. A
 * binding exists only if all six are found; otherwise bind throws a NullPointerException naming
 * the first absent id.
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

public final class RowFirstWorksheetBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final View vViews;

  /**
   * Stores references only; there is no checking here because bind has already rejected any null
   * lookup.
   */
  private RowFirstWorksheetBinding(@NonNull CardView rootView, @NonNull TextView chapterTitle,
      @NonNull ImageView ivRowParentIndicator, @NonNull LinearLayout llAllView,
      @NonNull TextView tvChapter, @NonNull TextView tvSelected, @NonNull View vViews) {
    this.rootView = rootView;
    this.chapterTitle = chapterTitle;
    this.ivRowParentIndicator = ivRowParentIndicator;
    this.llAllView = llAllView;
    this.tvChapter = tvChapter;
    this.tvSelected = tvSelected;
    this.vViews = vViews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent and the
   * caller decides where to add it.
   */
  @NonNull
  public static RowFirstWorksheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFirstWorksheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested, so inflate always yields
    // the row's own root to pass to bind, never the parent.
    View root = inflater.inflate(R.layout.row_first_worksheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFirstWorksheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // tvSelected is checked after tvChapter and before vViews, so a layout lacking both
      // tvSelected and vViews reports tvSelected.
      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.vViews;
      View vViews = ViewBindings.findChildViewById(rootView, id);
      if (vViews == null) {
        break missingId;
      }

      return new RowFirstWorksheetBinding((CardView) rootView, chapterTitle, ivRowParentIndicator,
          llAllView, tvChapter, tvSelected, vViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
