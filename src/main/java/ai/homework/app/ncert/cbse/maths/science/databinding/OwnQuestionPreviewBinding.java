/*
 * Binds the own_question_preview layout: a ConstraintLayout root and eight required children,
 * among them an options RecyclerView and the question and number TextViews. Each inflate overload
 * inflates the tree and delegates to bind. bind resolves every child by id in order and constructs
 * the binding with all of them, or throws a NullPointerException naming the first id it could not
 * find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OwnQuestionPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the tree's root to this type, so the layout must have a
   * ConstraintLayout at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bBottomButton;

  @NonNull
  public final ImageView ivCrossFQ;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final TextView nextBtnFs;

  @NonNull
  public final TextView questionno;

  @NonNull
  public final RecyclerView rvOptionItem;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView type;

  private OwnQuestionPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bBottomButton, @NonNull ImageView ivCrossFQ,
      @NonNull ImageView ivImages, @NonNull TextView nextBtnFs, @NonNull TextView questionno,
      @NonNull RecyclerView rvOptionItem, @NonNull TextView tvQuestion, @NonNull TextView type) {
    this.rootView = rootView;
    this.bBottomButton = bBottomButton;
    this.ivCrossFQ = ivCrossFQ;
    this.ivImages = ivImages;
    this.nextBtnFs = nextBtnFs;
    this.questionno = questionno;
    this.rvOptionItem = rvOptionItem;
    this.tvQuestion = tvQuestion;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static OwnQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws in addView. With a non-null parent and false,
   * parent only supplies layout parameters.
   */
  @NonNull
  public static OwnQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false on purpose, so the returned view is the preview's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.own_question_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnQuestionPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being tried, so a break reports exactly that view. For example, with
    // bBottomButton and ivCrossFQ present but ivImages missing, the message names ivImages and
    // nextBtnFs is never searched for.
    missingId: {
      id = R.id.bBottomButton;
      FrameLayout bBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bBottomButton == null) {
        break missingId;
      }

      id = R.id.ivCrossFQ;
      ImageView ivCrossFQ = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossFQ == null) {
        break missingId;
      }

      id = R.id.ivImages;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.nextBtnFs;
      TextView nextBtnFs = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnFs == null) {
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

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // All eight children were found. The remaining failure is a ClassCastException if the root
      // is not a ConstraintLayout.
      return new OwnQuestionPreviewBinding((ConstraintLayout) rootView, bBottomButton, ivCrossFQ,
          ivImages, nextBtnFs, questionno, rvOptionItem, tvQuestion, type);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name so the
    // exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
