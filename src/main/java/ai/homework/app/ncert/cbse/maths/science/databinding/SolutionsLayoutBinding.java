/*
 * Binds solutions_layout, a LinearLayout root with an arrow image, a relative layout, a plain
 * View, a linear layout and a WebView, to typed final fields. inflate builds the tree and passes
 * its root to bind. bind looks up the five children in a fixed order and constructs the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first absent
 * id. Callers then reach the WebView and its surrounding views through the public fields.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The java source, contains the databinding of solutions layout
 */
public final class SolutionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final RelativeLayout rlSolution;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View vSolution;

  @NonNull
  public final WebView vWebView;

  /**
   * Private, so instances come only from bind with all fields set.
   */
  private SolutionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llWebView, @NonNull RelativeLayout rlSolution, @NonNull View vSolution,
      @NonNull WebView vWebView) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llWebView = llWebView;
    this.rlSolution = rlSolution;
    this.vSolution = vSolution;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params while attach is false, so the root is returned; it is added to
    // parent below only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.solutions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported.
    int id;
    // A break lands on the throw with id at the failing lookup; e.g. a layout without vWebView
    // passes four lookups and reports vWebView.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llWebView;
      LinearLayout llWebView = ViewBindings.findChildViewById(rootView, id);
      if (llWebView == null) {
        break missingId;
      }

      id = R.id.rlSolution;
      RelativeLayout rlSolution = ViewBindings.findChildViewById(rootView, id);
      if (rlSolution == null) {
        break missingId;
      }

      id = R.id.vSolution;
      // The inferred type here is View, which any class under this id matches, so only absence can
      // fail this step.
      View vSolution = ViewBindings.findChildViewById(rootView, id);
      if (vSolution == null) {
        break missingId;
      }

      id = R.id.vWebView;
      WebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SolutionsLayoutBinding((LinearLayout) rootView, ivArrow, llWebView, rlSolution,
          vSolution, vWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
