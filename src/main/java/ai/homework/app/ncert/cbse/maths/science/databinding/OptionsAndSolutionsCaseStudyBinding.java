/*
 * Keeps direct references to the twelve child views of the options_and_solutions_case_study layout
 * and to its LinearLayout root, so callers can use them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind can also be called on a tree that was
 * inflated elsewhere. bind finds each child by id in a fixed order and hands them all to the
 * private constructor. Every child is required: if one is absent, bind throws a
 * NullPointerException that names it, and no partial binding is returned.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionsAndSolutionsCaseStudyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. The cast in bind means the layout's top-level
   * element must be a LinearLayout, or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCorrect;

  @NonNull
  public final LinearLayout llCorrectText;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llWebview;

  @NonNull
  public final RelativeLayout rlSolution;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvSolution;

  @NonNull
  public final View vSolution;

  @NonNull
  public final WebView vWebview;

  private OptionsAndSolutionsCaseStudyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llCorrect,
      @NonNull LinearLayout llCorrectText, @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llWebview, @NonNull RelativeLayout rlSolution,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvAlphabet,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvSolution, @NonNull View vSolution,
      @NonNull WebView vWebview) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCorrect = llCorrect;
    this.llCorrectText = llCorrectText;
    this.llOptions = llOptions;
    this.llWebview = llWebview;
    this.rlSolution = rlSolution;
    this.rvOptions = rvOptions;
    this.tvAlphabet = tvAlphabet;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvSolution = tvSolution;
    this.vSolution = vSolution;
    this.vWebview = vWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything. The caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static OptionsAndSolutionsCaseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the root. Attaching is a separate step
   * below, so parent must be non-null whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static OptionsAndSolutionsCaseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so LayoutInflater returns the inflated root itself.
    // Passing true would make it return parent instead, and bind would then be looking at the
    // wrong view.
    View root = inflater.inflate(R.layout.options_and_solutions_case_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a required child is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static OptionsAndSolutionsCaseStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a null result breaks out with id still holding the id
    // that failed. For example, if iv_arrow is found but ll_correct is not, the message names
    // ll_correct and the later ids are never looked up.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_correct;
      LinearLayout llCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llCorrect == null) {
        break missingId;
      }

      id = R.id.ll_correct_text;
      LinearLayout llCorrectText = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectText == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_webview;
      LinearLayout llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.rl_solution;
      RelativeLayout rlSolution = ViewBindings.findChildViewById(rootView, id);
      if (rlSolution == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_alphabet;
      TextView tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_solution;
      TextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      id = R.id.v_solution;
      View vSolution = ViewBindings.findChildViewById(rootView, id);
      if (vSolution == null) {
        break missingId;
      }

      id = R.id.v_webview;
      WebView vWebview = ViewBindings.findChildViewById(rootView, id);
      if (vWebview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new OptionsAndSolutionsCaseStudyBinding((LinearLayout) rootView, ivArrow, llCorrect,
          llCorrectText, llOptions, llWebview, rlSolution, rvOptions, tvAlphabet, tvCorrectAnswer,
          tvSolution, vSolution, vWebview);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
