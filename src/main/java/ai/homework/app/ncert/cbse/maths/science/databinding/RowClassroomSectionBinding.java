/*
 * Wraps the row_classroom_section layout, whose root is a CardView, in typed fields for nine child
 * views plus the root. Both inflate overloads end in bind. bind looks up each child by id and
 * builds the binding only once every lookup succeeds. The first id that is not found becomes a
 * NullPointerException naming that resource.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowClassroomSectionBinding implements ViewBinding {
  /**
   * Same object as cardViewRoot: bind passes the one cast root view for both constructor
   * arguments, so the two fields always refer to a single CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final ConstraintLayout clNewSubmission;

  @NonNull
  public final View imageView;

  @NonNull
  public final AspectImageView ivSubjectImage;

  @NonNull
  public final TextView tvAcademicSession;

  @NonNull
  public final TextView tvClassSection;

  @NonNull
  public final TextView tvClassSectionFaded;

  @NonNull
  public final TextView tvClassroomStatus;

  @NonNull
  public final TextView tvNoOfNewSubmissions;

  @NonNull
  public final TextView tvNoOfStudent;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling here.
   */
  private RowClassroomSectionBinding(@NonNull CardView rootView, @NonNull CardView cardViewRoot,
      @NonNull ConstraintLayout clNewSubmission, @NonNull View imageView,
      @NonNull AspectImageView ivSubjectImage, @NonNull TextView tvAcademicSession,
      @NonNull TextView tvClassSection, @NonNull TextView tvClassSectionFaded,
      @NonNull TextView tvClassroomStatus, @NonNull TextView tvNoOfNewSubmissions,
      @NonNull TextView tvNoOfStudent) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.clNewSubmission = clNewSubmission;
    this.imageView = imageView;
    this.ivSubjectImage = ivSubjectImage;
    this.tvAcademicSession = tvAcademicSession;
    this.tvClassSection = tvClassSection;
    this.tvClassSectionFaded = tvClassSectionFaded;
    this.tvClassroomStatus = tvClassroomStatus;
    this.tvNoOfNewSubmissions = tvNoOfNewSubmissions;
    this.tvNoOfStudent = tvNoOfStudent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to turn the root's layout_ attributes into
   * LayoutParams; the three-argument form supplies one.
   */
  @NonNull
  public static RowClassroomSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClassroomSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the inflater can build LayoutParams that
    // fit it; attaching is done by hand below, so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.row_classroom_section, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClassroomSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so when a lookup yields null and breaks out, id still
    // holds the failing id; if several views are absent, only the first in this order is reported.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-view message.
      CardView cardViewRoot = (CardView) rootView;

      id = R.id.clNewSubmission;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches.
      ConstraintLayout clNewSubmission = ViewBindings.findChildViewById(rootView, id);
      if (clNewSubmission == null) {
        break missingId;
      }

      id = R.id.imageView;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivSubjectImage;
      AspectImageView ivSubjectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectImage == null) {
        break missingId;
      }

      id = R.id.tvAcademicSession;
      TextView tvAcademicSession = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicSession == null) {
        break missingId;
      }

      id = R.id.tvClassSection;
      TextView tvClassSection = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSection == null) {
        break missingId;
      }

      id = R.id.tvClassSectionFaded;
      TextView tvClassSectionFaded = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionFaded == null) {
        break missingId;
      }

      id = R.id.tvClassroomStatus;
      TextView tvClassroomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomStatus == null) {
        break missingId;
      }

      id = R.id.tvNoOfNewSubmissions;
      TextView tvNoOfNewSubmissions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfNewSubmissions == null) {
        break missingId;
      }

      id = R.id.tvNoOfStudent;
      TextView tvNoOfStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStudent == null) {
        break missingId;
      }

      return new RowClassroomSectionBinding((CardView) rootView, cardViewRoot, clNewSubmission,
          imageView, ivSubjectImage, tvAcademicSession, tvClassSection, tvClassSectionFaded,
          tvClassroomStatus, tvNoOfNewSubmissions, tvNoOfStudent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so an absent
    // tvNoOfStudent ends the message with ":id/tvNoOfStudent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
