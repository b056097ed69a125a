/*
 * Binds the class_check_spinner_items layout, a variant of the single-item spinner row that has an
 * icon and one text view but no tag view. Inflation always goes through bind, which checks the two
 * children in order and builds the binding only when both exist. The root view doubles as
 * llCheckSubject, so no separate view backs that field.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClassCheckSpinnerItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout llCheckSubject;

  @NonNull
  public final TextView vCheckItem;

  private ClassCheckSpinnerItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull RelativeLayout llCheckSubject,
      @NonNull TextView vCheckItem) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llCheckSubject = llCheckSubject;
    this.vCheckItem = vCheckItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassCheckSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params written on the layout's root element are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassCheckSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the view, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.class_check_spinner_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassCheckSpinnerItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // llCheckSubject is the root cast to RelativeLayout rather than a found child, so it needs
      // no null check but needs that root type.
      RelativeLayout llCheckSubject = (RelativeLayout) rootView;

      id = R.id.vCheckItem;
      TextView vCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (vCheckItem == null) {
        break missingId;
      }

      return new ClassCheckSpinnerItemsBinding((RelativeLayout) rootView, ivCheck, llCheckSubject,
          vCheckItem);
    }
    // The failing lookup's id, for example R.id.vCheckItem when the icon was found but the text
    // was not, is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
