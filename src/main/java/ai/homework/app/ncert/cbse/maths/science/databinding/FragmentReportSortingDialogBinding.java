/*
 * Binds the report sorting dialog layout. It offers three option rows (attempted, name and score),
 * each made of a container, an icon and a label, all inside llOptions. inflate builds the tree and
 * passes its root to bind. bind finds ten descendants by id and takes clSortingRoot from the root
 * itself. Callers reach every row part through the public fields and the container through
 * getRoot. The first descendant missing in lookup order makes bind throw a NullPointerException
 * with that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReportSortingDialogBinding implements ViewBinding {
    /**
     * Private copy of the root for getRoot; clSortingRoot below refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAttemptedQs;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ConstraintLayout clScore;

    /**
     * Same instance as rootView, assigned in bind without any lookup.
     */
    @NonNull
    public final ConstraintLayout clSortingRoot;

    @NonNull
    public final ImageView ivAttempted;

    @NonNull
    public final ImageView ivName;

    @NonNull
    public final ImageView ivScore;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final TextView tvAttempted;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScore;

    /**
     * Private, so every instance passes through bind's null checks.
     */
    private FragmentReportSortingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAttemptedQs, @NonNull ConstraintLayout clName,
            @NonNull ConstraintLayout clScore, @NonNull ConstraintLayout clSortingRoot,
            @NonNull ImageView ivAttempted, @NonNull ImageView ivName, @NonNull ImageView ivScore,
            @NonNull LinearLayout llOptions, @NonNull TextView tvAttempted,
            @NonNull TextView tvName, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.clAttemptedQs = clAttemptedQs;
        this.clName = clName;
        this.clScore = clScore;
        this.clSortingRoot = clSortingRoot;
        this.ivAttempted = ivAttempted;
        this.ivName = ivName;
        this.ivScore = ivScore;
        this.llOptions = llOptions;
        this.tvAttempted = tvAttempted;
        this.tvName = tvName;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportSortingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportSortingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the layout root rather than parent, with parent
        // only supplying layout params; attaching follows manually.
        View root = inflater.inflate(R.layout.fragment_report_sorting_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportSortingDialogBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name.
        int id;
        // id is assigned before each lookup, so the break from any null check carries the failing
        // id to the error path after the block.
        missingId: {
            id = R.id.clAttemptedQs;
            ConstraintLayout clAttemptedQs = ViewBindings.findChildViewById(rootView, id);
            if (clAttemptedQs == null) {
                break missingId;
            }

            id = R.id.clName;
            ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }

            id = R.id.clScore;
            ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
            if (clScore == null) {
                break missingId;
            }

            // The root itself serves as clSortingRoot, so there is no lookup or null check and id
            // keeps the value R.id.clScore. A cast failure here throws ClassCastException instead
            // of the missing-view error.
            ConstraintLayout clSortingRoot = (ConstraintLayout) rootView;

            id = R.id.ivAttempted;
            ImageView ivAttempted = ViewBindings.findChildViewById(rootView, id);
            if (ivAttempted == null) {
                break missingId;
            }

            id = R.id.ivName;
            ImageView ivName = ViewBindings.findChildViewById(rootView, id);
            if (ivName == null) {
                break missingId;
            }

            id = R.id.ivScore;
            ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
            if (ivScore == null) {
                break missingId;
            }

            id = R.id.llOptions;
            LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
            if (llOptions == null) {
                break missingId;
            }

            id = R.id.tvAttempted;
            TextView tvAttempted = ViewBindings.findChildViewById(rootView, id);
            if (tvAttempted == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            // The cast repeats the one made for clSortingRoot and cannot fail here, because that
            // earlier cast already succeeded.
            return new FragmentReportSortingDialogBinding((ConstraintLayout) rootView,
                    clAttemptedQs, clName, clScore, clSortingRoot, ivAttempted, ivName, ivScore,
                    llOptions, tvAttempted, tvName, tvScore);
        }
        // If ivName is the only missing view, the lookups for clAttemptedQs through ivAttempted
        // succeed, id is R.id.ivName, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
