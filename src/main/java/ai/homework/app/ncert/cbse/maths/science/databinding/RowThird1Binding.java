/*
 * Binds R.layout.row_third1, a LinearLayout row with three nested LinearLayouts, a RadioGroup with
 * two AppCompatRadioButtons, a RecyclerView and a plain View. Both inflate overloads pass the new
 * root to bind. bind resolves all eight ids in a fixed order and throws on the first that is
 * missing, so no partial binding is ever returned. The fields are final and assigned once, by the
 * private constructor. Selection state of the radio buttons and the list contents are not touched
 * here.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowThird1Binding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the passed view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddQ;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llRemoveQ;

  /**
   * Found under the id radio_group, which differs from the field name. The failure message reports
   * that id name.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Both radio buttons are looked up by id on their own, separately from radioGroup, so each must
   * be present wherever it sits under the root.
   */
  @NonNull
  public final AppCompatRadioButton radioMcq;

  @NonNull
  public final AppCompatRadioButton radioSub;

  @NonNull
  public final RecyclerView rvTagsQB;

  /**
   * Typed as a plain View, so any view class with this id passes the check.
   */
  @NonNull
  public final View vSubjective;

  private RowThird1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddQ,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llRemoveQ,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton radioMcq,
      @NonNull AppCompatRadioButton radioSub, @NonNull RecyclerView rvTagsQB,
      @NonNull View vSubjective) {
    this.rootView = rootView;
    this.llAddQ = llAddQ;
    this.llLayout = llLayout;
    this.llRemoveQ = llRemoveQ;
    this.radioGroup = radioGroup;
    this.radioMcq = radioMcq;
    this.radioSub = radioSub;
    this.rvTagsQB = rvTagsQB;
    this.vSubjective = vSubjective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowThird1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowThird1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that inflate returns this row's root rather than the parent.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.row_third1, parent, false);
    if (attachToParent) {
      // Uses parent only when asked to attach, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowThird1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups in field order, each saving its id first. For example, if llAddQ, llLayout and
    // llRemoveQ are found but radio_group is not, id is R.id.radio_group at the exit and the last
    // four are never searched.
    missingId: {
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

      id = R.id.llRemoveQ;
      LinearLayout llRemoveQ = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveQ == null) {
        break missingId;
      }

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

      id = R.id.rvTagsQB;
      RecyclerView rvTagsQB = ViewBindings.findChildViewById(rootView, id);
      if (rvTagsQB == null) {
        break missingId;
      }

      id = R.id.vSubjective;
      // vSubjective is the last required child; reaching the return below means all eight were
      // found.
      View vSubjective = ViewBindings.findChildViewById(rootView, id);
      if (vSubjective == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new RowThird1Binding((LinearLayout) rootView, llAddQ, llLayout, llRemoveQ, radioGroup,
          radioMcq, radioSub, rvTagsQB, vSubjective);
    }
    // The id from the failed step becomes its full resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
