/*
 * Binds the card layout row_class_card to nine children: an untyped animation view, an image, a
 * group layout, two guidelines and four text views. The static inflate overloads create the view,
 * optionally attach it by hand, and pass it to bind. bind resolves every id in field order and
 * only then calls the private constructor, so no binding exists with a missing child. The first
 * absent id is turned into a descriptive NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowClassCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any widget with this id satisfies the binding, and callers must cast
   * before using type-specific methods.
   */
  @NonNull
  public final View animationImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout clGroup;

  /**
   * Both guidelines are required even though they only position other children; deleting either
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLineImage;

  @NonNull
  public final Guideline guideLineImage2;

  @NonNull
  public final TextView tvClassCode;

  @NonNull
  public final TextView tvClassSection;

  @NonNull
  public final TextView tvClassSession;

  @NonNull
  public final TextView tvNoOfStudent;

  /**
   * Parameter order follows the lookup order in bind; the two Guideline and four TextView
   * parameters share types, so a misordered call compiles yet swaps fields.
   */
  private RowClassCardBinding(@NonNull CardView rootView, @NonNull View animationImageView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout clGroup,
      @NonNull Guideline guideLineImage, @NonNull Guideline guideLineImage2,
      @NonNull TextView tvClassCode, @NonNull TextView tvClassSection,
      @NonNull TextView tvClassSession, @NonNull TextView tvNoOfStudent) {
    this.rootView = rootView;
    this.animationImageView = animationImageView;
    this.appCompatImageView = appCompatImageView;
    this.clGroup = clGroup;
    this.guideLineImage = guideLineImage;
    this.guideLineImage2 = guideLineImage2;
    this.tvClassCode = tvClassCode;
    this.tvClassSection = tvClassSection;
    this.tvClassSession = tvClassSession;
    this.tvNoOfStudent = tvNoOfStudent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static RowClassCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated card as the return value; attaching through the inflater
    // would return parent, which the CardView cast in bind would reject.
    View root = inflater.inflate(R.layout.row_class_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClassCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before every lookup lets the shared error path below know which view was
    // missing; with animationImageView present but guideLineImage absent, the fourth check breaks
    // and id equals R.id.guideLineImage.
    missingId: {
      id = R.id.animationImageView;
      // No cast is needed for a View result, so this check fails only when no child carries the id
      // at all.
      View animationImageView = ViewBindings.findChildViewById(rootView, id);
      if (animationImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      // Unlike the View above, a child with this id but a different class fails with
      // ClassCastException at the assignment, not with the missing-view message.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.guideLineImage;
      Guideline guideLineImage = ViewBindings.findChildViewById(rootView, id);
      if (guideLineImage == null) {
        break missingId;
      }

      id = R.id.guideLineImage2;
      Guideline guideLineImage2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineImage2 == null) {
        break missingId;
      }

      id = R.id.tvClassCode;
      TextView tvClassCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCode == null) {
        break missingId;
      }

      id = R.id.tvClassSection;
      TextView tvClassSection = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSection == null) {
        break missingId;
      }

      id = R.id.tvClassSession;
      TextView tvClassSession = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSession == null) {
        break missingId;
      }

      id = R.id.tvNoOfStudent;
      TextView tvNoOfStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStudent == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new RowClassCardBinding((CardView) rootView, animationImageView, appCompatImageView,
          clGroup, guideLineImage, guideLineImage2, tvClassCode, tvClassSection, tvClassSession,
          tvNoOfStudent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
