/*
 * Holds typed references to the views of the hw_details_header layout, whose root is a
 * LinearLayout containing a checkbox, several text views and three quiz containers. The inflate
 * overloads create the view tree and hand its root to bind. bind looks up each required child by
 * id and either builds the binding or throws, so every public field is non-null once an instance
 * exists. Callers either inflate a new tree or bind one that already exists, then read the fields
 * and use getRoot to show the tree.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HwDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheckBox;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView endTime;

  /**
   * The three quiz fields share a stem but differ in type: a RelativeLayout, a LinearLayout and a
   * TextView. The layout must keep each id on a view of the matching class.
   */
  @NonNull
  public final RelativeLayout quizLayout;

  @NonNull
  public final LinearLayout quizLayout1;

  @NonNull
  public final TextView quizLayout2;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvAssigned;

  private HwDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbCheckBox, @NonNull TextView chapterTitle,
      @NonNull TextView date, @NonNull TextView date1, @NonNull TextView endTime,
      @NonNull RelativeLayout quizLayout, @NonNull LinearLayout quizLayout1,
      @NonNull TextView quizLayout2, @NonNull TextView startTime, @NonNull TextView tvAssigned) {
    this.rootView = rootView;
    this.cbCheckBox = cbCheckBox;
    this.chapterTitle = chapterTitle;
    this.date = date;
    this.date1 = date1;
    this.endTime = endTime;
    this.quizLayout = quizLayout;
    this.quizLayout1 = quizLayout1;
    this.quizLayout2 = quizLayout2;
    this.startTime = startTime;
    this.tvAssigned = tvAssigned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root.
    // The parent here only supplies layout parameters, and it must be non-null whenever
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.hw_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwDetailsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found in field order. That id is reported even if later views are also absent.
    missingId: {
      id = R.id.cbCheckBox;
      // findChildViewById returns null when no view with this id exists under rootView. If the
      // view exists but is not an AppCompatCheckBox, the assignment throws ClassCastException
      // instead.
      AppCompatCheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.chapterTitle;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.quizLayout;
      RelativeLayout quizLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizLayout == null) {
        break missingId;
      }

      id = R.id.quizLayout1;
      LinearLayout quizLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (quizLayout1 == null) {
        break missingId;
      }

      id = R.id.quizLayout2;
      TextView quizLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (quizLayout2 == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tvAssigned;
      TextView tvAssigned = ViewBindings.findChildViewById(rootView, id);
      if (tvAssigned == null) {
        break missingId;
      }

      return new HwDetailsHeaderBinding((LinearLayout) rootView, cbCheckBox, chapterTitle, date,
          date1, endTime, quizLayout, quizLayout1, quizLayout2, startTime, tvAssigned);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
