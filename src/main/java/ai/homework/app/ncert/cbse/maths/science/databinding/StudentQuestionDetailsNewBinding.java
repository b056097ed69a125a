/*
 * Wraps the student_question_details_new layout. It has the same children as the case-study
 * binding, except that rvSubItem takes the place of rvOptions, and its ids are camel case. inflate
 * builds the CardView tree and hands it to bind. bind resolves nine children by id, one after
 * another, and either returns an instance holding all of them or throws, naming the first id it
 * could not find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentQuestionDetailsNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final LinearLayout flCorrectText;

  @NonNull
  public final LinearLayout llCorrectText;

  @NonNull
  public final LinearLayout llQuestion;

  /**
   * Bound without an adapter or layout manager; whatever list it shows is set up by the caller
   * after bind returns.
   */
  @NonNull
  public final RecyclerView rvSubItem;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvCorrectHeader;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private StudentQuestionDetailsNewBinding(@NonNull CardView rootView, @NonNull ImageView cross,
      @NonNull LinearLayout flCorrectText, @NonNull LinearLayout llCorrectText,
      @NonNull LinearLayout llQuestion, @NonNull RecyclerView rvSubItem,
      @NonNull RecyclerView rvTags, @NonNull TextView tvAlphabet,
      @NonNull TextView tvCorrectHeader, @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.cross = cross;
    this.flCorrectText = flCorrectText;
    this.llCorrectText = llCorrectText;
    this.llQuestion = llQuestion;
    this.rvSubItem = rvSubItem;
    this.rvTags = rvTags;
    this.tvAlphabet = tvAlphabet;
    this.tvCorrectHeader = tvCorrectHeader;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentQuestionDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentQuestionDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the inflated CardView instead of
    // parent, so bind sees the layout root. Attachment then happens by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.student_question_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentQuestionDetailsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups go in this fixed order and share one id variable, so whichever fails first is
      // reported; later missing children go unmentioned.
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.flCorrectText;
      LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectText == null) {
        break missingId;
      }

      id = R.id.llCorrectText;
      LinearLayout llCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectText == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.rvSubItem;
      RecyclerView rvSubItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSubItem == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvAlphabet;
      TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      id = R.id.tvCorrectHeader;
      TextView tvCorrectHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectHeader == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      // Typed as AppCompatTextView: a view with id tvQuestion of another TextView class would
      // throw ClassCastException here, not the missing-view exception.
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a root that is not a CardView.
      return new StudentQuestionDetailsNewBinding((CardView) rootView, cross, flCorrectText,
          llCorrectText, llQuestion, rvSubItem, rvTags, tvAlphabet, tvCorrectHeader, tvQuestion);
    }
    // Example: with tvAlphabet and tvQuestion both absent, id is left at R.id.tvAlphabet and only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
