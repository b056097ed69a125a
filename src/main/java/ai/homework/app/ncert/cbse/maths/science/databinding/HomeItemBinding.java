/*
 * Holds the eleven child views of the home_item layout, under a LinearLayout root, as final typed
 * fields. inflate builds the view tree and passes its root to bind. bind looks each child up by ID
 * in a fixed order, stops at the first one not found and reports its resource name; otherwise it
 * constructs the holder with all of them. Besides plain text views, the fields include a
 * RecyclerView, a CardView, a FrameLayout and an AppCompatTextView, so each lookup also carries
 * the type its field expects.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final CardView cvHomeworkCard;

  @NonNull
  public final FrameLayout flHighlight;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final RecyclerView rcBooks;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvClassSession;

  @NonNull
  public final AppCompatTextView tvManageHomeWork;

  @NonNull
  public final TextView tvNoOfStudents;

  @NonNull
  public final TextView tvNoOfStudentsTitle;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so instances come only from bind, which calls this only after every argument was
   * found under the same rootView.
   */
  private HomeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView className,
      @NonNull CardView cvHomeworkCard, @NonNull FrameLayout flHighlight,
      @NonNull LinearLayout llBackground, @NonNull RecyclerView rcBooks, @NonNull TextView tvBoard,
      @NonNull TextView tvClassSession, @NonNull AppCompatTextView tvManageHomeWork,
      @NonNull TextView tvNoOfStudents, @NonNull TextView tvNoOfStudentsTitle,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.className = className;
    this.cvHomeworkCard = cvHomeworkCard;
    this.flHighlight = flHighlight;
    this.llBackground = llBackground;
    this.rcBooks = rcBooks;
    this.tvBoard = tvBoard;
    this.tvClassSession = tvClassSession;
    this.tvManageHomeWork = tvManageHomeWork;
    this.tvNoOfStudents = tvNoOfStudents;
    this.tvNoOfStudentsTitle = tvNoOfStudentsTitle;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false leaves attaching to the addView call below. parent still supplies layout
    // parameters and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before the search so that, on a break, the code after the block knows
    // which view was missing. With className and cvHomeworkCard present but flHighlight absent,
    // control leaves here with id equal to R.id.flHighlight. The exception then reads "Missing
    // required view with ID: " followed by that entry's full resource name.
    missingId: {
      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.cvHomeworkCard;
      CardView cvHomeworkCard = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeworkCard == null) {
        break missingId;
      }

      id = R.id.flHighlight;
      FrameLayout flHighlight = ViewBindings.findChildViewById(rootView, id);
      if (flHighlight == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.rcBooks;
      RecyclerView rcBooks = ViewBindings.findChildViewById(rootView, id);
      if (rcBooks == null) {
        break missingId;
      }

      id = R.id.tvBoard;
      TextView tvBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvBoard == null) {
        break missingId;
      }

      id = R.id.tvClassSession;
      TextView tvClassSession = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSession == null) {
        break missingId;
      }

      id = R.id.tvManageHomeWork;
      // If the view with this ID is not an AppCompatTextView, this assignment throws
      // ClassCastException rather than taking the missing-view path.
      AppCompatTextView tvManageHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (tvManageHomeWork == null) {
        break missingId;
      }

      id = R.id.tvNoOfStudents;
      TextView tvNoOfStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStudents == null) {
        break missingId;
      }

      id = R.id.tvNoOfStudentsTitle;
      TextView tvNoOfStudentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStudentsTitle == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order above, and
      // the root cast requires a LinearLayout.
      return new HomeItemBinding((LinearLayout) rootView, className, cvHomeworkCard, flHighlight,
          llBackground, rcBooks, tvBoard, tvClassSession, tvManageHomeWork, tvNoOfStudents,
          tvNoOfStudentsTitle, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
