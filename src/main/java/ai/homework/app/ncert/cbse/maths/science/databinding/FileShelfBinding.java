/*
 * Wraps the file_shelf layout, a CardView root holding a ConstraintLayout, an AspectImageView and
 * two TextViews, with one typed field per view. inflate builds the tree and passes its root to
 * bind. bind looks the four views up by id in a fixed order, then either returns a fully populated
 * binding or throws, naming the first id it could not find.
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

public final class FileShelfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clFileInfo;

  /**
   * Typed as the app's AspectImageView, so the view with id iv_file_thumbnail must be that class
   * or a subclass, otherwise the lookup in bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final AspectImageView ivFileThumbnail;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvQuestionCount;

  private FileShelfBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clFileInfo,
      @NonNull AspectImageView ivFileThumbnail, @NonNull TextView tvFileName,
      @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.clFileInfo = clFileInfo;
    this.ivFileThumbnail = ivFileThumbnail;
    this.tvFileName = tvFileName;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose root layout_ attributes are ignored, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_shelf, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileShelfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups use the layout's snake_case ids, so file_shelf must declare cl_file_info and the
      // other three under exactly these names.
      id = R.id.cl_file_info;
      ConstraintLayout clFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFileInfo == null) {
        break missingId;
      }

      id = R.id.iv_file_thumbnail;
      AspectImageView ivFileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivFileThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout whose root is another type throws
      // ClassCastException here.
      return new FileShelfBinding((CardView) rootView, clFileInfo, ivFileThumbnail, tvFileName,
          tvQuestionCount);
    }
    // For example, a missing tv_question_count leaves id at R.id.tv_question_count, and the
    // message ends with package:id/tv_question_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
