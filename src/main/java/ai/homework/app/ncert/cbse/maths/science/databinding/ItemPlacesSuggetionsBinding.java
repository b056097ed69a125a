/*
 * Gives typed access to the item_places_suggetions layout, whose CardView root holds two
 * TextViews. bind looks them up in order, place name first. If both are missing, the exception
 * names tvPlaceNameItemView and the second lookup never runs.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlacesSuggetionsBinding implements ViewBinding {
  /**
   * Kept as CardView rather than View, so getRoot lets callers use card methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPlaceNameItemView;

  @NonNull
  public final TextView tvSchoolNameItemView;

  private ItemPlacesSuggetionsBinding(@NonNull CardView rootView,
      @NonNull TextView tvPlaceNameItemView, @NonNull TextView tvSchoolNameItemView) {
    this.rootView = rootView;
    this.tvPlaceNameItemView = tvPlaceNameItemView;
    this.tvSchoolNameItemView = tvSchoolNameItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesSuggetionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesSuggetionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches separately, so bind receives the card itself and not the
    // parent.
    View root = inflater.inflate(R.layout.item_places_suggetions, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesSuggetionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.tvPlaceNameItemView;
      TextView tvPlaceNameItemView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceNameItemView == null) {
        break missingId;
      }

      id = R.id.tvSchoolNameItemView;
      TextView tvSchoolNameItemView = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolNameItemView == null) {
        break missingId;
      }

      // Casts the root to CardView. A layout rooted in another type throws ClassCastException
      // here, after both text views were found.
      return new ItemPlacesSuggetionsBinding((CardView) rootView, tvPlaceNameItemView,
          tvSchoolNameItemView);
    }
    // Maps whichever of the two ids failed to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
