/*
 * Binds show_aswer_key_bottom_sheet, a ConstraintLayout root with two text views, to typed fields.
 * inflate builds the views and passes the root to bind. bind finds tvAfterDeadline and then
 * tvAfterSubmission, and if either is absent it throws a NullPointerException naming that id
 * instead of returning a binding.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The java source, contains the databinding of showing answer key of bottom sheet
 */
public final class ShowAswerKeyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAfterDeadline;

  @NonNull
  public final TextView tvAfterSubmission;

  /**
   * Private; bind calls it only once both text views have been found.
   */
  private ShowAswerKeyBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAfterDeadline, @NonNull TextView tvAfterSubmission) {
    this.rootView = rootView;
    this.tvAfterDeadline = tvAfterDeadline;
    this.tvAfterSubmission = tvAfterSubmission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAswerKeyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAswerKeyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gets layout params from it yet returns the root;
    // addView attaches it only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.show_aswer_key_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAswerKeyBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported.
    int id;
    // On a break, control skips the return and id still holds the id being looked up; if
    // tvAfterDeadline exists but tvAfterSubmission does not, the message names tvAfterSubmission.
    missingId: {
      id = R.id.tvAfterDeadline;
      TextView tvAfterDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterDeadline == null) {
        break missingId;
      }

      id = R.id.tvAfterSubmission;
      TextView tvAfterSubmission = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSubmission == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ShowAswerKeyBottomSheetBinding((ConstraintLayout) rootView, tvAfterDeadline,
          tvAfterSubmission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
