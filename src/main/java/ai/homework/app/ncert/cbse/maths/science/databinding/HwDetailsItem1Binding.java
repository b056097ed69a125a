/*
 * Binds the hw_details_item1 layout: a LinearLayout root holding two LinearLayout containers, two
 * text views and two RecyclerViews. inflate builds the tree and delegates to bind, which resolves
 * the six children by id in declaration order. It returns a binding only when all six are present
 * and otherwise throws a NullPointerException naming the absent id.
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

public final class HwDetailsItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardAllClickable;

  /**
   * Bound from the id ll_layout, so the layout must declare the underscore spelling, not the field
   * name.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView questionno;

  /**
   * Both RecyclerViews are passed through as found, with no adapter or layout manager set. Callers
   * must set both before any items appear.
   */
  @NonNull
  public final RecyclerView rvOptionItem;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView type;

  private HwDetailsItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardAllClickable, @NonNull LinearLayout llLayout,
      @NonNull TextView questionno, @NonNull RecyclerView rvOptionItem,
      @NonNull RecyclerView rvTags, @NonNull TextView type) {
    this.rootView = rootView;
    this.cardAllClickable = cardAllClickable;
    this.llLayout = llLayout;
    this.questionno = questionno;
    this.rvOptionItem = rvOptionItem;
    this.rvTags = rvTags;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwDetailsItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwDetailsItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hw_details_item1, parent, false);
    // With attachToParent true, addView appends the root as the parent's last child. With false,
    // the caller must add the returned root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwDetailsItem1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in this order: cardAllClickable, ll_layout, questionno, rvOptionItem,
    // rvTags, type. If only rvTags is missing, the first four lookups succeed, id becomes
    // R.id.rvTags, the lookup returns null, and the message names rvTags.
    missingId: {
      id = R.id.cardAllClickable;
      LinearLayout cardAllClickable = ViewBindings.findChildViewById(rootView, id);
      if (cardAllClickable == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new HwDetailsItem1Binding((LinearLayout) rootView, cardAllClickable, llLayout,
          questionno, rvOptionItem, rvTags, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
