/*
 * Holds typed references to the seven required views of the activity_auto_complete_places layout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds each child by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. The root
 * must be a ConstraintLayout, because bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAutoCompletePlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addToListCard;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewClear;

  /**
   * Typed as ConstraintLayout despite its name, so the element under R.id.linearLayout3 must be a
   * ConstraintLayout or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final RecyclerView rvPlacesSuggestion;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView tvSearch;

  private ActivityAutoCompletePlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addToListCard, @NonNull ImageView imageView3,
      @NonNull ImageView imageViewClear, @NonNull ConstraintLayout linearLayout3,
      @NonNull RecyclerView rvPlacesSuggestion, @NonNull EditText searchEt,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.addToListCard = addToListCard;
    this.imageView3 = imageView3;
    this.imageViewClear = imageViewClear;
    this.linearLayout3 = linearLayout3;
    this.rvPlacesSuggestion = rvPlacesSuggestion;
    this.searchEt = searchEt;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoCompletePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoCompletePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params while
    // still returning the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_complete_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoCompletePlacesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the last id tried, so a break leaves it on the first missing view; if only
    // tv_search is absent, the message names tv_search.
    missingId: {
      id = R.id.addToListCard;
      CardView addToListCard = ViewBindings.findChildViewById(rootView, id);
      if (addToListCard == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageViewClear;
      ImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rvPlacesSuggestion;
      RecyclerView rvPlacesSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvPlacesSuggestion == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Runs only after all seven lookups found a view; the root is then cast and stored as the
      // binding's root.
      return new ActivityAutoCompletePlacesBinding((ConstraintLayout) rootView, addToListCard,
          imageView3, imageViewClear, linearLayout3, rvPlacesSuggestion, searchEt, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
