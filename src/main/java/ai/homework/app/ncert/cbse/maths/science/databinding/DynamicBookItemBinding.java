/*
 * Wraps the dynamic_book_item layout, whose root is a CardView, and keeps a typed reference to
 * each of its six id'd child views. Callers get an instance in one of two ways: inflate builds the
 * view tree and passes its root to bind, or bind is called directly on a view already inflated
 * from this layout. bind either finds all six views or throws, so every public field is non-null
 * once an instance exists.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicBookItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBookImage;

  @NonNull
  public final RelativeLayout llBookItem;

  @NonNull
  public final AppCompatTextView tvBookHeader;

  @NonNull
  public final AppCompatTextView tvBookNameHeader;

  private DynamicBookItemBinding(@NonNull CardView rootView, @NonNull CardView cardViewImage,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBookImage,
      @NonNull RelativeLayout llBookItem, @NonNull AppCompatTextView tvBookHeader,
      @NonNull AppCompatTextView tvBookNameHeader) {
    this.rootView = rootView;
    this.cardViewImage = cardViewImage;
    this.ivArrow = ivArrow;
    this.ivBookImage = ivBookImage;
    this.llBookItem = llBookItem;
    this.tvBookHeader = tvBookHeader;
    this.tvBookNameHeader = tvBookNameHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the layout's own root comes back rather than
    // parent, while parent still supplies LayoutParams; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dynamic_book_item, parent, false);
    // attachToParent may be true only when parent is non-null, otherwise addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicBookItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardViewImage;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBookImage;
      ImageView ivBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImage == null) {
        break missingId;
      }

      id = R.id.llBookItem;
      RelativeLayout llBookItem = ViewBindings.findChildViewById(rootView, id);
      if (llBookItem == null) {
        break missingId;
      }

      id = R.id.tvBookHeader;
      AppCompatTextView tvBookHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHeader == null) {
        break missingId;
      }

      id = R.id.tvBookNameHeader;
      AppCompatTextView tvBookNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameHeader == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView; any other root type throws
      // ClassCastException, and only after all six lookups have succeeded.
      return new DynamicBookItemBinding((CardView) rootView, cardViewImage, ivArrow, ivBookImage,
          llBookItem, tvBookHeader, tvBookNameHeader);
    }
    // For example, if ivArrow is absent, id still holds R.id.ivArrow here, and the message ends
    // with its full resource name in package:id/ivArrow form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
