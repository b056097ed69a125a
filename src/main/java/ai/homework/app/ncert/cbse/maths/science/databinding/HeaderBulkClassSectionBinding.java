/*
 * Wraps the header_bulk_class_section layout, exposing its four text views on a ConstraintLayout
 * root. Callers either inflate the layout or bind an existing root. bind resolves tvHeader,
 * tv_section, tvStudents and tv_subject in order and only then constructs the holder, so a
 * returned instance has every field set.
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

public final class HeaderBulkClassSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvStudents;

  @NonNull
  public final TextView tvSubject;

  private HeaderBulkClassSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeader, @NonNull TextView tvSection, @NonNull TextView tvStudents,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvSection = tvSection;
    this.tvStudents = tvStudents;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBulkClassSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBulkClassSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout parameters while attaching is left
    // to the addView below. That call is reached only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.header_bulk_class_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBulkClassSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The layout IDs here are tv_section and tv_subject, spelled differently from the fields
      // tvSection and tvSubject, so edits to the layout must use the ID names.
      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvStudents;
      TextView tvStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new HeaderBulkClassSectionBinding((ConstraintLayout) rootView, tvHeader, tvSection,
          tvStudents, tvSubject);
    }
    // Reached only through a break, when id holds the first unresolved view. For example, if
    // tvHeader exists but tv_section does not, getResourceName turns R.id.tv_section into a
    // package:id/tv_section name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
