/*
 * Binds the dialog layout, rooted at a ConstraintLayout, to ten child views: two Guidelines, a
 * LinearLayoutCompat and seven TextViews. The inflate overloads inflate
 * fragment_homework_type_dialog and hand the root to bind. Bind resolves each child by ID in
 * declaration order, and a single absent ID aborts the whole binding with a NullPointerException
 * that names it. A successful call returns an object whose final fields all refer to live children
 * of the root.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeworkTypeDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.guideline_header. The field named guidelineHeader1 is bound to a different ID,
     * R.id.guidelineHeader, so the two must not be swapped.
     */
    @NonNull
    public final Guideline guidelineHeader;

    /**
     * Resolved from R.id.guidelineHeader, which is a separate ID from guideline_header. Renaming
     * either ID in the layout changes which field it fills.
     */
    @NonNull
    public final Guideline guidelineHeader1;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHomework;

    @NonNull
    public final TextView tvPDFAssignment;

    @NonNull
    public final TextView tvQuiz;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvWorkSheet;

    /**
     * Takes the root and all ten children already resolved. Its argument order must match the
     * order bind passes them in.
     */
    private FragmentHomeworkTypeDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineHeader1,
            @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView tvAll,
            @NonNull TextView tvCancel, @NonNull TextView tvHomework,
            @NonNull TextView tvPDFAssignment, @NonNull TextView tvQuiz, @NonNull TextView tvSave,
            @NonNull TextView tvWorkSheet) {
        this.rootView = rootView;
        this.guidelineHeader = guidelineHeader;
        this.guidelineHeader1 = guidelineHeader1;
        this.linearLayoutCompat = linearLayoutCompat;
        this.tvAll = tvAll;
        this.tvCancel = tvCancel;
        this.tvHomework = tvHomework;
        this.tvPDFAssignment = tvPDFAssignment;
        this.tvQuiz = tvQuiz;
        this.tvSave = tvSave;
        this.tvWorkSheet = tvWorkSheet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeworkTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToParent false, so the
        // root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeworkTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, since attachToRoot is always false here. If
        // attachToParent is true, parent must not be null, because the add is done explicitly with
        // addView.
        View root = inflater.inflate(R.layout.fragment_homework_type_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeworkTypeDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // Each step records the ID in id before searching, so a break leaves id naming exactly
            // the child that was not found.
            id = R.id.guideline_header;
            Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeader == null) {
                break missingId;
            }

            // This lookup is independent of the previous one even though the names look alike.
            // Both IDs must exist in the layout for bind to succeed.
            id = R.id.guidelineHeader;
            Guideline guidelineHeader1 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeader1 == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat;
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            id = R.id.tvAll;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvHomework;
            TextView tvHomework = ViewBindings.findChildViewById(rootView, id);
            if (tvHomework == null) {
                break missingId;
            }

            id = R.id.tvPDFAssignment;
            TextView tvPDFAssignment = ViewBindings.findChildViewById(rootView, id);
            if (tvPDFAssignment == null) {
                break missingId;
            }

            id = R.id.tvQuiz;
            TextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
            if (tvQuiz == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvWorkSheet;
            TextView tvWorkSheet = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkSheet == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views. The cast requires the
            // root to be a ConstraintLayout, or a ClassCastException is thrown.
            return new FragmentHomeworkTypeDialogBinding((ConstraintLayout) rootView, guidelineHeader,
                    guidelineHeader1, linearLayoutCompat, tvAll, tvCancel, tvHomework, tvPDFAssignment,
                    tvQuiz, tvSave, tvWorkSheet);
        }
        // For example, a layout without tvQuiz makes the loop break at that step, and the message
        // names the tvQuiz resource. Lookups after it are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
