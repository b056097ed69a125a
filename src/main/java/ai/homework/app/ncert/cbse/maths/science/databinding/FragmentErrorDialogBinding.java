/*
 * Gives typed access to the five child views of the fragment_error_dialog layout and to its root
 * ConstraintLayout. Both inflate overloads end in bind. bind checks btnOk, guidelineHeader,
 * ivCross, textView11 and tvErrorTitle in that order and builds the binding only when all five
 * exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Stores the references only; bind has already done every null check.
   */
  private FragmentErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull Guideline guidelineHeader, @NonNull ImageView ivCross, @NonNull TextView textView11,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.guidelineHeader = guidelineHeader;
    this.ivCross = ivCross;
    this.textView11 = textView11;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to size the root's layout parameters until attachToParent is true. A
   * null parent is therefore allowed only when attachToParent is false, since otherwise addView
   * runs on null.
   */
  @NonNull
  public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // This field is read from R.id.guidelineHeader, whereas the same-named field in
      // FragmentEnterOtpBinding reads R.id.guideline_header.
      id = R.id.guidelineHeader;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentErrorDialogBinding((ConstraintLayout) rootView, btnOk, guidelineHeader,
          ivCross, textView11, tvErrorTitle);
    }
    // The message uses the full resource name of the id from the last lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
