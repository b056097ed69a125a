/*
 * Wraps the nested_expandable_rv layout so callers get typed references to its views instead of
 * searching by id themselves. Either inflate method builds the view tree and hands the root to
 * bind. bind looks up every required child by id in a fixed order, wraps the two included layouts
 * in their own binding classes, and passes everything to the private constructor. One missing
 * child ends the lookups and raises a NullPointerException naming that id, so bind never returns a
 * partly filled instance. Once built, every field is final and points at a view under the one
 * CoordinatorLayout root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds one reference for each view that bind looked up; the constructor is private, so inside
 * this class instances come only from bind.
 */
public final class NestedExpandableRvBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot to meet the ViewBinding contract; bind casts
   * whatever root view it was given to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animBookLoading;

  @NonNull
  public final LottieAnimationView animError1;

  @NonNull
  public final LottieAnimationView animError11;

  @NonNull
  public final LottieAnimationView animErrorW;

  @NonNull
  public final FrameLayout errorScreen;

  @NonNull
  public final FrameLayout errorScreen1;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds the binding of the included layout rather than the bare view, so that layout's children
   * are reached through this object's own fields.
   */
  @NonNull
  public final ActivityAllQuestionsBinding finalQuestions;

  @NonNull
  public final ImageView ivArrowWS;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout llAnimationW;

  /**
   * Like finalQuestions, this included header view is stored as its own binding type, not as a
   * plain View.
   */
  @NonNull
  public final DynamicBookItemBinding llHeader;

  @NonNull
  public final LinearLayout llHeaderRV;

  @NonNull
  public final TextView loadingBookName;

  @NonNull
  public final TextView loadingQuestionsCount;

  @NonNull
  public final LinearLayout loadingScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewEL;

  @NonNull
  public final RecyclerView recyclerViewHeader;

  @NonNull
  public final TextView tvNotifyMe;

  @NonNull
  public final TextView tvNotifyMe1;

  @NonNull
  public final TextView tvNotifyMeMessage;

  @NonNull
  public final TextView tvNotifyMeMessage1;

  @NonNull
  public final TextView tvNotifyMeMessage11;

  @NonNull
  public final TextView tvTextHeader;

  @NonNull
  public final TextView tvUseAvailableBooks;

  /**
   * Only stores its arguments. Every null check happens in bind before this is called, which is
   * why each parameter can be marked non-null.
   */
  private NestedExpandableRvBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animBookLoading, @NonNull LottieAnimationView animError1,
      @NonNull LottieAnimationView animError11, @NonNull LottieAnimationView animErrorW,
      @NonNull FrameLayout errorScreen, @NonNull FrameLayout errorScreen1,
      @NonNull FloatingActionButton fab, @NonNull ActivityAllQuestionsBinding finalQuestions,
      @NonNull ImageView ivArrowWS, @NonNull ImageView ivCross, @NonNull LinearLayout llAnimationW,
      @NonNull DynamicBookItemBinding llHeader, @NonNull LinearLayout llHeaderRV,
      @NonNull TextView loadingBookName, @NonNull TextView loadingQuestionsCount,
      @NonNull LinearLayout loadingScreen, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewEL, @NonNull RecyclerView recyclerViewHeader,
      @NonNull TextView tvNotifyMe, @NonNull TextView tvNotifyMe1,
      @NonNull TextView tvNotifyMeMessage, @NonNull TextView tvNotifyMeMessage1,
      @NonNull TextView tvNotifyMeMessage11, @NonNull TextView tvTextHeader,
      @NonNull TextView tvUseAvailableBooks) {
    this.rootView = rootView;
    this.animBookLoading = animBookLoading;
    this.animError1 = animError1;
    this.animError11 = animError11;
    this.animErrorW = animErrorW;
    this.errorScreen = errorScreen;
    this.errorScreen1 = errorScreen1;
    this.fab = fab;
    this.finalQuestions = finalQuestions;
    this.ivArrowWS = ivArrowWS;
    this.ivCross = ivCross;
    this.llAnimationW = llAnimationW;
    this.llHeader = llHeader;
    this.llHeaderRV = llHeaderRV;
    this.loadingBookName = loadingBookName;
    this.loadingQuestionsCount = loadingQuestionsCount;
    this.loadingScreen = loadingScreen;
    this.progressBar = progressBar;
    this.recyclerViewEL = recyclerViewEL;
    this.recyclerViewHeader = recyclerViewHeader;
    this.tvNotifyMe = tvNotifyMe;
    this.tvNotifyMe1 = tvNotifyMe1;
    this.tvNotifyMeMessage = tvNotifyMeMessage;
    this.tvNotifyMeMessage1 = tvNotifyMeMessage1;
    this.tvNotifyMeMessage11 = tvNotifyMeMessage11;
    this.tvTextHeader = tvTextHeader;
    this.tvUseAvailableBooks = tvUseAvailableBooks;
  }

  /**
   * Returns the same root that bind received, so it is the top view of everything the fields point
   * at.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere until the caller places it.
   */
  @NonNull
  public static NestedExpandableRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static NestedExpandableRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // while leaving the adding to the step below, so the root is attached at most once.
    View root = inflater.inflate(R.layout.nested_expandable_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views whether or
    // not they are now inside the parent.
    return bind(root);
  }

  /**
   * Works on a view that already exists, such as one inflated elsewhere. Each of the twenty-six
   * required ids is searched for under rootView. If all are found, the root is cast to
   * CoordinatorLayout and a new binding is returned. A root of any other type fails at that cast
   * with a ClassCastException.
   */
  @NonNull
  public static NestedExpandableRvBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups run in field order and stop at the first null, so when several views are absent
    // only the earliest one is reported. For example, if both anim_error_11 and fab are missing,
    // the break leaves id at R.id.anim_error_11 and fab is never searched for.
    missingId: {
      id = R.id.anim_book_loading;
      LottieAnimationView animBookLoading = ViewBindings.findChildViewById(rootView, id);
      if (animBookLoading == null) {
        break missingId;
      }

      id = R.id.anim_error_1;
      LottieAnimationView animError1 = ViewBindings.findChildViewById(rootView, id);
      if (animError1 == null) {
        break missingId;
      }

      id = R.id.anim_error_11;
      LottieAnimationView animError11 = ViewBindings.findChildViewById(rootView, id);
      if (animError11 == null) {
        break missingId;
      }

      id = R.id.anim_error_w;
      LottieAnimationView animErrorW = ViewBindings.findChildViewById(rootView, id);
      if (animErrorW == null) {
        break missingId;
      }

      id = R.id.errorScreen;
      FrameLayout errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.errorScreen_1;
      FrameLayout errorScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen1 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.final_questions;
      // The include is found as a plain View first and only wrapped once it exists. A missing
      // include is therefore reported by this block under its own id, final_questions.
      View finalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (finalQuestions == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what reaches the constructor as finalQuestions.
      ActivityAllQuestionsBinding binding_finalQuestions = ActivityAllQuestionsBinding.bind(finalQuestions);

      id = R.id.ivArrowWS;
      ImageView ivArrowWS = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowWS == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.llAnimationW;
      LinearLayout llAnimationW = ViewBindings.findChildViewById(rootView, id);
      if (llAnimationW == null) {
        break missingId;
      }

      id = R.id.ll_header;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Wrapped the same way as final_questions, after the null check on ll_header has passed.
      DynamicBookItemBinding binding_llHeader = DynamicBookItemBinding.bind(llHeader);

      id = R.id.llHeaderRV;
      LinearLayout llHeaderRV = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderRV == null) {
        break missingId;
      }

      id = R.id.loadingBookName;
      TextView loadingBookName = ViewBindings.findChildViewById(rootView, id);
      if (loadingBookName == null) {
        break missingId;
      }

      id = R.id.loadingQuestionsCount;
      TextView loadingQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (loadingQuestionsCount == null) {
        break missingId;
      }

      id = R.id.loadingScreen;
      LinearLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewEL;
      RecyclerView recyclerViewEL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEL == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeader;
      RecyclerView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      id = R.id.tv_notifyMe;
      TextView tvNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMe == null) {
        break missingId;
      }

      id = R.id.tv_notifyMe1;
      TextView tvNotifyMe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMe1 == null) {
        break missingId;
      }

      id = R.id.tv_notifyMe_message;
      TextView tvNotifyMeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMeMessage == null) {
        break missingId;
      }

      id = R.id.tv_notifyMeMessage1;
      TextView tvNotifyMeMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMeMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_notifyMeMessage11;
      TextView tvNotifyMeMessage11 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMeMessage11 == null) {
        break missingId;
      }

      id = R.id.tv_text_header;
      TextView tvTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHeader == null) {
        break missingId;
      }

      id = R.id.tvUseAvailableBooks;
      TextView tvUseAvailableBooks = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAvailableBooks == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout's top element
      // is a CoordinatorLayout.
      return new NestedExpandableRvBinding((CoordinatorLayout) rootView, animBookLoading,
          animError1, animError11, animErrorW, errorScreen, errorScreen1, fab,
          binding_finalQuestions, ivArrowWS, ivCross, llAnimationW, binding_llHeader, llHeaderRV,
          loadingBookName, loadingQuestionsCount, loadingScreen, progressBar, recyclerViewEL,
          recyclerViewHeader, tvNotifyMe, tvNotifyMe1, tvNotifyMeMessage, tvNotifyMeMessage1,
          tvNotifyMeMessage11, tvTextHeader, tvUseAvailableBooks);
    }
    // Runs only after a break, when id still holds the id of the view that was not found;
    // getResourceName turns that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
