/*
 * Wraps the fragment_name_new layout, which holds the same views as fragment_name plus a
 * tv_name_error text view. inflate creates the tree, optionally attaches it, and delegates to
 * bind. bind resolves nine descendants by id in a fixed order and stores them with the root in one
 * instance of final fields. A single missing view stops construction, and the thrown
 * NullPointerException carries the resource name of the first id not found.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 
 * This class allows access to all the Views in a particular xml resource by elegant code ways.
 *
 */
public final class FragmentNameNewBinding implements ViewBinding {
  /**
   * Root of the layout, taken by casting the view passed to bind; any root that is not a
   * ConstraintLayout throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llEmailId;

  @NonNull
  public final LinearLayout llEmailId1;

  @NonNull
  public final TextView nextBtnName;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final ConstraintLayout tryAgainLayout;

  @NonNull
  public final TextView tvEmailError;

  /**
   * Only this binding has this field; code that switches between the two name layouts cannot use
   * it through the older binding.
   */
  @NonNull
  public final TextView tvNameError;

  private FragmentNameNewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmailId,
      @NonNull EditText etName, @NonNull LinearLayout llEmailId, @NonNull LinearLayout llEmailId1,
      @NonNull TextView nextBtnName, @NonNull TextView tryAgain,
      @NonNull ConstraintLayout tryAgainLayout, @NonNull TextView tvEmailError,
      @NonNull TextView tvNameError) {
    this.rootView = rootView;
    this.etEmailId = etEmailId;
    this.etName = etName;
    this.llEmailId = llEmailId;
    this.llEmailId1 = llEmailId1;
    this.nextBtnName = nextBtnName;
    this.tryAgain = tryAgain;
    this.tryAgainLayout = tryAgainLayout;
    this.tvEmailError = tvEmailError;
    this.tvNameError = tvNameError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must add getRoot() to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is the layout root that
    // bind expects, not the parent; a non-null parent still gives the root proper layout params.
    View root = inflater.inflate(R.layout.fragment_name_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the id whose lookup
    // returned null; the ninth lookup, tv_name_error, is checked last, so it is reported only if
    // the other eight are all present.
    missingId: {
      id = R.id.et_email_id;
      EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_email_id;
      LinearLayout llEmailId = ViewBindings.findChildViewById(rootView, id);
      if (llEmailId == null) {
        break missingId;
      }

      id = R.id.ll_email_id1;
      LinearLayout llEmailId1 = ViewBindings.findChildViewById(rootView, id);
      if (llEmailId1 == null) {
        break missingId;
      }

      id = R.id.next_btn_name;
      TextView nextBtnName = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnName == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.try_again_layout;
      ConstraintLayout tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_name_error;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      // The constructor runs only after all nine lookups returned views, so no field of the result
      // is null.
      return new FragmentNameNewBinding((ConstraintLayout) rootView, etEmailId, etName, llEmailId,
          llEmailId1, nextBtnName, tryAgain, tryAgainLayout, tvEmailError, tvNameError);
    }
    // Converts the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
