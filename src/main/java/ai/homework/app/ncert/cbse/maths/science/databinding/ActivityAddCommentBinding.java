/*
 * Wraps the activity_add_comment layout so callers reach its edit text, two image views and two
 * text views as typed fields. Either inflate builds the view tree and passes it to bind, or a
 * caller hands an existing tree straight to bind. bind resolves every child by ID and calls the
 * private constructor only once all five are found, so a built instance never holds a null view.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEditText;

  @NonNull
  public final ImageView ivCrossMark;

  @NonNull
  public final ImageView ivTickMark;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvInitialName;

  private ActivityAddCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEditText, @NonNull ImageView ivCrossMark, @NonNull ImageView ivTickMark,
      @NonNull TextView tvInitial, @NonNull TextView tvInitialName) {
    this.rootView = rootView;
    this.etEditText = etEditText;
    this.ivCrossMark = ivCrossMark;
    this.ivTickMark = ivTickMark;
    this.tvInitial = tvInitial;
    this.tvInitialName = tvInitialName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens separately below. When attachToParent is true the parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. For example, if ivTickMark is absent, the checks for tvInitial and tvInitialName
    // never run and the message names ivTickMark.
    missingId: {
      id = R.id.etEditText;
      EditText etEditText = ViewBindings.findChildViewById(rootView, id);
      if (etEditText == null) {
        break missingId;
      }

      id = R.id.ivCrossMark;
      ImageView ivCrossMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossMark == null) {
        break missingId;
      }

      id = R.id.ivTickMark;
      ImageView ivTickMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTickMark == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvInitialName;
      TextView tvInitialName = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialName == null) {
        break missingId;
      }

      return new ActivityAddCommentBinding((ConstraintLayout) rootView, etEditText, ivCrossMark,
          ivTickMark, tvInitial, tvInitialName);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
