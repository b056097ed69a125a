/*
 * Binds R.layout.row_second, a row with a FrameLayout root, and exposes six of its children: an
 * indicator image, a LinearLayout, a ProgressBar, two TextViews and a plain View. inflate creates
 * the tree and passes its root to bind. bind resolves the ids in a fixed order and fails on the
 * first one it cannot find, so a returned binding always has every field set. The fields are
 * public and final, and are never reassigned once bind returns.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSecondBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as FrameLayout, so bind needs the layout's top view to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTopicIndicator;

  @NonNull
  public final LinearLayout llAllview;

  @NonNull
  public final ProgressBar progressBarSub;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicSelected;

  @NonNull
  public final View vView;

  private RowSecondBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTopicIndicator,
      @NonNull LinearLayout llAllview, @NonNull ProgressBar progressBarSub,
      @NonNull TextView tvTopic, @NonNull TextView tvTopicSelected, @NonNull View vView) {
    this.rootView = rootView;
    this.ivTopicIndicator = ivTopicIndicator;
    this.llAllview = llAllview;
    this.progressBarSub = progressBarSub;
    this.tvTopic = tvTopic;
    this.tvTopicSelected = tvTopicSelected;
    this.vView = vView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which suits a row whose caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's root rather than the parent, even
    // when the caller asked to attach.
    View root = inflater.inflate(R.layout.row_second, parent, false);
    if (attachToParent) {
      // Attached only after inflation and only on request. A null parent combined with
      // attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in field order. If, say, tvTopic is absent, id holds R.id.tvTopic when the
    // block exits, and tvTopicSelected and vView are never searched.
    missingId: {
      id = R.id.ivTopicIndicator;
      ImageView ivTopicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIndicator == null) {
        break missingId;
      }

      id = R.id.llAllview;
      LinearLayout llAllview = ViewBindings.findChildViewById(rootView, id);
      if (llAllview == null) {
        break missingId;
      }

      id = R.id.progressBarSub;
      ProgressBar progressBarSub = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSub == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvTopicSelected;
      TextView tvTopicSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicSelected == null) {
        break missingId;
      }

      // Typed as a plain View, so a child of any view class with this id satisfies the check.
      id = R.id.vView;
      View vView = ViewBindings.findChildViewById(rootView, id);
      if (vView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new RowSecondBinding((FrameLayout) rootView, ivTopicIndicator, llAllview,
          progressBarSub, tvTopic, tvTopicSelected, vView);
    }
    // The id left by the failed step is turned into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
