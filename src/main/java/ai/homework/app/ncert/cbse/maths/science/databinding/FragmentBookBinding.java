/*
 * Inflates the fragment_book layout, or wraps a view already inflated from it, and returns one
 * object holding final references to its root ConstraintLayout and eighteen descendant views,
 * among them three Guidelines, two AspectImageViews, a RecyclerView and several TextViews. Both
 * inflate overloads funnel into bind. bind looks up every required id beneath the root and either
 * builds the object or throws, naming the first id it could not find. The constructor is private
 * and reached only from bind, so every field of a returned instance is non-null and comes from the
 * same view tree. Callers read the views straight from the public fields without calling
 * findViewById again.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the very view passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A Guideline draws nothing, yet bind still requires it like any other view, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * AspectImageView is a project widget; the ids ivBgImage and ivBook must resolve to that class,
   * or the generic assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final AspectImageView ivBgImage;

  @NonNull
  public final AspectImageView ivBook;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivReviewQuestions;

  @NonNull
  public final RecyclerView rvChapters;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvNoOfQuestions;

  @NonNull
  public final TextView tvSubTopicName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; bind has already rejected every null before calling this, so the
   * constructor does no checks of its own.
   */
  private FragmentBookBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView5,
      @NonNull ConstraintLayout constraintLayout9, @NonNull FrameLayout fragmentContainer,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull AppCompatImageView ivBack, @NonNull AspectImageView ivBgImage,
      @NonNull AspectImageView ivBook, @NonNull ImageView ivDropDown,
      @NonNull ImageView ivReviewQuestions, @NonNull RecyclerView rvChapters,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView tvDivider,
      @NonNull TextView tvNoOfQuestions, @NonNull TextView tvSubTopicName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.constraintLayout9 = constraintLayout9;
    this.fragmentContainer = fragmentContainer;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.ivBack = ivBack;
    this.ivBgImage = ivBgImage;
    this.ivBook = ivBook;
    this.ivDropDown = ivDropDown;
    this.ivReviewQuestions = ivReviewQuestions;
    this.rvChapters = rvChapters;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tvDivider = tvDivider;
    this.tvNoOfQuestions = tvNoOfQuestions;
    this.tvSubTopicName = tvSubTopicName;
    this.tvTitle = tvTitle;
  }

  /**
   * Implements ViewBinding.getRoot with a narrowed return type, so callers get the
   * ConstraintLayout without a cast; it always returns the view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build the root's
   * layout parameters, and the view comes back detached for the caller to place.
   */
  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but the parent is still passed so it can supply
    // layout parameters; attaching, when asked, happens just below with addView, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing any required id fails
    // here in both cases, possibly after the view was already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere; rootView must be a ConstraintLayout, since the final cast
   * would otherwise throw ClassCastException even after every lookup succeeded.
   */
  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null: if both ivBack and tvTitle were
    // absent, id would still hold R.id.ivBack when the block is left, so only that name is
    // reported.
    missingId: {
      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgImage;
      AspectImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ivBook;
      AspectImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ivDropDown;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.ivReviewQuestions;
      ImageView ivReviewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewQuestions == null) {
        break missingId;
      }

      id = R.id.rvChapters;
      RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
      if (rvChapters == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvDivider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the cast of rootView is the last
      // step that can still fail.
      return new FragmentBookBinding((ConstraintLayout) rootView, cardView5, constraintLayout9,
          fragmentContainer, guideline7, guideline8, guideline9, ivBack, ivBgImage, ivBook,
          ivDropDown, ivReviewQuestions, rvChapters, textView15, textView16, tvDivider,
          tvNoOfQuestions, tvSubTopicName, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of printing a number; this work happens only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise of bind and both
    // inflate overloads for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
