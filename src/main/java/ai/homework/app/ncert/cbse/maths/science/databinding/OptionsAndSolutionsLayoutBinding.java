/*
 * Binds the options_and_solutions_layout tree: its LinearLayout root plus twelve required child
 * views held in final public fields. Either inflate overload creates the tree and forwards the
 * root to bind. bind looks up each child by its camel-case id in the order listed and builds the
 * binding only once all of them are present. If one is absent, bind stops at the first gap and
 * throws a NullPointerException carrying that view's resource name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionsAndSolutionsLayoutBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's outermost element to be a LinearLayout. A different
   * root type causes a ClassCastException after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up and typed as a LinearLayout, like the other ll fields.
   */
  @NonNull
  public final LinearLayout flCorrectText;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llOptionItem;

  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final RelativeLayout rlSolution;

  @NonNull
  public final RecyclerView rvOptionItem;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvCorrectAns;

  @NonNull
  public final TextView tvSolnTag;

  @NonNull
  public final View vSolution;

  @NonNull
  public final WebView vWebView;

  private OptionsAndSolutionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flCorrectText, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llLayout1, @NonNull LinearLayout llOptionItem,
      @NonNull LinearLayout llWebView, @NonNull RelativeLayout rlSolution,
      @NonNull RecyclerView rvOptionItem, @NonNull TextView tvAlphabet,
      @NonNull TextView tvCorrectAns, @NonNull TextView tvSolnTag, @NonNull View vSolution,
      @NonNull WebView vWebView) {
    this.rootView = rootView;
    this.flCorrectText = flCorrectText;
    this.ivArrow = ivArrow;
    this.llLayout1 = llLayout1;
    this.llOptionItem = llOptionItem;
    this.llWebView = llWebView;
    this.rlSolution = rlSolution;
    this.rvOptionItem = rvOptionItem;
    this.tvAlphabet = tvAlphabet;
    this.tvCorrectAns = tvCorrectAns;
    this.tvSolnTag = tvSolnTag;
    this.vSolution = vSolution;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The returned root still has to be added to a
   * hierarchy by the caller.
   */
  @NonNull
  public static OptionsAndSolutionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static OptionsAndSolutionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the return value as the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.options_and_solutions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsAndSolutionsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id first, so after a break id names the first absent view in this
    // order. For example, if rlSolution is missing, the error names rlSolution, and rvOptionItem
    // and the views after it are not checked.
    missingId: {
      id = R.id.flCorrectText;
      LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectText == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llLayout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.llOptionItem;
      LinearLayout llOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (llOptionItem == null) {
        break missingId;
      }

      id = R.id.llWebView;
      LinearLayout llWebView = ViewBindings.findChildViewById(rootView, id);
      if (llWebView == null) {
        break missingId;
      }

      id = R.id.rlSolution;
      RelativeLayout rlSolution = ViewBindings.findChildViewById(rootView, id);
      if (rlSolution == null) {
        break missingId;
      }

      id = R.id.rvOptionItem;
      RecyclerView rvOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionItem == null) {
        break missingId;
      }

      id = R.id.tvAlphabet;
      TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      id = R.id.tvCorrectAns;
      TextView tvCorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAns == null) {
        break missingId;
      }

      id = R.id.tvSolnTag;
      TextView tvSolnTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSolnTag == null) {
        break missingId;
      }

      id = R.id.vSolution;
      View vSolution = ViewBindings.findChildViewById(rootView, id);
      if (vSolution == null) {
        break missingId;
      }

      id = R.id.vWebView;
      WebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      // All twelve views were found. Only the root's type can still fail here, through the cast.
      return new OptionsAndSolutionsLayoutBinding((LinearLayout) rootView, flCorrectText, ivArrow,
          llLayout1, llOptionItem, llWebView, rlSolution, rvOptionItem, tvAlphabet, tvCorrectAns,
          tvSolnTag, vSolution, vWebView);
    }
    // The message uses the resource name rather than the raw integer id, and this point is reached
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
