/*
 * Binds the medium_bottom_sheet layout, giving typed access to two TextViews under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which looks up tvEnglish
 * and then tvHindi. The first absent view aborts binding with a NullPointerException naming its
 * resource, so callers never receive a partly filled instance.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediumBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvHindi;

  private MediumBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEnglish,
      @NonNull TextView tvHindi) {
    this.rootView = rootView;
    this.tvEnglish = tvEnglish;
    this.tvHindi = tvHindi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root itself; the optional attach below calls addView on
    // parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.medium_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // If both TextViews are absent, only tvEnglish is reported, since its lookup runs first and
    // its break skips the second.
    missingId: {
      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvHindi;
      TextView tvHindi = ViewBindings.findChildViewById(rootView, id);
      if (tvHindi == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MediumBottomSheetBinding((ConstraintLayout) rootView, tvEnglish, tvHindi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
