/*
 * Wraps the layout_question_options layout, exposing its ConstraintLayout root, two LinearLayouts
 * and a TextView as typed final fields. inflate builds the tree, attaches it when asked, and hands
 * it to bind. bind looks up the three children in a fixed order and fails on the first one it
 * cannot find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQuestionOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout flCorrectText;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final TextView tvAlphabets;

    /**
     * Private, so instances come only from bind after all three lookups have succeeded.
     */
    private LayoutQuestionOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout flCorrectText, @NonNull LinearLayout llLayout,
            @NonNull TextView tvAlphabets) {
        this.rootView = rootView;
        this.flCorrectText = flCorrectText;
        this.llLayout = llLayout;
        this.tvAlphabets = tvAlphabets;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_question_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuestionOptionsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run flCorrectText, then llLayout, then tvAlphabets, and id is overwritten
        // before each one. If llLayout is missing, the break skips tvAlphabets, and the message
        // names llLayout even if tvAlphabets is missing too.
        missingId: {
            id = R.id.flCorrectText;
            LinearLayout flCorrectText = ViewBindings.findChildViewById(rootView, id);
            if (flCorrectText == null) {
                break missingId;
            }

            id = R.id.llLayout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.tvAlphabets;
            TextView tvAlphabets = ViewBindings.findChildViewById(rootView, id);
            if (tvAlphabets == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so binding a view of another
            // type throws a ClassCastException after all lookups pass.
            return new LayoutQuestionOptionsBinding((ConstraintLayout) rootView, flCorrectText,
                    llLayout, tvAlphabets);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
