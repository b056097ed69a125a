/*
 * Gives typed access to the views of the fragment_name layout. inflate builds the tree from that
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up eight
 * descendants by id and keeps them, with the root, in final fields of one instance. If any id is
 * absent, no instance is made and a NullPointerException names the first missing id. Callers read
 * the public fields and place getRoot() on screen.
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
public final class FragmentNameBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts whatever view it receives to ConstraintLayout, so a root
   * of any other class fails with ClassCastException.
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

  private FragmentNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmailId,
      @NonNull EditText etName, @NonNull LinearLayout llEmailId, @NonNull LinearLayout llEmailId1,
      @NonNull TextView nextBtnName, @NonNull TextView tryAgain,
      @NonNull ConstraintLayout tryAgainLayout, @NonNull TextView tvEmailError) {
    this.rootView = rootView;
    this.etEmailId = etEmailId;
    this.etName = etName;
    this.llEmailId = llEmailId;
    this.llEmailId1 = llEmailId1;
    this.nextBtnName = nextBtnName;
    this.tryAgain = tryAgain;
    this.tryAgainLayout = tryAgainLayout;
    this.tvEmailError = tvEmailError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no layout params from a parent and is not attached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind gets the right view; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_name, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for, so the code after the block can name it; the return inside is reached only when every
    // lookup succeeds.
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

      // Assumes the root is a ConstraintLayout; the child lookups above only search its
      // descendants, so the root itself is never matched by id.
      return new FragmentNameBinding((ConstraintLayout) rootView, etEmailId, etName, llEmailId,
          llEmailId1, nextBtnName, tryAgain, tryAgainLayout, tvEmailError);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if
    // et_email_id and et_name exist but ll_email_id does not, the third check breaks out and the
    // message names ll_email_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
