/*
 * Binds R.layout.rv_item_book_dropdown, a ConstraintLayout row with an AspectImageView and two
 * TextViews. inflate creates the tree and passes its root to bind. bind checks the three ids in
 * turn and returns a binding only if all are present, otherwise it throws naming the first missing
 * id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RvItemBookDropdownBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView ivBook;

  @NonNull
  public final TextView tvNoOfQuestions;

  @NonNull
  public final TextView tvSubTopicName;

  private RvItemBookDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView ivBook, @NonNull TextView tvNoOfQuestions,
      @NonNull TextView tvSubTopicName) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.tvNoOfQuestions = tvNoOfQuestions;
    this.tvSubTopicName = tvSubTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBookDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the row is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBookDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the row root, not the parent, so the cast in bind
    // sees the expected type.
    View root = inflater.inflate(R.layout.rv_item_book_dropdown, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is used here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBookDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is ivBook, tvNoOfQuestions, tvSubTopicName. For example, a layout lacking
    // ivBook fails on the first step, and id then names ivBook.
    missingId: {
      id = R.id.ivBook;
      AspectImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tvNoOfQuestions;
      TextView tvNoOfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.tvSubTopicName;
      TextView tvSubTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTopicName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of rv_item_book_dropdown is not a ConstraintLayout.
      return new RvItemBookDropdownBinding((ConstraintLayout) rootView, ivBook, tvNoOfQuestions,
          tvSubTopicName);
    }
    // The id left from the failed step becomes its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
