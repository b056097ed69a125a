/*
 * Wraps an inflated activity_class_details2 layout, whose root is a CoordinatorLayout, in an
 * object holding typed final references to its child views. The inflate methods create the view
 * tree and pass it to bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * up each required id in a fixed order, and the private constructor runs only when all were found.
 * The first missing id ends in a NullPointerException carrying its resource name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.devzone.fillprogresslayout.FillProgressLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityClassDetails2Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to CoordinatorLayout only after all
   * lookups succeed, so a wrong root type surfaces as a ClassCastException at that point.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animError6;

  @NonNull
  public final ConstraintLayout bottomSheetDeleteClass;

  @NonNull
  public final FillProgressLayout fillProgressDel;

  @NonNull
  public final ImageView ivShowReports;

  @NonNull
  public final ImageView ivWhiteDots;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCancelDeleteClass;

  @NonNull
  public final TextView tvClassSection;

  @NonNull
  public final TextView tvClassroomSession;

  @NonNull
  public final TextView tvDeleteingClass;

  @NonNull
  public final RelativeLayout tvInterimDel;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTakeToHomePage;

  @NonNull
  public final TextView tvYesDeleteClass;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind; it receives views already checked for null and
   * stores them unchanged.
   */
  private ActivityClassDetails2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animError6,
      @NonNull ConstraintLayout bottomSheetDeleteClass,
      @NonNull FillProgressLayout fillProgressDel, @NonNull ImageView ivShowReports,
      @NonNull ImageView ivWhiteDots, @NonNull LinearLayout llView1, @NonNull LinearLayout llView2,
      @NonNull TabLayout tabs, @NonNull TextView tvCancelDeleteClass,
      @NonNull TextView tvClassSection, @NonNull TextView tvClassroomSession,
      @NonNull TextView tvDeleteingClass, @NonNull RelativeLayout tvInterimDel,
      @NonNull TextView tvSchool, @NonNull TextView tvSubject, @NonNull TextView tvTakeToHomePage,
      @NonNull TextView tvYesDeleteClass, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.animError6 = animError6;
    this.bottomSheetDeleteClass = bottomSheetDeleteClass;
    this.fillProgressDel = fillProgressDel;
    this.ivShowReports = ivShowReports;
    this.ivWhiteDots = ivWhiteDots;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.tabs = tabs;
    this.tvCancelDeleteClass = tvCancelDeleteClass;
    this.tvClassSection = tvClassSection;
    this.tvClassroomSession = tvClassroomSession;
    this.tvDeleteingClass = tvDeleteingClass;
    this.tvInterimDel = tvInterimDel;
    this.tvSchool = tvSchool;
    this.tvSubject = tvSubject;
    this.tvTakeToHomePage = tvTakeToHomePage;
    this.tvYesDeleteClass = tvYesDeleteClass;
    this.viewPager = viewPager;
  }

  /**
   * Returns the CoordinatorLayout root the binding was built on.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached anywhere and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityClassDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; a non-null
    // parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.activity_class_details2, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing id throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from activity_class_details2; lookups follow the field order, and id
   * tracks the current one so that a break reports the right name.
   */
  @NonNull
  public static ActivityClassDetails2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup failure breaks out of this block; the only normal way out is the return at its
    // end.
    missingId: {
      id = R.id.animError6;
      LottieAnimationView animError6 = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the remaining lookups at once; the same check guards each id below.
      if (animError6 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_delete_class;
      ConstraintLayout bottomSheetDeleteClass = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDeleteClass == null) {
        break missingId;
      }

      id = R.id.fillProgressDel;
      FillProgressLayout fillProgressDel = ViewBindings.findChildViewById(rootView, id);
      if (fillProgressDel == null) {
        break missingId;
      }

      id = R.id.iv_show_reports;
      ImageView ivShowReports = ViewBindings.findChildViewById(rootView, id);
      if (ivShowReports == null) {
        break missingId;
      }

      id = R.id.iv_white_dots;
      ImageView ivWhiteDots = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteDots == null) {
        break missingId;
      }

      id = R.id.llView1;
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.llView2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvCancelDeleteClass;
      TextView tvCancelDeleteClass = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDeleteClass == null) {
        break missingId;
      }

      id = R.id.tvClassSection;
      TextView tvClassSection = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSection == null) {
        break missingId;
      }

      id = R.id.tvClassroomSession;
      TextView tvClassroomSession = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomSession == null) {
        break missingId;
      }

      id = R.id.tvDeleteingClass;
      TextView tvDeleteingClass = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteingClass == null) {
        break missingId;
      }

      id = R.id.tvInterimDel;
      RelativeLayout tvInterimDel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterimDel == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTakeToHomePage;
      TextView tvTakeToHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeToHomePage == null) {
        break missingId;
      }

      id = R.id.tvYesDeleteClass;
      TextView tvYesDeleteClass = ViewBindings.findChildViewById(rootView, id);
      if (tvYesDeleteClass == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if all lookups above succeeded; the cast of the root happens here, after the
      // searches.
      return new ActivityClassDetails2Binding((CoordinatorLayout) rootView, animError6,
          bottomSheetDeleteClass, fillProgressDel, ivShowReports, ivWhiteDots, llView1, llView2, tabs,
          tvCancelDeleteClass, tvClassSection, tvClassroomSession, tvDeleteingClass, tvInterimDel,
          tvSchool, tvSubject, tvTakeToHomePage, tvYesDeleteClass, viewPager);
    }
    // id still holds the value set just before the failing lookup, for example R.id.tabs when the
    // tabs view is absent, and is resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
