/*
 * Binds the intermediate_rc_item layout, whose root is a CardView containing a ConstraintLayout,
 * an ImageView and two text views. inflate creates the tree and bind looks up the four children by
 * id. bind returns a binding only when all four exist; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntermediateRcItemBinding implements ViewBinding {
  /**
   * Typed as CardView, and getRoot returns it with that type, so callers can use card methods
   * without a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Bound from id cl_item. The other fields likewise map the ids imageView_item, textView_title
   * and tv_createHW to camel-case names.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvCreateHW;

  private IntermediateRcItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView imageViewItem, @NonNull TextView textViewTitle,
      @NonNull TextView tvCreateHW) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.imageViewItem = imageViewItem;
    this.textViewTitle = textViewTitle;
    this.tvCreateHW = tvCreateHW;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermediateRcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermediateRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the CardView root itself is returned. A parent, when present,
    // gives it layout parameters.
    View root = inflater.inflate(R.layout.intermediate_rc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermediateRcItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run cl_item, imageView_item, textView_title, tv_createHW. If only tv_createHW is
    // missing, the first three pass and id is left at R.id.tv_createHW for the message.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.imageView_item;
      ImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_createHW;
      TextView tvCreateHW = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateHW == null) {
        break missingId;
      }

      // The root is cast to CardView only at this point, after all four children are found.
      return new IntermediateRcItemBinding((CardView) rootView, clItem, imageViewItem, textViewTitle,
          tvCreateHW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
