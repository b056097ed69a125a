/*
 * Binds the report download dialog layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds six child views by id and reuses the root itself for clDownloadRoot.
 * The result holds the root twice: once privately for getRoot and once as the public
 * clDownloadRoot field. If a child lookup fails, bind throws a NullPointerException naming the
 * first id that was not found.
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

public final class FragmentReportDownloadDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAttemptedQs;

    @NonNull
    public final ConstraintLayout clDownloadRoot;

    @NonNull
    public final ConstraintLayout clExcelReport;

    @NonNull
    public final ConstraintLayout clPDFReport;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final TextView tvExcelReport;

    @NonNull
    public final TextView tvPDFReport;

    private FragmentReportDownloadDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAttemptedQs, @NonNull ConstraintLayout clDownloadRoot,
            @NonNull ConstraintLayout clExcelReport, @NonNull ConstraintLayout clPDFReport,
            @NonNull LinearLayout llOptions, @NonNull TextView tvExcelReport,
            @NonNull TextView tvPDFReport) {
        this.rootView = rootView;
        this.clAttemptedQs = clAttemptedQs;
        this.clDownloadRoot = clDownloadRoot;
        this.clExcelReport = clExcelReport;
        this.clPDFReport = clPDFReport;
        this.llOptions = llOptions;
        this.tvExcelReport = tvExcelReport;
        this.tvPDFReport = tvPDFReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the layout root instead of parent,
        // which bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_report_download_dialog, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportDownloadDialogBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the first missing view can be reported by name.
        int id;
        // Each break exits this block with id set to the failed lookup, skipping construction and
        // reaching the error path.
        missingId: {
            id = R.id.clAttemptedQs;
            ConstraintLayout clAttemptedQs = ViewBindings.findChildViewById(rootView, id);
            if (clAttemptedQs == null) {
                break missingId;
            }

            // clDownloadRoot is the root view itself rather than a descendant, so it is cast
            // directly with no lookup and no null check, and id is left unchanged. The binding
            // therefore stores the same object in clDownloadRoot and rootView, and a binding error
            // can never name clDownloadRoot.
            ConstraintLayout clDownloadRoot = (ConstraintLayout) rootView;

            id = R.id.clExcelReport;
            ConstraintLayout clExcelReport = ViewBindings.findChildViewById(rootView, id);
            if (clExcelReport == null) {
                break missingId;
            }

            id = R.id.clPDFReport;
            ConstraintLayout clPDFReport = ViewBindings.findChildViewById(rootView, id);
            if (clPDFReport == null) {
                break missingId;
            }

            id = R.id.llOptions;
            LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
            if (llOptions == null) {
                break missingId;
            }

            id = R.id.tvExcelReport;
            TextView tvExcelReport = ViewBindings.findChildViewById(rootView, id);
            if (tvExcelReport == null) {
                break missingId;
            }

            id = R.id.tvPDFReport;
            TextView tvPDFReport = ViewBindings.findChildViewById(rootView, id);
            if (tvPDFReport == null) {
                break missingId;
            }

            // Casting rootView again here is the same cast as above; a non-ConstraintLayout root
            // would already have thrown ClassCastException at the clDownloadRoot step.
            return new FragmentReportDownloadDialogBinding((ConstraintLayout) rootView,
                    clAttemptedQs, clDownloadRoot, clExcelReport, clPDFReport, llOptions,
                    tvExcelReport, tvPDFReport);
        }
        // For example, if clExcelReport is missing, id is R.id.clExcelReport and the message
        // carries its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
