/*
 * Binds the tool_tip layout, rooted in a ConstraintLayout, to a binding with one looked-up child,
 * the RelativeLayout toolTip, plus the root under a second name. inflate builds the view tree and
 * passes the root to bind. bind finds toolTip by ID or throws a NullPointerException naming that
 * ID. It then stores the root as both the value of getRoot() and tooltipSection.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout toolTip;

  /**
   * Refers to the same object that getRoot() returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout tooltipSection;

  private ToolTipBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout toolTip,
      @NonNull ConstraintLayout tooltipSection) {
    this.rootView = rootView;
    this.toolTip = toolTip;
    this.tooltipSection = tooltipSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the root explicitly; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolTip;
      RelativeLayout toolTip = ViewBindings.findChildViewById(rootView, id);
      if (toolTip == null) {
        break missingId;
      }

      // The root view itself is the tooltip section.
      ConstraintLayout tooltipSection = (ConstraintLayout) rootView;

      // The same object is passed as both rootView and tooltipSection; the cast above requires the
      // layout's root to be a ConstraintLayout.
      return new ToolTipBinding(tooltipSection, toolTip, tooltipSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
