/*
 * Binds the survey_rv_item layout, rooted in a ConstraintLayout, to typed fields for its four
 * required children: two LinearLayouts and two TextViews. inflate builds the view tree and hands
 * its root to bind. bind looks up each child by ID in order and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it returns an instance with every field set.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SurveyRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the fl prefix this field is a LinearLayout; the cast in bind requires the view with
   * this ID to be one.
   */
  @NonNull
  public final LinearLayout flCorrectText;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView options;

  @NonNull
  public final TextView tvAlphabets;

  /**
   * Private so that only bind creates instances, after checking each view.
   */
  private SurveyRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flCorrectText, @NonNull LinearLayout llLayout,
      @NonNull TextView options, @NonNull TextView tvAlphabets) {
    this.rootView = rootView;
    this.flCorrectText = flCorrectText;
    this.llLayout = llLayout;
    this.options = options;
    this.tvAlphabets = tvAlphabets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root explicitly; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.survey_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; the first absent view ends the block, and only its ID is
    // reported.
    missingId: {
      id = R.id.flCorrectText;
      LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectText == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.tvAlphabets;
      TextView tvAlphabets = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabets == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SurveyRvItemBinding((ConstraintLayout) rootView, flCorrectText, llLayout, options,
          tvAlphabets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
