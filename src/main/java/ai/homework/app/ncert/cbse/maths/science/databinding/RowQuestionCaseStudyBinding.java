/*
 * Gives typed access to the row_question_case_study layout: a LinearLayout root with a nested
 * LinearLayout, llQuestionContent, and a plain View, vSubjective. Both inflate overloads end in
 * bind, which resolves the two children in order. If either is missing, bind throws a
 * NullPointerException naming the first absent id. The message uses the layout ids
 * ll_question_content and v_subjective rather than the field names.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowQuestionCaseStudyBinding implements ViewBinding {
  /**
   * The root given to bind is cast to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionContent;

  /**
   * Typed only as View, so any widget carrying the v_subjective id satisfies the lookup.
   */
  @NonNull
  public final View vSubjective;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private RowQuestionCaseStudyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionContent, @NonNull View vSubjective) {
    this.rootView = rootView;
    this.llQuestionContent = llQuestionContent;
    this.vSubjective = vSubjective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionCaseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuestionCaseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the root's layout params here, while attaching is left to the conditional
    // below so bind receives the root itself.
    View root = inflater.inflate(R.layout.row_question_case_study, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionCaseStudyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_question_content;
      LinearLayout llQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionContent == null) {
        break missingId;
      }

      id = R.id.v_subjective;
      // Checked second, so it is reported only when ll_question_content was found.
      View vSubjective = ViewBindings.findChildViewById(rootView, id);
      if (vSubjective == null) {
        break missingId;
      }

      return new RowQuestionCaseStudyBinding((LinearLayout) rootView, llQuestionContent,
          vSubjective);
    }
    // Builds the message from the resource name of the failed id, for example
    // package:id/ll_question_content when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
