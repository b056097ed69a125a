/*
 * Binds the card-rooted row_books_home layout to four typed child views: a ConstraintLayout, an
 * AspectImageView and two text views. Callers either inflate or pass an existing view to bind,
 * which looks the children up in a fixed order. It then either returns the complete holder or
 * throws, naming the first child that is absent. The holder keeps no other state, and its
 * references never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowBooksHomeBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns the card itself, and clSubject is a separate child
   * found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clSubject;

  @NonNull
  public final AspectImageView ivSubjectImage;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvSubTopicName;

  private RowBooksHomeBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clSubject,
      @NonNull AspectImageView ivSubjectImage, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvSubTopicName) {
    this.rootView = rootView;
    this.clSubject = clSubject;
    this.ivSubjectImage = ivSubjectImage;
    this.tvQuestionCount = tvQuestionCount;
    this.tvSubTopicName = tvSubTopicName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container until it
   * is added to one later.
   */
  @NonNull
  public static RowBooksHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBooksHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned view is always the row root.
    View root = inflater.inflate(R.layout.row_books_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBooksHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run clSubject, ivSubjectImage, tvQuestionCount, tvSubTopicName; if both
    // ivSubjectImage and tvSubTopicName were absent, only ivSubjectImage is reported, because the
    // first break ends the search.
    missingId: {
      id = R.id.clSubject;
      ConstraintLayout clSubject = ViewBindings.findChildViewById(rootView, id);
      if (clSubject == null) {
        break missingId;
      }

      id = R.id.ivSubjectImage;
      AspectImageView ivSubjectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectImage == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvSubTopicName;
      TextView tvSubTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTopicName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a CardView throws
      // ClassCastException here.
      return new RowBooksHomeBinding((CardView) rootView, clSubject, ivSubjectImage,
          tvQuestionCount, tvSubTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
