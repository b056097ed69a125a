/*
 * Binds the preselection_item layout into one object: a ConstraintLayout root with three
 * Guidelines, an AspectImageView, an inner ConstraintLayout and two TextViews. Callers get it from
 * inflate, which builds the tree under an optional parent and passes it to bind, or from bind on
 * an existing tree. bind resolves the seven ids in a fixed order and stops at the first that is
 * missing, so it never returns a binding with absent views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreselectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines count as required views too. Removing one from the layout makes bind throw, even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guidelineFooter;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AspectImageView ivImageBook;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView; getRoot() returns the outer
   * one.
   */
  @NonNull
  public final ConstraintLayout rlLayout;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvText;

  private PreselectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline6,
      @NonNull Guideline guidelineFooter, @NonNull Guideline guidelineHeader,
      @NonNull AspectImageView ivImageBook, @NonNull ConstraintLayout rlLayout,
      @NonNull TextView tvCta, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.ivImageBook = ivImageBook;
    this.rlLayout = rlLayout;
    this.tvCta = tvCta;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreselectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params from the root's layout_ attributes,
    // since there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreselectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preselection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreselectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookup order decides which id the exception names when several are missing. For example,
      // if guideline_header and tvText are both absent, guideline_header is reported.
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline_footer;
      Guideline guidelineFooter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFooter == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.ivImageBook;
      AspectImageView ivImageBook = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBook == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      ConstraintLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tvCta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The outer view is cast only at this point. A root that is not a ConstraintLayout therefore
      // surfaces as ClassCastException rather than as the missing-view message.
      return new PreselectionItemBinding((ConstraintLayout) rootView, guideline6, guidelineFooter,
          guidelineHeader, ivImageBook, rlLayout, tvCta, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
