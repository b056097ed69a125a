/*
 * Binds the views of the student_subjective_details_new layout, whose root is a CardView, to typed
 * final fields so callers can reach its twelve child views without their own lookups. Both inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind looks up
 * each required child by ID in a fixed order and builds the instance through the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * ID, so a returned binding has every field set.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentSubjectiveDetailsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same view object that was passed to
   * bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView checkThisAnswer;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final RelativeLayout rlItemHeader;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvAllQuestions;

  @NonNull
  public final TextView tvImagesCount;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView type;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private StudentSubjectiveDetailsNewBinding(@NonNull CardView rootView,
      @NonNull TextView checkThisAnswer, @NonNull ImageView cross, @NonNull LinearLayout expandLayout,
      @NonNull ImageView ivFirst, @NonNull LinearLayout llQuestion,
      @NonNull RelativeLayout rlItemHeader, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvTags, @NonNull TextView tvAllQuestions, @NonNull TextView tvImagesCount,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView type) {
    this.rootView = rootView;
    this.checkThisAnswer = checkThisAnswer;
    this.cross = cross;
    this.expandLayout = expandLayout;
    this.ivFirst = ivFirst;
    this.llQuestion = llQuestion;
    this.rlItemHeader = rlItemHeader;
    this.rvImages = rvImages;
    this.rvTags = rvTags;
    this.tvAllQuestions = tvAllQuestions;
    this.tvImagesCount = tvImagesCount;
    this.tvQuestion = tvQuestion;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentSubjectiveDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentSubjectiveDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so the inflater can build the root's layout params from
    // parent while attaching is left to the explicit addView below; when attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.student_subjective_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentSubjectiveDetailsNewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning; the only return is
    // at its end, so reaching the code after the block always means a required view is missing.
    missingId: {
      id = R.id.checkThisAnswer;
      TextView checkThisAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkThisAnswer == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.rlItemHeader;
      RelativeLayout rlItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlItemHeader == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvAllQuestions;
      TextView tvAllQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvAllQuestions == null) {
        break missingId;
      }

      id = R.id.tvImagesCount;
      TextView tvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesCount == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; a root of any other type throws
      // ClassCastException here rather than the missing-view error.
      return new StudentSubjectiveDetailsNewBinding((CardView) rootView, checkThisAnswer, cross,
          expandLayout, ivFirst, llQuestion, rlItemHeader, rvImages, rvTags, tvAllQuestions,
          tvImagesCount, tvQuestion, type);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing
    // tvImagesCount gives a message ending in id/tvImagesCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
