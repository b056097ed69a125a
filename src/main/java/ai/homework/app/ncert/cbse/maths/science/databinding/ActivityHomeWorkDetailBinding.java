/*
 * Holds typed references to the views of the activity_home_work_detail layout, so callers can
 * reach them without their own findViewById calls. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required id under
 * that root in a fixed order. It builds the binding from all results, or stops at the first
 * missing id and throws with that id's resource name. The root must be a ConstraintLayout, and
 * llHola is that same root object rather than a looked-up child. Every field is final and set once
 * in the private constructor, so a binding never changes after bind returns.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeWorkDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it and llHola refers to the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, never null once the binding exists, because bind only calls the
   * constructor after each lookup has returned a view.
   */
  @NonNull
  public final LottieAnimationView animError5;

  @NonNull
  public final LottieAnimationView animWhatsapp;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView assignedon;

  @NonNull
  public final FrameLayout bBottomButton;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final ConstraintLayout bottomSheetDelete;

  @NonNull
  public final ConstraintLayout bottomSheetDuplicate;

  @NonNull
  public final ConstraintLayout bottomSheetShare;

  @NonNull
  public final ConstraintLayout clShowStudentsListFrag;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView dateHw;

  @NonNull
  public final TextView duplicate;

  @NonNull
  public final ImageView imageViewNew;

  @NonNull
  public final ImageView ivDuplicate;

  @NonNull
  public final ImageView ivImageDropDown;

  @NonNull
  public final ImageView ivImageDropDownsec;

  @NonNull
  public final ImageView ivMenuBar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowReports;

  @NonNull
  public final ImageView ivWhatsapp;

  /**
   * The ll prefix does not follow the type: this field and the two after it are FrameLayouts, and
   * llHola is a ConstraintLayout. Each lookup casts to the declared class, so changing a view's
   * class in the layout without changing it here makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout llBackground;

  @NonNull
  public final FrameLayout llBackgroundDate;

  @NonNull
  public final FrameLayout llBackgroundSectin;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llFirst;

  /**
   * Set from the root view itself in bind, not from a lookup, so it is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final ConstraintLayout llHola;

  @NonNull
  public final LinearLayout llReShareUI;

  @NonNull
  public final LinearLayout llSelectClass;

  @NonNull
  public final LinearLayout llShareUI;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressDuplicating;

  @NonNull
  public final RelativeLayout rlToWriteOnImage;

  @NonNull
  public final TextView shareHwLinkBtn;

  @NonNull
  public final Spinner spinnerSec;

  @NonNull
  public final Spinner spinnerShare;

  /**
   * A material TabLayout; bind only finds it and adds no tabs.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titles;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCancelDelete;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCopyLinkAgain;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDup;

  @NonNull
  public final TextView tvErrorDuplicate;

  @NonNull
  public final TextView tvErrorDuplicate1;

  @NonNull
  public final TextView tvGoToHomePage;

  @NonNull
  public final TextView tvHomeworkType;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOkayThanks;

  @NonNull
  public final TextView tvReshareInWhatsapp;

  @NonNull
  public final TextView tvSpinnerSec;

  @NonNull
  public final TextView tvSpinnerShare;

  @NonNull
  public final TextView tvSpinnerShareTime;

  @NonNull
  public final TextView tvTextH;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhatsapHeader;

  @NonNull
  public final TextView tvYesDelete;

  /**
   * Declared as androidx.viewpager.widget.ViewPager, so the view under R.id.viewPager must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded. Many neighbouring parameters share a
   * type, so passing two TextViews in swapped order would still compile but bind each field to the
   * other view.
   */
  private ActivityHomeWorkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animError5, @NonNull LottieAnimationView animWhatsapp,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView assignedon,
      @NonNull FrameLayout bBottomButton, @NonNull ConstraintLayout bottomSheetContainer,
      @NonNull ConstraintLayout bottomSheetDelete, @NonNull ConstraintLayout bottomSheetDuplicate,
      @NonNull ConstraintLayout bottomSheetShare, @NonNull ConstraintLayout clShowStudentsListFrag,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView dateHw,
      @NonNull TextView duplicate, @NonNull ImageView imageViewNew, @NonNull ImageView ivDuplicate,
      @NonNull ImageView ivImageDropDown, @NonNull ImageView ivImageDropDownsec,
      @NonNull ImageView ivMenuBar, @NonNull ImageView ivShare, @NonNull ImageView ivShowReports,
      @NonNull ImageView ivWhatsapp, @NonNull FrameLayout llBackground,
      @NonNull FrameLayout llBackgroundDate, @NonNull FrameLayout llBackgroundSectin,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llError, @NonNull LinearLayout llFirst,
      @NonNull ConstraintLayout llHola, @NonNull LinearLayout llReShareUI,
      @NonNull LinearLayout llSelectClass, @NonNull LinearLayout llShareUI,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressDuplicating,
      @NonNull RelativeLayout rlToWriteOnImage, @NonNull TextView shareHwLinkBtn,
      @NonNull Spinner spinnerSec, @NonNull Spinner spinnerShare, @NonNull TabLayout tabs,
      @NonNull TextView titles, @NonNull TextView tvBody, @NonNull TextView tvCancelDelete,
      @NonNull TextView tvClass, @NonNull TextView tvCopyLinkAgain, @NonNull TextView tvDel,
      @NonNull TextView tvDup, @NonNull TextView tvErrorDuplicate,
      @NonNull TextView tvErrorDuplicate1, @NonNull TextView tvGoToHomePage,
      @NonNull TextView tvHomeworkType, @NonNull TextView tvNote, @NonNull TextView tvOkayThanks,
      @NonNull TextView tvReshareInWhatsapp, @NonNull TextView tvSpinnerSec,
      @NonNull TextView tvSpinnerShare, @NonNull TextView tvSpinnerShareTime,
      @NonNull TextView tvTextH, @NonNull TextView tvTitle, @NonNull TextView tvWhatsapHeader,
      @NonNull TextView tvYesDelete, @NonNull ViewPager viewPager) {
    // Plain assignments; no view is configured and no listener is set, so the binding holds
    // references only.
    this.rootView = rootView;
    this.animError5 = animError5;
    this.animWhatsapp = animWhatsapp;
    this.appBarLayout = appBarLayout;
    this.assignedon = assignedon;
    this.bBottomButton = bBottomButton;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetDelete = bottomSheetDelete;
    this.bottomSheetDuplicate = bottomSheetDuplicate;
    this.bottomSheetShare = bottomSheetShare;
    this.clShowStudentsListFrag = clShowStudentsListFrag;
    this.collapsingToolbar = collapsingToolbar;
    this.dateHw = dateHw;
    this.duplicate = duplicate;
    this.imageViewNew = imageViewNew;
    this.ivDuplicate = ivDuplicate;
    this.ivImageDropDown = ivImageDropDown;
    this.ivImageDropDownsec = ivImageDropDownsec;
    this.ivMenuBar = ivMenuBar;
    this.ivShare = ivShare;
    this.ivShowReports = ivShowReports;
    this.ivWhatsapp = ivWhatsapp;
    this.llBackground = llBackground;
    this.llBackgroundDate = llBackgroundDate;
    this.llBackgroundSectin = llBackgroundSectin;
    this.llDelete = llDelete;
    this.llError = llError;
    this.llFirst = llFirst;
    this.llHola = llHola;
    this.llReShareUI = llReShareUI;
    this.llSelectClass = llSelectClass;
    this.llShareUI = llShareUI;
    this.progressBar = progressBar;
    this.progressDuplicating = progressDuplicating;
    this.rlToWriteOnImage = rlToWriteOnImage;
    this.shareHwLinkBtn = shareHwLinkBtn;
    this.spinnerSec = spinnerSec;
    this.spinnerShare = spinnerShare;
    this.tabs = tabs;
    this.titles = titles;
    this.tvBody = tvBody;
    this.tvCancelDelete = tvCancelDelete;
    this.tvClass = tvClass;
    this.tvCopyLinkAgain = tvCopyLinkAgain;
    this.tvDel = tvDel;
    this.tvDup = tvDup;
    this.tvErrorDuplicate = tvErrorDuplicate;
    this.tvErrorDuplicate1 = tvErrorDuplicate1;
    this.tvGoToHomePage = tvGoToHomePage;
    this.tvHomeworkType = tvHomeworkType;
    this.tvNote = tvNote;
    this.tvOkayThanks = tvOkayThanks;
    this.tvReshareInWhatsapp = tvReshareInWhatsapp;
    this.tvSpinnerSec = tvSpinnerSec;
    this.tvSpinnerShare = tvSpinnerShare;
    this.tvSpinnerShareTime = tvSpinnerShareTime;
    this.tvTextH = tvTextH;
    this.tvTitle = tvTitle;
    this.tvWhatsapHeader = tvWhatsapHeader;
    this.tvYesDelete = tvYesDelete;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's layout
   * class without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout attributes are not
   * resolved against any container; the caller still has to place getRoot() into a view hierarchy.
   */
  @NonNull
  public static ActivityHomeWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the inflated root even if attachToParent is
   * false. Passing attachToParent as true with a null parent fails with NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityHomeWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, which is the view bind expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_home_work_detail, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the inflated
      // view stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains every listed id as a view of the
   * declared class. A missing id throws NullPointerException naming that id. A root of another
   * class, or a view of another class under a listed id, throws ClassCastException instead.
   */
  @NonNull
  public static ActivityHomeWorkDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path after it, with
    // the failing id still held in id; only a full run reaches the return inside.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both anim_error_5 and tabs
      // were absent, only anim_error_5 would appear in the message.
      id = R.id.anim_error_5;
      // The animation view is only located here; nothing in bind sets, starts or stops an
      // animation.
      LottieAnimationView animError5 = ViewBindings.findChildViewById(rootView, id);
      if (animError5 == null) {
        break missingId;
      }

      id = R.id.animWhatsapp;
      LottieAnimationView animWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (animWhatsapp == null) {
        break missingId;
      }

      // The R.id name app_bar_layout differs in form from the field appBarLayout, as do several
      // ids below, so trace a field to the layout by the R.id name used in its lookup.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.assignedon;
      TextView assignedon = ViewBindings.findChildViewById(rootView, id);
      if (assignedon == null) {
        break missingId;
      }

      id = R.id.bBottomButton;
      FrameLayout bBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bBottomButton == null) {
        break missingId;
      }

      // findViewById also finds views whose visibility is GONE, so these bottom-sheet containers
      // must be present in the layout even while hidden, or bind fails here.
      id = R.id.bottom_sheet_container;
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_delete;
      ConstraintLayout bottomSheetDelete = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDelete == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_duplicate;
      ConstraintLayout bottomSheetDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDuplicate == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_share;
      ConstraintLayout bottomSheetShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShare == null) {
        break missingId;
      }

      id = R.id.clShowStudentsListFrag;
      ConstraintLayout clShowStudentsListFrag = ViewBindings.findChildViewById(rootView, id);
      if (clShowStudentsListFrag == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The search covers nested descendants as well as direct children, so a view's depth in the
      // layout does not matter to bind.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dateHw;
      TextView dateHw = ViewBindings.findChildViewById(rootView, id);
      if (dateHw == null) {
        break missingId;
      }

      id = R.id.duplicate;
      TextView duplicate = ViewBindings.findChildViewById(rootView, id);
      if (duplicate == null) {
        break missingId;
      }

      id = R.id.imageView_new;
      ImageView imageViewNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNew == null) {
        break missingId;
      }

      id = R.id.iv_duplicate;
      ImageView ivDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (ivDuplicate == null) {
        break missingId;
      }

      id = R.id.ivImageDropDown;
      ImageView ivImageDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDropDown == null) {
        break missingId;
      }

      id = R.id.ivImageDropDownsec;
      ImageView ivImageDropDownsec = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDropDownsec == null) {
        break missingId;
      }

      id = R.id.iv_menu_bar;
      ImageView ivMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBar == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_show_reports;
      ImageView ivShowReports = ViewBindings.findChildViewById(rootView, id);
      if (ivShowReports == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.llBackground;
      FrameLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llBackgroundDate;
      FrameLayout llBackgroundDate = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundDate == null) {
        break missingId;
      }

      // The spelling llBackgroundSectin is shared by the field and the R.id entry, as is
      // tv_whatsap_header further down; searching for a corrected spelling finds neither.
      id = R.id.llBackgroundSectin;
      FrameLayout llBackgroundSectin = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundSectin == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, not the root itself,
      // so the root's own id is taken by casting rootView. No id is recorded here, so this step
      // never reaches the missing-view path; a root of another class throws ClassCastException
      // instead.
      ConstraintLayout llHola = (ConstraintLayout) rootView;

      id = R.id.llReShareUI;
      LinearLayout llReShareUI = ViewBindings.findChildViewById(rootView, id);
      if (llReShareUI == null) {
        break missingId;
      }

      id = R.id.llSelectClass;
      LinearLayout llSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClass == null) {
        break missingId;
      }

      id = R.id.llShareUI;
      LinearLayout llShareUI = ViewBindings.findChildViewById(rootView, id);
      if (llShareUI == null) {
        break missingId;
      }

      // Both progress bars keep whatever visibility and state the layout gives them; bind changes
      // no view properties.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_duplicating;
      ProgressBar progressDuplicating = ViewBindings.findChildViewById(rootView, id);
      if (progressDuplicating == null) {
        break missingId;
      }

      id = R.id.rlToWriteOnImage;
      RelativeLayout rlToWriteOnImage = ViewBindings.findChildViewById(rootView, id);
      if (rlToWriteOnImage == null) {
        break missingId;
      }

      id = R.id.share_hw_link_btn;
      TextView shareHwLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareHwLinkBtn == null) {
        break missingId;
      }

      id = R.id.spinnerSec;
      // Only the Spinner reference is bound; no adapter or selection is set, so it lists no items
      // until an adapter is supplied.
      Spinner spinnerSec = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSec == null) {
        break missingId;
      }

      id = R.id.spinnerShare;
      Spinner spinnerShare = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShare == null) {
        break missingId;
      }

      id = R.id.tabs;
      // tabs and viewPager are bound separately, and bind does not connect them to each other.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titles;
      TextView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvCancelDelete;
      TextView tvCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDelete == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_copy_link_again;
      TextView tvCopyLinkAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLinkAgain == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDup;
      TextView tvDup = ViewBindings.findChildViewById(rootView, id);
      if (tvDup == null) {
        break missingId;
      }

      id = R.id.tvErrorDuplicate;
      TextView tvErrorDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDuplicate == null) {
        break missingId;
      }

      // Its own id, separate from tvErrorDuplicate; both views must exist for bind to succeed.
      id = R.id.tvErrorDuplicate1;
      TextView tvErrorDuplicate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDuplicate1 == null) {
        break missingId;
      }

      id = R.id.tvGoToHomePage;
      TextView tvGoToHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToHomePage == null) {
        break missingId;
      }

      id = R.id.tv_homework_type;
      TextView tvHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkType == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_okay_thanks;
      TextView tvOkayThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvOkayThanks == null) {
        break missingId;
      }

      id = R.id.tvReshareInWhatsapp;
      TextView tvReshareInWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvReshareInWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvSpinnerSec;
      TextView tvSpinnerSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerSec == null) {
        break missingId;
      }

      id = R.id.tvSpinnerShare;
      TextView tvSpinnerShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerShare == null) {
        break missingId;
      }

      id = R.id.tvSpinnerShareTime;
      TextView tvSpinnerShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerShareTime == null) {
        break missingId;
      }

      id = R.id.tvTextH;
      TextView tvTextH = ViewBindings.findChildViewById(rootView, id);
      if (tvTextH == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_whatsap_header;
      TextView tvWhatsapHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapHeader == null) {
        break missingId;
      }

      id = R.id.tvYesDelete;
      TextView tvYesDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvYesDelete == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup; if only this view is missing, every earlier lookup has already run and
      // the error names viewPager.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after the last lookup succeeds. The arguments follow the constructor's
      // parameter order exactly, and the first argument and llHola are the same root object.
      return new ActivityHomeWorkDetailBinding((ConstraintLayout) rootView, animError5, animWhatsapp,
          appBarLayout, assignedon, bBottomButton, bottomSheetContainer, bottomSheetDelete,
          bottomSheetDuplicate, bottomSheetShare, clShowStudentsListFrag, collapsingToolbar, dateHw,
          duplicate, imageViewNew, ivDuplicate, ivImageDropDown, ivImageDropDownsec, ivMenuBar,
          ivShare, ivShowReports, ivWhatsapp, llBackground, llBackgroundDate, llBackgroundSectin,
          llDelete, llError, llFirst, llHola, llReShareUI, llSelectClass, llShareUI, progressBar,
          progressDuplicating, rlToWriteOnImage, shareHwLinkBtn, spinnerSec, spinnerShare, tabs,
          titles, tvBody, tvCancelDelete, tvClass, tvCopyLinkAgain, tvDel, tvDup, tvErrorDuplicate,
          tvErrorDuplicate1, tvGoToHomePage, tvHomeworkType, tvNote, tvOkayThanks,
          tvReshareInWhatsapp, tvSpinnerSec, tvSpinnerShare, tvSpinnerShareTime, tvTextH, tvTitle,
          tvWhatsapHeader, tvYesDelete, viewPager);
    }
    // getResourceName returns the package:type/entry form of the id, so when the final lookup
    // fails the message ends in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this, so it reaches whichever inflate overload or direct caller
    // started the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
