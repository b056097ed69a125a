/*
 * Binds the row_empty_book layout, a ConstraintLayout holding an AspectImageView and three
 * TextViews, to typed fields. inflate creates the view tree and delegates to bind. bind looks up
 * ivNoBooks, tvClass, tvQuestionBankComingSoon and tvSubjectName in that order and builds the
 * binding only when all four exist. getRoot returns the ConstraintLayout that the caller places on
 * screen.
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

public final class RowEmptyBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView ivNoBooks;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvQuestionBankComingSoon;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that each
   * argument is non-null.
   */
  private RowEmptyBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView ivNoBooks, @NonNull TextView tvClass,
      @NonNull TextView tvQuestionBankComingSoon, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ivNoBooks = ivNoBooks;
    this.tvClass = tvClass;
    this.tvQuestionBankComingSoon = tvQuestionBankComingSoon;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmptyBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root's layout_ attributes get no LayoutParams from a
    // container; the three-argument form supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmptyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_empty_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmptyBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If ivNoBooks is absent, the exception names ivNoBooks even when later views are absent too,
    // because the block breaks at the first null.
    missingId: {
      id = R.id.ivNoBooks;
      AspectImageView ivNoBooks = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBooks == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvQuestionBankComingSoon;
      TextView tvQuestionBankComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBankComingSoon == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new RowEmptyBookBinding((ConstraintLayout) rootView, ivNoBooks, tvClass,
          tvQuestionBankComingSoon, tvSubjectName);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
