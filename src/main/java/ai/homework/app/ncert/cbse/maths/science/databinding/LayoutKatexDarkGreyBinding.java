/*
 * Wraps the layout_katex_dark_grey layout, whose ConstraintLayout root holds a FrameLayout and a
 * KatexView, and exposes those views as typed final fields. The inflate overloads build the view
 * tree and pass its root to bind. bind finds each child by ID and either returns a filled instance
 * or throws, naming the first ID it could not find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.judemanutd.katexview.KatexView;

public final class LayoutKatexDarkGreyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final KatexView katexView;

    /**
     * Private, so an instance comes only from bind after both child lookups have succeeded.
     */
    private LayoutKatexDarkGreyBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout2, @NonNull KatexView katexView) {
        this.rootView = rootView;
        this.frameLayout2 = frameLayout2;
        this.katexView = katexView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKatexDarkGreyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKatexDarkGreyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than the
        // parent, and bind needs that root. addView does the attaching, so the parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_katex_dark_grey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutKatexDarkGreyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id before testing the result, so a break leaves id on the
        // first missing child. For example, if frameLayout2 is found but katexView is not, the
        // message names katexView.
        missingId: {
            id = R.id.frameLayout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.katexView;
            KatexView katexView = ViewBindings.findChildViewById(rootView, id);
            if (katexView == null) {
                break missingId;
            }

            return new LayoutKatexDarkGreyBinding((ConstraintLayout) rootView, frameLayout2,
                    katexView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
