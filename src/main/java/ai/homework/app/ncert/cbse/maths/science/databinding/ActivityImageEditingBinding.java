/*
 * Wraps the root of the activity_image_editing layout and exposes twenty of the views inside it as
 * public final fields, so callers can use them without their own lookups. A caller gets an
 * instance from one of the inflate overloads, which inflate the layout and pass the root to bind,
 * or from bind directly on a view that is already inflated. bind looks up every field by resource
 * id and either builds the object with all of them or throws. A constructed instance therefore
 * never holds a null view. Its fields are set once in the constructor and never change.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityImageEditingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind casts it to
   * CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animErrorTeacher;

  @NonNull
  public final LinearLayout bBottomButton;

  @NonNull
  public final FrameLayout backgroundBanner;

  @NonNull
  public final ConstraintLayout bottomSheetTeacher;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final TextView done;

  @NonNull
  public final FrameLayout flIvImage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ImageView pen;

  @NonNull
  public final LinearLayout penLayout;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final RelativeLayout takeScreenShot;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvThatsNice;

  @NonNull
  public final ImageView undo;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityImageEditingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animErrorTeacher, @NonNull LinearLayout bBottomButton,
      @NonNull FrameLayout backgroundBanner, @NonNull ConstraintLayout bottomSheetTeacher,
      @NonNull ImageView comment, @NonNull FrameLayout commentLayout, @NonNull TextView done,
      @NonNull FrameLayout flIvImage, @NonNull AppCompatImageView ivImage,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull LinearLayout llLayout,
      @NonNull ImageView pen, @NonNull LinearLayout penLayout,
      @NonNull ProgressBar progressBarImage, @NonNull RelativeLayout takeScreenShot,
      @NonNull TextView tvIndex, @NonNull TextView tvQuestion, @NonNull TextView tvThatsNice,
      @NonNull ImageView undo) {
    this.rootView = rootView;
    this.animErrorTeacher = animErrorTeacher;
    this.bBottomButton = bBottomButton;
    this.backgroundBanner = backgroundBanner;
    this.bottomSheetTeacher = bottomSheetTeacher;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.done = done;
    this.flIvImage = flIvImage;
    this.ivImage = ivImage;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llLayout = llLayout;
    this.pen = pen;
    this.penLayout = penLayout;
    this.progressBarImage = progressBarImage;
    this.takeScreenShot = takeScreenShot;
    this.tvIndex = tvIndex;
    this.tvQuestion = tvQuestion;
    this.tvThatsNice = tvThatsNice;
    this.undo = undo;
  }

  /**
   * Returns the same root object that was given to bind, the view to attach to a window or parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false, so the root gets no layout
   * params from any parent.
   */
  @NonNull
  public static ActivityImageEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params, and the
   * root is added by hand only when attachToParent is true; parent must be non-null in that case
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityImageEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout without any required id fails here at creation
    // rather than later at use.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and writes its resource id into id before each
   * lookup. The first lookup that returns null breaks out of the labeled block with id still
   * holding that view's id, and the code after the block names that id in the exception. For
   * example, if tvIndex is absent, the fifteen views before it are found, the break leaves id at
   * R.id.tvIndex, and tvQuestion, tvThatsNice and undo are never searched.
   */
  @NonNull
  public static ActivityImageEditingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animErrorTeacher;
      // findChildViewById searches the views below rootView and returns null if no descendant has
      // the id or if rootView is not a ViewGroup.
      LottieAnimationView animErrorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (animErrorTeacher == null) {
        break missingId;
      }

      id = R.id.bBottomButton;
      LinearLayout bBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bBottomButton == null) {
        break missingId;
      }

      id = R.id.backgroundBanner;
      FrameLayout backgroundBanner = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBanner == null) {
        break missingId;
      }

      id = R.id.bottomSheetTeacher;
      ConstraintLayout bottomSheetTeacher = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTeacher == null) {
        break missingId;
      }

      id = R.id.comment;
      ImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.flIvImage;
      FrameLayout flIvImage = ViewBindings.findChildViewById(rootView, id);
      if (flIvImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.pen;
      ImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.penLayout;
      LinearLayout penLayout = ViewBindings.findChildViewById(rootView, id);
      if (penLayout == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.takeScreenShot;
      RelativeLayout takeScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (takeScreenShot == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvThatsNice;
      TextView tvThatsNice = ViewBindings.findChildViewById(rootView, id);
      if (tvThatsNice == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityImageEditingBinding((CoordinatorLayout) rootView, animErrorTeacher,
          bBottomButton, backgroundBanner, bottomSheetTeacher, comment, commentLayout, done,
          flIvImage, ivImage, ivNext, ivPrevious, llLayout, pen, penLayout, progressBarImage,
          takeScreenShot, tvIndex, tvQuestion, tvThatsNice, undo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, with the resource name appended
    // after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
