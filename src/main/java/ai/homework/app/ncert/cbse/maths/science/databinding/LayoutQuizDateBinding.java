/*
 * Wraps the layout_quiz_date layout, whose LinearLayout root holds twenty-two required views: four
 * ImageViews, six FrameLayouts, four Spinners and eight TextViews. Callers reach each of them
 * through a public final field. inflate builds the tree and hands its root to bind. bind looks up
 * every child by ID in the order the fields are declared. It then either returns a fully populated
 * instance or throws a NullPointerException naming the first ID it could not find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQuizDateBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so bind casts the inflated root to LinearLayout and getRoot returns
     * that type rather than a ConstraintLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The image fields cover deadline, duration, end day and start day only. There is no image for
     * start time or end time, although those slots have a FrameLayout and a TextView.
     */
    @NonNull
    public final ImageView ivImageDeadline;

    @NonNull
    public final ImageView ivImageDuration;

    @NonNull
    public final ImageView ivImageEndDay;

    @NonNull
    public final ImageView ivImageStartDay;

    /**
     * There are six FrameLayouts, one each for deadline, duration, end day, end time, start day
     * and start time. The deadline one is spelled DeadLine, so its field and R.id name differ in
     * case from spinnerDeadline and tvSpinnerDeadline.
     */
    @NonNull
    public final FrameLayout llBackgroundDeadLine;

    @NonNull
    public final FrameLayout llBackgroundDuration;

    @NonNull
    public final FrameLayout llBackgroundEndDay;

    @NonNull
    public final FrameLayout llBackgroundEndTime;

    @NonNull
    public final FrameLayout llBackgroundStartDay;

    @NonNull
    public final FrameLayout llBackgroundStartTime;

    /**
     * There are only four Spinners; the start time and end time slots have a FrameLayout and a
     * TextView but no Spinner field.
     */
    @NonNull
    public final Spinner spinnerDeadline;

    @NonNull
    public final Spinner spinnerDuration;

    @NonNull
    public final Spinner spinnerEndDay;

    @NonNull
    public final Spinner spinnerStartDay;

    /**
     * tvDayError and tvTimeError are required like every other child, so removing either from the
     * layout makes bind throw.
     */
    @NonNull
    public final TextView tvDayError;

    @NonNull
    public final TextView tvSpinnerDeadline;

    @NonNull
    public final TextView tvSpinnerDuration;

    @NonNull
    public final TextView tvSpinnerEndDay;

    @NonNull
    public final TextView tvSpinnerEndTime;

    @NonNull
    public final TextView tvSpinnerStartDay;

    @NonNull
    public final TextView tvSpinnerStartTime;

    @NonNull
    public final TextView tvTimeError;

    /**
     * Private, so an instance exists only after bind has found all twenty-two children. The
     * parameter order matches both the call in bind and the field declarations.
     */
    private LayoutQuizDateBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivImageDeadline, @NonNull ImageView ivImageDuration,
            @NonNull ImageView ivImageEndDay, @NonNull ImageView ivImageStartDay,
            @NonNull FrameLayout llBackgroundDeadLine, @NonNull FrameLayout llBackgroundDuration,
            @NonNull FrameLayout llBackgroundEndDay, @NonNull FrameLayout llBackgroundEndTime,
            @NonNull FrameLayout llBackgroundStartDay, @NonNull FrameLayout llBackgroundStartTime,
            @NonNull Spinner spinnerDeadline, @NonNull Spinner spinnerDuration,
            @NonNull Spinner spinnerEndDay, @NonNull Spinner spinnerStartDay,
            @NonNull TextView tvDayError, @NonNull TextView tvSpinnerDeadline,
            @NonNull TextView tvSpinnerDuration, @NonNull TextView tvSpinnerEndDay,
            @NonNull TextView tvSpinnerEndTime, @NonNull TextView tvSpinnerStartDay,
            @NonNull TextView tvSpinnerStartTime, @NonNull TextView tvTimeError) {
        this.rootView = rootView;
        this.ivImageDeadline = ivImageDeadline;
        this.ivImageDuration = ivImageDuration;
        this.ivImageEndDay = ivImageEndDay;
        this.ivImageStartDay = ivImageStartDay;
        this.llBackgroundDeadLine = llBackgroundDeadLine;
        this.llBackgroundDuration = llBackgroundDuration;
        this.llBackgroundEndDay = llBackgroundEndDay;
        this.llBackgroundEndTime = llBackgroundEndTime;
        this.llBackgroundStartDay = llBackgroundStartDay;
        this.llBackgroundStartTime = llBackgroundStartTime;
        this.spinnerDeadline = spinnerDeadline;
        this.spinnerDuration = spinnerDuration;
        this.spinnerEndDay = spinnerEndDay;
        this.spinnerStartDay = spinnerStartDay;
        this.tvDayError = tvDayError;
        this.tvSpinnerDeadline = tvSpinnerDeadline;
        this.tvSpinnerDuration = tvSpinnerDuration;
        this.tvSpinnerEndDay = tvSpinnerEndDay;
        this.tvSpinnerEndTime = tvSpinnerEndTime;
        this.tvSpinnerStartDay = tvSpinnerStartDay;
        this.tvSpinnerStartTime = tvSpinnerStartTime;
        this.tvTimeError = tvTimeError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind, not a new inflation.
        return rootView;
    }

    @NonNull
    public static LayoutQuizDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached and its layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuizDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout's own LinearLayout root, which
        // bind needs. With attachToParent true the parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.layout_quiz_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuizDateBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the ID that failed.
        // Because lookups start at ivImageDeadline and follow field order, only the earliest of
        // several missing views is reported.
        missingId: {
            id = R.id.ivImageDeadline;
            // findChildViewById is generic, so the assignment to ImageView carries a cast. A child
            // with this ID but another view class throws a ClassCastException here instead of
            // being reported as missing.
            ImageView ivImageDeadline = ViewBindings.findChildViewById(rootView, id);
            if (ivImageDeadline == null) {
                break missingId;
            }

            id = R.id.ivImageDuration;
            ImageView ivImageDuration = ViewBindings.findChildViewById(rootView, id);
            if (ivImageDuration == null) {
                break missingId;
            }

            id = R.id.ivImageEndDay;
            ImageView ivImageEndDay = ViewBindings.findChildViewById(rootView, id);
            if (ivImageEndDay == null) {
                break missingId;
            }

            id = R.id.ivImageStartDay;
            ImageView ivImageStartDay = ViewBindings.findChildViewById(rootView, id);
            if (ivImageStartDay == null) {
                break missingId;
            }

            id = R.id.llBackgroundDeadLine;
            FrameLayout llBackgroundDeadLine = ViewBindings.findChildViewById(rootView, id);
            if (llBackgroundDeadLine == null) {
                break missingId;
            }

            id = R.id.llBackgroundDuration;
            FrameLayout llBackgroundDuration = ViewBindings.findChildViewById(rootView, id);
            if (llBackgroundDuration == null) {
                break missingId;
            }

            id = R.id.llBackgroundEndDay;
            FrameLayout llBackgroundEndDay = ViewBindings.findChildViewById(rootView, id);
            if (llBackgroundEndDay == null) {
                break missingId;
            }

            id = R.id.llBackgroundEndTime;
            FrameLayout llBackgroundEndTime = ViewBindings.findChildViewById(rootView, id);
            if (llBackgroundEndTime == null) {
                break missingId;
            }

            id = R.id.llBackgroundStartDay;
            FrameLayout llBackgroundStartDay = ViewBindings.findChildViewById(rootView, id);
            if (llBackgroundStartDay == null) {
                break missingId;
            }

            id = R.id.llBackgroundStartTime;
            FrameLayout llBackgroundStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llBackgroundStartTime == null) {
                break missingId;
            }

            id = R.id.spinnerDeadline;
            Spinner spinnerDeadline = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDeadline == null) {
                break missingId;
            }

            id = R.id.spinnerDuration;
            Spinner spinnerDuration = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDuration == null) {
                break missingId;
            }

            id = R.id.spinnerEndDay;
            Spinner spinnerEndDay = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEndDay == null) {
                break missingId;
            }

            id = R.id.spinnerStartDay;
            Spinner spinnerStartDay = ViewBindings.findChildViewById(rootView, id);
            if (spinnerStartDay == null) {
                break missingId;
            }

            id = R.id.tvDayError;
            TextView tvDayError = ViewBindings.findChildViewById(rootView, id);
            if (tvDayError == null) {
                break missingId;
            }

            id = R.id.tvSpinnerDeadline;
            TextView tvSpinnerDeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinnerDeadline == null) {
                break missingId;
            }

            id = R.id.tvSpinnerDuration;
            TextView tvSpinnerDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinnerDuration == null) {
                break missingId;
            }

            id = R.id.tvSpinnerEndDay;
            TextView tvSpinnerEndDay = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinnerEndDay == null) {
                break missingId;
            }

            id = R.id.tvSpinnerEndTime;
            TextView tvSpinnerEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinnerEndTime == null) {
                break missingId;
            }

            id = R.id.tvSpinnerStartDay;
            TextView tvSpinnerStartDay = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinnerStartDay == null) {
                break missingId;
            }

            id = R.id.tvSpinnerStartTime;
            TextView tvSpinnerStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinnerStartTime == null) {
                break missingId;
            }

            id = R.id.tvTimeError;
            TextView tvTimeError = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeError == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null. The cast throws a
            // ClassCastException if the root is some other View type.
            return new LayoutQuizDateBinding((LinearLayout) rootView, ivImageDeadline,
                    ivImageDuration, ivImageEndDay, ivImageStartDay, llBackgroundDeadLine,
                    llBackgroundDuration, llBackgroundEndDay, llBackgroundEndTime,
                    llBackgroundStartDay, llBackgroundStartTime, spinnerDeadline, spinnerDuration,
                    spinnerEndDay, spinnerStartDay, tvDayError, tvSpinnerDeadline, tvSpinnerDuration,
                    tvSpinnerEndDay, tvSpinnerEndTime, tvSpinnerStartDay, tvSpinnerStartTime,
                    tvTimeError);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so a missing
        // tvTimeError gives a message ending in id/tvTimeError. If the ID is not in the resources,
        // this call itself throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
