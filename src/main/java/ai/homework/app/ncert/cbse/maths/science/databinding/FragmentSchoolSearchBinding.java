/*
 * Inflates or wraps the fragment_school_search layout and holds its root plus eight child views,
 * including an EditText and a RecyclerView, in final fields. Each inflate overload ends in bind,
 * which looks up every id in turn. bind calls the private constructor only when all lookups
 * succeed, so a live instance has no null fields. The first missing view instead produces a
 * NullPointerException carrying that id's resource name. Callers get an instance from inflate or
 * bind and use getRoot as the fragment's content view.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSchoolSearchBinding implements ViewBinding {
  /**
   * The view given to bind, stored as a ConstraintLayout; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields share the AppCompatImageView type, so each one is told apart only by its id in
   * bind.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final ConstraintLayout clAddLocation;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final EditText edSearchQuery;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRemoveResults;

  /**
   * Only the RecyclerView reference is captured; adapter and layout manager are not attached by
   * this class.
   */
  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final TextView tvAddOrganisation;

  private FragmentSchoolSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull ConstraintLayout clAddLocation,
      @NonNull ConstraintLayout constraintLayout5, @NonNull EditText edSearchQuery,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRemoveResults,
      @NonNull RecyclerView rvPlaces, @NonNull TextView tvAddOrganisation) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.clAddLocation = clAddLocation;
    this.constraintLayout5 = constraintLayout5;
    this.edSearchQuery = edSearchQuery;
    this.ivBack = ivBack;
    this.ivRemoveResults = ivRemoveResults;
    this.rvPlaces = rvPlaces;
    this.tvAddOrganisation = tvAddOrganisation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; parent only shapes layout params. attachToParent true
    // with a null parent would throw a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_school_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Lookups stop at the first null: if clAddLocation and rvPlaces are both absent, clAddLocation
    // is reported and rvPlaces is never searched.
    missingId: {
      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.clAddLocation;
      ConstraintLayout clAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (clAddLocation == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.edSearchQuery;
      EditText edSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (edSearchQuery == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRemoveResults;
      AppCompatImageView ivRemoveResults = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveResults == null) {
        break missingId;
      }

      id = R.id.rvPlaces;
      RecyclerView rvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }

      id = R.id.tvAddOrganisation;
      TextView tvAddOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrganisation == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentSchoolSearchBinding((ConstraintLayout) rootView, appCompatImageView4,
          clAddLocation, constraintLayout5, edSearchQuery, ivBack, ivRemoveResults, rvPlaces,
          tvAddOrganisation);
    }
    // id holds the last id tried, which is the missing one; its package:type/entry name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
