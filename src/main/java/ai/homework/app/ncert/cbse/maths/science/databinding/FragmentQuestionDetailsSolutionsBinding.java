/*
 * Binds the views of the solutions layout into one object. inflate builds the view tree from the
 * layout and passes its root to bind. bind looks up the container and the web view by id and keeps
 * them together with the root. Callers read the public fields once inflate or bind has returned,
 * and getRoot gives the ConstraintLayout to display. If either view is absent, binding stops with
 * a NullPointerException that names the missing resource.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuestionDetailsSolutionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llSolutionContainer;

    @NonNull
    public final WebView vWebView;

    private FragmentQuestionDetailsSolutionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llSolutionContainer, @NonNull WebView vWebView) {
        this.rootView = rootView;
        this.llSolutionContainer = llSolutionContainer;
        this.vWebView = vWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionDetailsSolutionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionDetailsSolutionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent, while parent still supplies layout params. The view is added by hand below,
        // so bind always receives the layout root.
        View root = inflater.inflate(R.layout.fragment_question_details_solutions, parent, false);
        if (attachToParent) {
            // Passing attachToParent true requires a non-null parent; with null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionDetailsSolutionsBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.llSolutionContainer;
            LinearLayout llSolutionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSolutionContainer == null) {
                break missingId;
            }

            id = R.id.vWebView;
            WebView vWebView = ViewBindings.findChildViewById(rootView, id);
            if (vWebView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentQuestionDetailsSolutionsBinding((ConstraintLayout) rootView,
                    llSolutionContainer, vWebView);
        }
        // This is reached only through break, so id holds the first id whose lookup returned null.
        // For example, it is R.id.vWebView when only the web view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
