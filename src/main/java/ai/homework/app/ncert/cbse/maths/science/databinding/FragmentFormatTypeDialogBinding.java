/*
 * Binds the fragment_format_type_dialog layout: a root ConstraintLayout, two guidelines, a
 * LinearLayoutCompat and three text views. Each inflate overload delegates to bind, which resolves
 * every child by id before the private constructor runs, so no field of a built instance is null.
 * The first id that cannot be found stops the process with a NullPointerException carrying that
 * id's resource name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFormatTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.guideline_header.
   */
  @NonNull
  public final Guideline guidelineHeader;

  /**
   * Filled from R.id.guidelineHeader. The layout declares both guideline_header and
   * guidelineHeader, and this field holds the second of the two, so the pair must not be swapped
   * when the layout changes.
   */
  @NonNull
  public final Guideline guidelineHeader1;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExcel;

  @NonNull
  public final TextView tvSave;

  private FragmentFormatTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineHeader1,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView tvCancel,
      @NonNull TextView tvExcel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.guidelineHeader = guidelineHeader;
    this.guidelineHeader1 = guidelineHeader1;
    this.linearLayoutCompat = linearLayoutCompat;
    this.tvCancel = tvCancel;
    this.tvExcel = tvExcel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormatTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. With a
   * null parent and false, the root is returned detached.
   */
  @NonNull
  public static FragmentFormatTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_format_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormatTypeDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // guideline_header is looked up before guidelineHeader. If both were missing, only
      // guideline_header would appear in the exception.
      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.guidelineHeader;
      Guideline guidelineHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvExcel;
      TextView tvExcel = ViewBindings.findChildViewById(rootView, id);
      if (tvExcel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only a root that is a ConstraintLayout and holds all six ids gets this far; any other root
      // type fails on the cast.
      return new FragmentFormatTypeDialogBinding((ConstraintLayout) rootView, guidelineHeader,
          guidelineHeader1, linearLayoutCompat, tvCancel, tvExcel, tvSave);
    }
    // id names the view whose lookup failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
