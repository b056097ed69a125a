/*
 * Binds the hw_details_item layout: a LinearLayout root with four LinearLayout containers, four
 * text views and two RecyclerViews. inflate creates the tree for an optional parent and delegates
 * to bind. bind resolves ten required children in field order and throws on the first absent one.
 * Otherwise it passes all eleven views to the private constructor, so the binding never holds a
 * null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HwDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardAllClickable;

  /**
   * Declared as a LinearLayout, so the view with id flCorrectText must be a LinearLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout flCorrectText;

  /**
   * llLayout comes from id ll_layout, while llLayout1 comes from id llLayout1. Both spellings must
   * stay exactly as the layout declares them.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final TextView questionno;

  @NonNull
  public final RecyclerView rvOptionItem;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvCorrectAns;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private HwDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardAllClickable, @NonNull LinearLayout flCorrectText,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llLayout1,
      @NonNull TextView questionno, @NonNull RecyclerView rvOptionItem,
      @NonNull RecyclerView rvTags, @NonNull TextView tvAlphabet, @NonNull TextView tvCorrectAns,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.cardAllClickable = cardAllClickable;
    this.flCorrectText = flCorrectText;
    this.llLayout = llLayout;
    this.llLayout1 = llLayout1;
    this.questionno = questionno;
    this.rvOptionItem = rvOptionItem;
    this.rvTags = rvTags;
    this.tvAlphabet = tvAlphabet;
    this.tvCorrectAns = tvCorrectAns;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root is unattached,
    // and its layout parameters are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters for the root. Attaching is done separately
    // below, so the inflater returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.hw_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwDetailsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the last id tried, which is the missing one. For example, if
    // tvCorrectAns is absent after the first eight lookups succeed, id equals R.id.tvCorrectAns
    // and the message names it.
    missingId: {
      id = R.id.cardAllClickable;
      LinearLayout cardAllClickable = ViewBindings.findChildViewById(rootView, id);
      if (cardAllClickable == null) {
        break missingId;
      }

      id = R.id.flCorrectText;
      LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectText == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llLayout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.questionno;
      TextView questionno = ViewBindings.findChildViewById(rootView, id);
      if (questionno == null) {
        break missingId;
      }

      id = R.id.rvOptionItem;
      RecyclerView rvOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionItem == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new HwDetailsItemBinding((LinearLayout) rootView, cardAllClickable, flCorrectText,
          llLayout, llLayout1, questionno, rvOptionItem, rvTags, tvAlphabet, tvCorrectAns, type);
    }
    // The message carries the resource name rather than the raw integer, so the absent view can be
    // traced to its id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
