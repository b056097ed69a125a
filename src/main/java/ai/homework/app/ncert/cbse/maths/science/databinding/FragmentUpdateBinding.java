/*
 * Binds the views of the fragment_update layout to typed, final fields so callers can reach them
 * without their own lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind. Alternatively, it calls bind directly on a root it already has. bind
 * looks up each of the 23 required children by ID and passes them all to the private constructor.
 * If any lookup fails, bind throws instead of returning a partial binding. getRoot returns the
 * top-level ConstraintLayout.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cruxlab.sectionedrecyclerview.lib.SectionHeaderLayout;

/**
 * Every reference is final and set once, so an instance stays tied to the one view tree it was
 * built from. Inflating again produces a new instance rather than updating this one.
 */
public final class FragmentUpdateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewDashboard;

  @NonNull
  public final ConstraintLayout clCorrected;

  @NonNull
  public final ConstraintLayout clStudentStatus;

  @NonNull
  public final ConstraintLayout clSubmission;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBarUpdate;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final SectionHeaderLayout sectionHeaderLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCorrected;

  @NonNull
  public final TextView tvStudentStatus;

  @NonNull
  public final TextView tvSubmissions;

  @NonNull
  public final TextView tvTotalCorrected;

  @NonNull
  public final TextView tvTotalStudents;

  @NonNull
  public final TextView tvTotalSubmissions;

  @NonNull
  public final TextView tvViewCorrected;

  @NonNull
  public final TextView tvViewStudentStatus;

  @NonNull
  public final TextView tvViewSubmission;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null. It only stores references and does no lookups of its own.
   */
  private FragmentUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewDashboard, @NonNull ConstraintLayout clCorrected,
      @NonNull ConstraintLayout clStudentStatus, @NonNull ConstraintLayout clSubmission,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBarUpdate, @NonNull RecyclerView rvTimeline,
      @NonNull SectionHeaderLayout sectionHeaderLayout, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView tvCorrected,
      @NonNull TextView tvStudentStatus, @NonNull TextView tvSubmissions,
      @NonNull TextView tvTotalCorrected, @NonNull TextView tvTotalStudents,
      @NonNull TextView tvTotalSubmissions, @NonNull TextView tvViewCorrected,
      @NonNull TextView tvViewStudentStatus, @NonNull TextView tvViewSubmission) {
    this.rootView = rootView;
    this.cardViewDashboard = cardViewDashboard;
    this.clCorrected = clCorrected;
    this.clStudentStatus = clStudentStatus;
    this.clSubmission = clSubmission;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.nestedScrollView = nestedScrollView;
    this.progressBarUpdate = progressBarUpdate;
    this.rvTimeline = rvTimeline;
    this.sectionHeaderLayout = sectionHeaderLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvCorrected = tvCorrected;
    this.tvStudentStatus = tvStudentStatus;
    this.tvSubmissions = tvSubmissions;
    this.tvTotalCorrected = tvTotalCorrected;
    this.tvTotalStudents = tvTotalStudents;
    this.tvTotalSubmissions = tvTotalSubmissions;
    this.tvViewCorrected = tvViewCorrected;
    this.tvViewStudentStatus = tvViewStudentStatus;
    this.tvViewSubmission = tvViewSubmission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and gets no layout params from a
   * parent. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. With true, LayoutInflater would
    // return parent instead of the layout's own root, and bind needs that root. parent is still
    // passed so the inflater can build the root's layout params for it.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    // Attachment is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a tree laid out like fragment_update and must be a
   * ConstraintLayout, since the cast before construction throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed. For example, if cardViewDashboard and clCorrected are found but
    // clStudentStatus is not, id equals R.id.clStudentStatus when control reaches the throw.
    missingId: {
      id = R.id.cardViewDashboard;
      // Each lookup is followed by its own null check, and the first missing view ends the block.
      // When several views are absent, only the earliest in this order is reported.
      CardView cardViewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDashboard == null) {
        break missingId;
      }

      id = R.id.clCorrected;
      ConstraintLayout clCorrected = ViewBindings.findChildViewById(rootView, id);
      if (clCorrected == null) {
        break missingId;
      }

      id = R.id.clStudentStatus;
      ConstraintLayout clStudentStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStudentStatus == null) {
        break missingId;
      }

      id = R.id.clSubmission;
      ConstraintLayout clSubmission = ViewBindings.findChildViewById(rootView, id);
      if (clSubmission == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBarUpdate;
      ProgressBar progressBarUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUpdate == null) {
        break missingId;
      }

      id = R.id.rvTimeline;
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      // The field name is camel-cased while the resource ID keeps its underscores. The ID, not the
      // field name, is what has to match the layout.
      id = R.id.section_header_layout;
      SectionHeaderLayout sectionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvCorrected;
      TextView tvCorrected = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrected == null) {
        break missingId;
      }

      id = R.id.tvStudentStatus;
      TextView tvStudentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmissions;
      TextView tvSubmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissions == null) {
        break missingId;
      }

      id = R.id.tvTotalCorrected;
      TextView tvTotalCorrected = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCorrected == null) {
        break missingId;
      }

      id = R.id.tvTotalStudents;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      id = R.id.tvTotalSubmissions;
      TextView tvTotalSubmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSubmissions == null) {
        break missingId;
      }

      id = R.id.tvViewCorrected;
      TextView tvViewCorrected = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCorrected == null) {
        break missingId;
      }

      id = R.id.tvViewStudentStatus;
      TextView tvViewStudentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStudentStatus == null) {
        break missingId;
      }

      id = R.id.tvViewSubmission;
      TextView tvViewSubmission = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSubmission == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view, so every argument is non-null. Arguments
      // must follow the constructor's parameter order exactly: many share the type TextView, so a
      // swap would still compile and bind the wrong view.
      return new FragmentUpdateBinding((ConstraintLayout) rootView, cardViewDashboard, clCorrected,
          clStudentStatus, clSubmission, linearLayout, linearLayout2, linearLayout3, nestedScrollView,
          progressBarUpdate, rvTimeline, sectionHeaderLayout, textView3, textView4, textView5,
          tvCorrected, tvStudentStatus, tvSubmissions, tvTotalCorrected, tvTotalStudents,
          tvTotalSubmissions, tvViewCorrected, tvViewStudentStatus, tvViewSubmission);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the view. It throws Resources.NotFoundException itself if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field, because no binding with a missing
    // view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
