/*
 * Binds the whatsapp_item layout, whose LinearLayout root holds a nested LinearLayout and a text
 * view. bind looks up those two children by id and reuses the root itself as a third reference.
 * Both inflate overloads delegate to bind after inflating.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WhatsappItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWhatsapp;

  /**
   * The same object as getRoot() returns, under a second name.
   */
  @NonNull
  public final LinearLayout llWhatsappLayout;

  @NonNull
  public final TextView tvJoined;

  private WhatsappItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWhatsapp,
      @NonNull LinearLayout llWhatsappLayout, @NonNull TextView tvJoined) {
    this.rootView = rootView;
    this.llWhatsapp = llWhatsapp;
    this.llWhatsappLayout = llWhatsappLayout;
    this.tvJoined = tvJoined;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsappItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.whatsapp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsappItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.llWhatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      // Needs no lookup, because this reference is the root view itself; it cannot be missing and
      // fails only if the root is not a LinearLayout.
      LinearLayout llWhatsappLayout = (LinearLayout) rootView;

      id = R.id.tvJoined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      return new WhatsappItemBinding((LinearLayout) rootView, llWhatsapp, llWhatsappLayout,
          tvJoined);
    }
    // If llWhatsapp is absent, id still holds its value and tvJoined is never searched, so the
    // message names llWhatsapp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
