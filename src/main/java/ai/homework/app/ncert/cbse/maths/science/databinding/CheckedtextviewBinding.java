/*
 * Binds the checkedtextview layout, whose root element is itself a CheckedTextView. The same view
 * is exposed both as the root and as text1, so bind needs no id lookup and cannot report a missing
 * child.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class CheckedtextviewBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private CheckedtextviewBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedtextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the checked text view detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedtextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.checkedtextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedtextviewBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is rootView, before
    // either cast.
    Objects.requireNonNull(rootView, "rootView");
    // text1 is the root itself, cast to CheckedTextView; a root of any other type throws
    // ClassCastException.
    CheckedTextView text1 = (CheckedTextView)rootView;

    // rootView and text1 refer to the same view object.
    return new CheckedtextviewBinding((CheckedTextView) rootView, text1);
  }
}
