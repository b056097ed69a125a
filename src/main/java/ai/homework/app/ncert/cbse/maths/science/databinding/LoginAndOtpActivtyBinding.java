/*
 * Binds the login_and_otp_activty layout, exposing seven required child views as final fields
 * beside the RelativeLayout root: a FrameLayout, an AppCompatCheckBox, an EditText, two
 * LinearLayouts and two TextViews. The inflate overloads build the view tree and hand it to bind.
 * bind resolves every id in a fixed order and either returns a fully filled instance or throws, so
 * no instance ever holds a null view.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginAndOtpActivtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bBottomButtonNext;

  @NonNull
  public final AppCompatCheckBox cbCheckBoxUpdates;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llPhoneNumber1;

  @NonNull
  public final TextView nextNumber;

  @NonNull
  public final TextView tvNumberError;

  private LoginAndOtpActivtyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bBottomButtonNext, @NonNull AppCompatCheckBox cbCheckBoxUpdates,
      @NonNull EditText etPhoneNumber, @NonNull LinearLayout llPhoneNumber,
      @NonNull LinearLayout llPhoneNumber1, @NonNull TextView nextNumber,
      @NonNull TextView tvNumberError) {
    this.rootView = rootView;
    this.bBottomButtonNext = bBottomButtonNext;
    this.cbCheckBoxUpdates = cbCheckBoxUpdates;
    this.etPhoneNumber = etPhoneNumber;
    this.llPhoneNumber = llPhoneNumber;
    this.llPhoneNumber1 = llPhoneNumber1;
    this.nextNumber = nextNumber;
    this.tvNumberError = tvNumberError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAndOtpActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no container supplies layout parameters and nothing is
    // attached, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAndOtpActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent; a
    // non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.login_and_otp_activty, parent, false);
    // Attaching here keeps the return value the new root. With attachToParent true the parent must
    // not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAndOtpActivtyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when the block is left early it holds the id of the view
    // that was not found.
    int id;
    // A null lookup breaks out of this labeled block to the error path, and the return inside runs
    // only when all seven views are found. The order decides which id is reported: if both
    // etPhoneNumber and tvNumberError are absent, the check stops at etPhoneNumber and names it.
    missingId: {
      id = R.id.bBottomButtonNext;
      FrameLayout bBottomButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (bBottomButtonNext == null) {
        break missingId;
      }

      id = R.id.cbCheckBoxUpdates;
      AppCompatCheckBox cbCheckBoxUpdates = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBoxUpdates == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber1;
      LinearLayout llPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.nextNumber;
      TextView nextNumber = ViewBindings.findChildViewById(rootView, id);
      if (nextNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberError;
      TextView tvNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberError == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a view of any other type throws
      // ClassCastException.
      return new LoginAndOtpActivtyBinding((RelativeLayout) rootView, bBottomButtonNext,
          cbCheckBoxUpdates, etPhoneNumber, llPhoneNumber, llPhoneNumber1, nextNumber,
          tvNumberError);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. This String shares its name with the label, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
