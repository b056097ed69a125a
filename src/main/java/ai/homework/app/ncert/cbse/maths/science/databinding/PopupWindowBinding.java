/*
 * Wraps the popup_window layout: a CardView root holding one TextView, tvOpenInBrowser. inflate
 * creates the views from resources and calls bind. bind checks that the single child exists before
 * building the instance, so tvOpenInBrowser is never null on a returned binding.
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

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvOpenInBrowser;

  /**
   * Private, so instances come only from bind after the lookup succeeded.
   */
  private PopupWindowBinding(@NonNull CardView rootView, @NonNull TextView tvOpenInBrowser) {
    this.rootView = rootView;
    this.tvOpenInBrowser = tvOpenInBrowser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    // Attachment only happens here, after inflation with attachToRoot false, so the same bind path
    // runs whether or not the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_openInBrowser;
      TextView tvOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenInBrowser == null) {
        break missingId;
      }

      return new PopupWindowBinding((CardView) rootView, tvOpenInBrowser);
    }
    // With a single lookup, id here can only be R.id.tv_openInBrowser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
