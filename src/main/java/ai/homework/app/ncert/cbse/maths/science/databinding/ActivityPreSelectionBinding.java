/*
 * Wraps the activity_pre_selection root and exposes nine views inside it as final fields: an
 * AspectImageView from the app's widgets package, two Guidelines, a FrameLayout, an
 * AppCompatImageView, a ProgressBar, a RecyclerView and two TextViews. inflate builds the tree and
 * calls bind. bind looks up each view by id in a fixed order and throws a NullPointerException
 * naming the first one absent, so every field of a built instance is non-null. The fields never
 * change after the constructor.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPreSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView aspectImageView;

  /**
   * Guidelines are views with ids too, so they are required like any other field, and a layout
   * without them fails bind.
   */
  @NonNull
  public final Guideline containerGuideline;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBarPre;

  @NonNull
  public final RecyclerView rcPreSelections;

  @NonNull
  public final TextView tvEnterPhoneNoText;

  @NonNull
  public final TextView tvLetsStart;

  /**
   * Private; only bind calls it, after checking each argument for null.
   */
  private ActivityPreSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView aspectImageView, @NonNull Guideline containerGuideline,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guidelineHeader,
      @NonNull AppCompatImageView ivClose, @NonNull ProgressBar progressBarPre,
      @NonNull RecyclerView rcPreSelections, @NonNull TextView tvEnterPhoneNoText,
      @NonNull TextView tvLetsStart) {
    this.rootView = rootView;
    this.aspectImageView = aspectImageView;
    this.containerGuideline = containerGuideline;
    this.frameLayout = frameLayout;
    this.guidelineHeader = guidelineHeader;
    this.ivClose = ivClose;
    this.progressBarPre = progressBarPre;
    this.rcPreSelections = rcPreSelections;
    this.tvEnterPhoneNoText = tvEnterPhoneNoText;
    this.tvLetsStart = tvLetsStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pre_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreSelectionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // Lookups follow field order and stop at the first null. For example, if ivClose is missing,
    // aspectImageView, containerGuideline, frameLayout and guidelineHeader are found, the break
    // leaves id at R.id.ivClose, and the last four views are never searched.
    missingId: {
      id = R.id.aspectImageView;
      // findChildViewById returns null both when no view below the root has this id and when the
      // root is not a ViewGroup, so either case ends in the exception below.
      AspectImageView aspectImageView = ViewBindings.findChildViewById(rootView, id);
      if (aspectImageView == null) {
        break missingId;
      }

      id = R.id.containerGuideline;
      Guideline containerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (containerGuideline == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBarPre;
      ProgressBar progressBarPre = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPre == null) {
        break missingId;
      }

      id = R.id.rcPreSelections;
      RecyclerView rcPreSelections = ViewBindings.findChildViewById(rootView, id);
      if (rcPreSelections == null) {
        break missingId;
      }

      id = R.id.tvEnterPhoneNoText;
      TextView tvEnterPhoneNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhoneNoText == null) {
        break missingId;
      }

      id = R.id.tvLetsStart;
      TextView tvLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsStart == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityPreSelectionBinding((ConstraintLayout) rootView, aspectImageView,
          containerGuideline, frameLayout, guidelineHeader, ivClose, progressBarPre, rcPreSelections,
          tvEnterPhoneNoText, tvLetsStart);
    }
    // Reached only through a break; getResourceName converts the failing numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
