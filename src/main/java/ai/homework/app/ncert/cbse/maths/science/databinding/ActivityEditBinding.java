/*
 * Binds the activity_edit layout, whose root is a CoordinatorLayout, to fifteen typed child views.
 * These are a Lottie animation view, a FrameLayout, a ConstraintLayout, two LinearLayouts, an
 * EditText, an ImageView and eight TextViews. Inflation goes through the inflate overloads into
 * bind, and bind is the only caller of the private constructor, so every public field holds a view
 * that was actually found. A missing view stops bind with a NullPointerException naming the first
 * absent id, so no partly filled binding can be built.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityEditBinding implements ViewBinding {
  /**
   * Unlike the roots in the neighbouring bindings, this root is typed CoordinatorLayout. getRoot
   * returns that type and bind casts to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animError7;

  @NonNull
  public final FrameLayout backgroundBanner1;

  /**
   * A ConstraintLayout found by id beneath the root, distinct from the CoordinatorLayout root
   * itself.
   */
  @NonNull
  public final ConstraintLayout bottomSheetEditClass;

  @NonNull
  public final EditText etNoOfStudentsEdit;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final TextView tvCancelEditClass;

  @NonNull
  public final TextView tvEtClass;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSaveEdit;

  @NonNull
  public final TextView tvStudentsErrorEdit;

  @NonNull
  public final TextView tvTextHeader;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvYesEditClass;

  /**
   * Reached only from bind after all fifteen lookups are non-null. The argument order must match
   * the order bind passes them, since several share the TextView type and a swap would not be
   * caught by the compiler.
   */
  private ActivityEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animError7, @NonNull FrameLayout backgroundBanner1,
      @NonNull ConstraintLayout bottomSheetEditClass, @NonNull EditText etNoOfStudentsEdit,
      @NonNull ImageView ivCloseEdit, @NonNull LinearLayout llView1, @NonNull LinearLayout llView2,
      @NonNull TextView tvCancelEditClass, @NonNull TextView tvEtClass,
      @NonNull TextView tvHeader, @NonNull TextView tvSaveEdit,
      @NonNull TextView tvStudentsErrorEdit, @NonNull TextView tvTextHeader,
      @NonNull TextView tvThankYou, @NonNull TextView tvYesEditClass) {
    this.rootView = rootView;
    this.animError7 = animError7;
    this.backgroundBanner1 = backgroundBanner1;
    this.bottomSheetEditClass = bottomSheetEditClass;
    this.etNoOfStudentsEdit = etNoOfStudentsEdit;
    this.ivCloseEdit = ivCloseEdit;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.tvCancelEditClass = tvCancelEditClass;
    this.tvEtClass = tvEtClass;
    this.tvHeader = tvHeader;
    this.tvSaveEdit = tvSaveEdit;
    this.tvStudentsErrorEdit = tvStudentsErrorEdit;
    this.tvTextHeader = tvTextHeader;
    this.tvThankYou = tvThankYou;
    this.tvYesEditClass = tvYesEditClass;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching and lets parent supply layout params only. The addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in this order and the first null ends the block. With animError7 and tv_header
      // both absent, the message names animError7 and tv_header is never searched for.
      id = R.id.animError7;
      // findChildViewById returns a generic type, so a view with this id of another class fails
      // with ClassCastException on this assignment rather than as a missing view.
      LottieAnimationView animError7 = ViewBindings.findChildViewById(rootView, id);
      if (animError7 == null) {
        break missingId;
      }

      id = R.id.background_banner1;
      FrameLayout backgroundBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBanner1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_edit_class;
      ConstraintLayout bottomSheetEditClass = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditClass == null) {
        break missingId;
      }

      id = R.id.et_noOfStudentsEdit;
      EditText etNoOfStudentsEdit = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfStudentsEdit == null) {
        break missingId;
      }

      id = R.id.iv_close_edit;
      ImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.tv_cancelEditClass;
      TextView tvCancelEditClass = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEditClass == null) {
        break missingId;
      }

      id = R.id.tv_etClass;
      TextView tvEtClass = ViewBindings.findChildViewById(rootView, id);
      if (tvEtClass == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_save_edit;
      TextView tvSaveEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveEdit == null) {
        break missingId;
      }

      id = R.id.tv_studentsErrorEdit;
      TextView tvStudentsErrorEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsErrorEdit == null) {
        break missingId;
      }

      id = R.id.tv_text_header;
      TextView tvTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHeader == null) {
        break missingId;
      }

      id = R.id.tv_thankYou;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      id = R.id.tv_yesEditClass;
      TextView tvYesEditClass = ViewBindings.findChildViewById(rootView, id);
      if (tvYesEditClass == null) {
        break missingId;
      }

      // Runs only when no lookup broke out. The cast requires the inflated root to be a
      // CoordinatorLayout or throws ClassCastException.
      return new ActivityEditBinding((CoordinatorLayout) rootView, animError7, backgroundBanner1,
          bottomSheetEditClass, etNoOfStudentsEdit, ivCloseEdit, llView1, llView2,
          tvCancelEditClass, tvEtClass, tvHeader, tvSaveEdit, tvStudentsErrorEdit, tvTextHeader,
          tvThankYou, tvYesEditClass);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. It is turned
    // into its package:type/entry resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
