/*
 * Holds typed references to the views of the activity_profile_editing layout, so callers reach
 * them without repeated ID lookups. Either inflate builds the layout and hands its root to bind,
 * or a caller with an already inflated tree calls bind directly. bind looks up sixteen child views
 * by ID and only then constructs the object. Every reference is final and set once in the private
 * constructor, so a binding always refers to one fixed view tree. A tree lacking any required ID
 * fails in bind with a NullPointerException naming that ID, and no partly filled binding is
 * returned.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityProfileEditingBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addToListCard;

  /**
   * Bound from view ID et_name_profile, whose name differs from the field's.
   */
  @NonNull
  public final EditText editTextNameProfile;

  /**
   * Bound from view ID et_school_name.
   */
  @NonNull
  public final EditText editTextSchoolName;

  @NonNull
  public final TextView errorName;

  @NonNull
  public final TextView errorSchoolName;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearlayoutProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPlacesSuggestion;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so bind checks only that the ID exists, not which widget class it is.
   */
  @NonNull
  public final View testView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityProfileEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addToListCard, @NonNull EditText editTextNameProfile,
      @NonNull EditText editTextSchoolName, @NonNull TextView errorName,
      @NonNull TextView errorSchoolName, @NonNull ImageView imageView3, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearlayoutProfile, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPlacesSuggestion, @NonNull TextView saveBtn,
      @NonNull ScrollView scrollView, @NonNull View testView, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.addToListCard = addToListCard;
    this.editTextNameProfile = editTextNameProfile;
    this.editTextSchoolName = editTextSchoolName;
    this.errorName = errorName;
    this.errorSchoolName = errorSchoolName;
    this.imageView3 = imageView3;
    this.ivClose = ivClose;
    this.linearlayoutProfile = linearlayoutProfile;
    this.progressBar = progressBar;
    this.rvPlacesSuggestion = rvPlacesSuggestion;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.testView = testView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityProfileEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view itself. A given parent only
    // supplies layout params, and attaching is left to the next step under the caller's flag.
    View root = inflater.inflate(R.layout.activity_profile_editing, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here. Attaching happens
      // before bind, so if bind then throws, root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that contains the required IDs, but the root itself must be a
   * ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityProfileEditingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that was not
      // found. For example, if et_school_name is absent, id equals R.id.et_school_name when
      // control reaches the throw.
      id = R.id.addToListCard;
      // findChildViewById searches below rootView and returns null when no view has the ID. The
      // result is cast to the local's type, so a view of another class causes ClassCastException
      // rather than a null.
      CardView addToListCard = ViewBindings.findChildViewById(rootView, id);
      if (addToListCard == null) {
        break missingId;
      }

      id = R.id.et_name_profile;
      EditText editTextNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameProfile == null) {
        break missingId;
      }

      id = R.id.et_school_name;
      EditText editTextSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSchoolName == null) {
        break missingId;
      }

      id = R.id.error_name;
      TextView errorName = ViewBindings.findChildViewById(rootView, id);
      if (errorName == null) {
        break missingId;
      }

      id = R.id.error_school_name;
      TextView errorSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (errorSchoolName == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearlayout_profile;
      LinearLayout linearlayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutProfile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_places_suggestion;
      RecyclerView rvPlacesSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvPlacesSuggestion == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.testView;
      View testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityProfileEditingBinding((ConstraintLayout) rootView, addToListCard,
          editTextNameProfile, editTextSchoolName, errorName, errorSchoolName, imageView3, ivClose,
          linearlayoutProfile, progressBar, rvPlacesSuggestion, saveBtn, scrollView, testView,
          textView2, textView4, textView5);
    }
    // The labeled block is left only by break, so id here is the first missing ID. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
