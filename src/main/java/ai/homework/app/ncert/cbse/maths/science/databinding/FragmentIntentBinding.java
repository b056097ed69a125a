/*
 * Binds the fragment_intent layout, rooted at a ConstraintLayout, to two TextViews and a
 * RecyclerView. The inflate overloads create the view tree and delegate to bind, the only path to
 * the private constructor. Bind resolves next_intent, rv_intent and tv_intent_frag in that order
 * and throws on the first one not found, so a returned binding always has all three.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIntentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nextIntent;

    @NonNull
    public final RecyclerView rvIntent;

    @NonNull
    public final TextView tvIntentFrag;

    /**
     * Private constructor, so every instance has passed bind's null checks.
     */
    private FragmentIntentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView nextIntent, @NonNull RecyclerView rvIntent,
            @NonNull TextView tvIntentFrag) {
        this.rootView = rootView;
        this.nextIntent = nextIntent;
        this.rvIntent = rvIntent;
        this.tvIntentFrag = tvIntentFrag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, while parent still shapes the layout
        // params. The explicit addView that follows requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_intent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.next_intent;
            TextView nextIntent = ViewBindings.findChildViewById(rootView, id);
            if (nextIntent == null) {
                break missingId;
            }

            // Lookups stop at the first null. For example, with rv_intent absent, tv_intent_frag
            // is never searched for.
            id = R.id.rv_intent;
            RecyclerView rvIntent = ViewBindings.findChildViewById(rootView, id);
            if (rvIntent == null) {
                break missingId;
            }

            id = R.id.tv_intent_frag;
            TextView tvIntentFrag = ViewBindings.findChildViewById(rootView, id);
            if (tvIntentFrag == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, otherwise this cast throws a
            // ClassCastException.
            return new FragmentIntentBinding((ConstraintLayout) rootView, nextIntent, rvIntent,
                    tvIntentFrag);
        }
        // id holds the failing ID, and its resource name becomes part of the thrown
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
