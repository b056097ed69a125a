/*
 * Binds the activity_enrol_classes layout: a ConstraintLayout root plus eight child views. These
 * are a button, a back image, a NestedScrollView, a RecyclerView, a SectionHeaderLayout from the
 * sectioned recycler library and three text views. The inflate overloads chain into bind, which
 * looks up each view by id in a fixed order. bind either builds the binding with all eight or
 * throws a NullPointerException naming the first id not found.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cruxlab.sectionedrecyclerview.lib.SectionHeaderLayout;

public final class ActivityEnrolClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnrol;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NestedScrollView nsvClasses;

  @NonNull
  public final RecyclerView rvClassesSection;

  /**
   * Library view type. The lookup assigns straight to this type, so the view with that id must be
   * a SectionHeaderLayout or bind throws ClassCastException.
   */
  @NonNull
  public final SectionHeaderLayout sectionHeaderLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvTitle;

  private ActivityEnrolClassesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnrol,
      @NonNull AppCompatImageView ivBack, @NonNull NestedScrollView nsvClasses,
      @NonNull RecyclerView rvClassesSection, @NonNull SectionHeaderLayout sectionHeaderLayout,
      @NonNull TextView tvMessage, @NonNull TextView tvRegistration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEnrol = btnEnrol;
    this.ivBack = ivBack;
    this.nsvClasses = nsvClasses;
    this.rvClassesSection = rvClassesSection;
    this.sectionHeaderLayout = sectionHeaderLayout;
    this.tvMessage = tvMessage;
    this.tvRegistration = tvRegistration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrolClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrolClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so parent only supplies layout params. The attach step below
    // calls addView on parent and needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enrol_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrolClassesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null. If only tvTitle is missing, all seven earlier lookups
      // succeed and the message names tvTitle, the last id tried.
      id = R.id.btnEnrol;
      Button btnEnrol = ViewBindings.findChildViewById(rootView, id);
      if (btnEnrol == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nsvClasses;
      NestedScrollView nsvClasses = ViewBindings.findChildViewById(rootView, id);
      if (nsvClasses == null) {
        break missingId;
      }

      id = R.id.rvClassesSection;
      RecyclerView rvClassesSection = ViewBindings.findChildViewById(rootView, id);
      if (rvClassesSection == null) {
        break missingId;
      }

      id = R.id.section_header_layout;
      SectionHeaderLayout sectionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all eight views exist. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityEnrolClassesBinding((ConstraintLayout) rootView, btnEnrol, ivBack,
          nsvClasses, rvClassesSection, sectionHeaderLayout, tvMessage, tvRegistration, tvTitle);
    }
    // id still holds the failed lookup's id. Its resource name is appended to the message so the
    // missing view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
