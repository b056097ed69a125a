/*
 * Gives typed access to the row_quiz_listing_shelf layout: a ConstraintLayout root holding an
 * AppCompatImageView, a RecyclerView and a TextView. Both inflate overloads end in bind, which
 * resolves ivBackground, rvSubjects and tvClass in that order. Any missing child stops the binding
 * with a NullPointerException naming the first absent id. Once constructed, all three public
 * fields are non-null and final.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowQuizListingShelfBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  /**
   * Must be a RecyclerView in the layout under the rvSubjects id, because the lookup result is
   * assigned to this type.
   */
  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final TextView tvClass;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private RowQuizListingShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull RecyclerView rvSubjects,
      @NonNull TextView tvClass) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.rvSubjects = rvSubjects;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizListingShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizListingShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params; the addView below does any attaching, so
    // bind receives the root itself.
    View root = inflater.inflate(R.layout.row_quiz_listing_shelf, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizListingShelfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rvSubjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // Reached only after all three lookups return views.
      return new RowQuizListingShelfBinding((ConstraintLayout) rootView, ivBackground, rvSubjects,
          tvClass);
    }
    // If rvSubjects and tvClass are both absent, id holds rvSubjects, because it is checked first,
    // and the message ends in id/rvSubjects.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
