/*
 * Binds the books_item layout, a LinearLayout root containing another LinearLayout, llColourBook,
 * and a title text. bind checks llColourBook and then tvTitleBook and returns the holder only if
 * both exist. Otherwise it throws with the missing id's resource name. Both inflate overloads
 * inflate the layout without attaching it and pass the result to bind.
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

public final class BooksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llColourBook is a child LinearLayout found by id and is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout llColourBook;

  @NonNull
  public final TextView tvTitleBook;

  private BooksItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llColourBook,
      @NonNull TextView tvTitleBook) {
    this.rootView = rootView;
    this.llColourBook = llColourBook;
    this.tvTitleBook = tvTitleBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params while attaching stays optional below.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.books_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llColourBook;
      LinearLayout llColourBook = ViewBindings.findChildViewById(rootView, id);
      if (llColourBook == null) {
        break missingId;
      }

      id = R.id.tvTitleBook;
      TextView tvTitleBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBook == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root element in the layout throws
      // ClassCastException here.
      return new BooksItemBinding((LinearLayout) rootView, llColourBook, tvTitleBook);
    }
    // id names the lookup that failed; for example, a missing title leaves id at R.id.tvTitleBook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
