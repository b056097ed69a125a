/*
 * Binds the questions_selected layout, whose LinearLayout root holds fourteen required views: six
 * LinearLayouts, a RadioGroup, two AppCompatRadioButtons, two RecyclerViews, two TextViews and one
 * plain View. inflate builds the tree and passes it to bind. bind resolves all fourteen ids in
 * declaration order and fails on the first absent one. Only after all are found does the private
 * constructor store them, so every field of a returned binding is set.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionsSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or
   * a subclass. Otherwise bind's typed assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cardAllClickable;

  @NonNull
  public final LinearLayout flCorrectText;

  @NonNull
  public final LinearLayout llAddQ;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llRemoveQ;

  /**
   * The group and the two buttons are stored as separate fields. bind looks each up by its own id
   * and does not check how they nest.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioMcq;

  @NonNull
  public final AppCompatRadioButton radioSub;

  /**
   * This class sets no adapter or layout manager on either RecyclerView.
   */
  @NonNull
  public final RecyclerView rvOptionItem;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvCorrectAns;

  /**
   * Typed as plain View, so a view of any class may carry the vSubjective id in the layout.
   */
  @NonNull
  public final View vSubjective;

  private QuestionsSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardAllClickable, @NonNull LinearLayout flCorrectText,
      @NonNull LinearLayout llAddQ, @NonNull LinearLayout llLayout, @NonNull LinearLayout llLayout1,
      @NonNull LinearLayout llRemoveQ, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioMcq, @NonNull AppCompatRadioButton radioSub,
      @NonNull RecyclerView rvOptionItem, @NonNull RecyclerView rvTags, @NonNull TextView tvAlphabet,
      @NonNull TextView tvCorrectAns, @NonNull View vSubjective) {
    this.rootView = rootView;
    this.cardAllClickable = cardAllClickable;
    this.flCorrectText = flCorrectText;
    this.llAddQ = llAddQ;
    this.llLayout = llLayout;
    this.llLayout1 = llLayout1;
    this.llRemoveQ = llRemoveQ;
    this.radioGroup = radioGroup;
    this.radioMcq = radioMcq;
    this.radioSub = radioSub;
    this.rvOptionItem = rvOptionItem;
    this.rvTags = rvTags;
    this.tvAlphabet = tvAlphabet;
    this.tvCorrectAns = tvCorrectAns;
    this.vSubjective = vSubjective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters during inflation. The tree joins parent on the next
    // lines when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.questions_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsSelectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each of the fourteen lookups assigns id before searching, so the failure path below knows
      // which one came back null.
      id = R.id.cardAllClickable;
      LinearLayout cardAllClickable = ViewBindings.findChildViewById(rootView, id);
      if (cardAllClickable == null) {
        break missingId;
      }

      id = R.id.flCorrectText;
      LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectText == null) {
        break missingId;
      }

      id = R.id.llAddQ;
      LinearLayout llAddQ = ViewBindings.findChildViewById(rootView, id);
      if (llAddQ == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llLayout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.llRemoveQ;
      LinearLayout llRemoveQ = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveQ == null) {
        break missingId;
      }

      // The resource id is snake case (radio_group), unlike its neighbours, while the field stays
      // radioGroup.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMcq;
      AppCompatRadioButton radioMcq = ViewBindings.findChildViewById(rootView, id);
      if (radioMcq == null) {
        break missingId;
      }

      id = R.id.radioSub;
      AppCompatRadioButton radioSub = ViewBindings.findChildViewById(rootView, id);
      if (radioSub == null) {
        break missingId;
      }

      id = R.id.rvOptionItem;
      RecyclerView rvOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionItem == null) {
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

      id = R.id.tvCorrectAns;
      TextView tvCorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAns == null) {
        break missingId;
      }

      id = R.id.vSubjective;
      View vSubjective = ViewBindings.findChildViewById(rootView, id);
      if (vSubjective == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // type LinearLayout or TextView, so swapping two would still compile but bind the wrong
      // views.
      return new QuestionsSelectedBinding((LinearLayout) rootView, cardAllClickable, flCorrectText,
          llAddQ, llLayout, llLayout1, llRemoveQ, radioGroup, radioMcq, radioSub, rvOptionItem,
          rvTags, tvAlphabet, tvCorrectAns, vSubjective);
    }
    // For example, a layout lacking both llRemoveQ and rvTags reports llRemoveQ, because it is
    // checked first and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
