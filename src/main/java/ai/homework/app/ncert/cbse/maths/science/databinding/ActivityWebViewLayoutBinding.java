/*
 * Holds typed references to the activity_web_view_layout views: a back image, a ProgressBar and a
 * WebView. Inflation and binding follow one path. An inflate overload inflates the layout without
 * attaching it, optionally adds it to the parent, then passes it to bind, which checks ivBack,
 * pbTestSeries and wvLanding in that order. A missing id stops the lookups and ends in a
 * NullPointerException that carries that id's resource name.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbTestSeries;

  @NonNull
  public final WebView wvLanding;

  private ActivityWebViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbTestSeries,
      @NonNull WebView wvLanding) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbTestSeries = pbTestSeries;
    this.wvLanding = wvLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so its root is detached and laid out with defaults until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params because attachToRoot is false; a true
    // attachToParent then adds the root itself and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Runs only when ivBack was found, so a failure here leaves id at R.id.pbTestSeries for the
      // message below.
      id = R.id.pbTestSeries;
      ProgressBar pbTestSeries = ViewBindings.findChildViewById(rootView, id);
      if (pbTestSeries == null) {
        break missingId;
      }

      id = R.id.wvLanding;
      WebView wvLanding = ViewBindings.findChildViewById(rootView, id);
      if (wvLanding == null) {
        break missingId;
      }

      // All three views were found. The cast of rootView assumes a ConstraintLayout root, as
      // getRoot declares.
      return new ActivityWebViewLayoutBinding((ConstraintLayout) rootView, ivBack, pbTestSeries,
          wvLanding);
    }
    // getResourceName turns the failed id into its full resource name; for example, a missing web
    // view gives a name ending in id/wvLanding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
