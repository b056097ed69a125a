/*
 * Binds the rv_item_sub_topics layout to a ConstraintLayout root plus a drop-down ImageView, a
 * nested RecyclerView and a TextView. Either inflate overload builds the tree and defers to bind.
 * bind checks the three ids in order and either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RvItemSubTopicsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDropDown;

    /**
     * Nested list inside the row; the binding only exposes it and sets no adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recyclerViewQuestions;

    @NonNull
    public final TextView tvSubTopicName;

    private RvItemSubTopicsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDropDown,
            @NonNull RecyclerView recyclerViewQuestions, @NonNull TextView tvSubTopicName) {
        this.rootView = rootView;
        this.ivDropDown = ivDropDown;
        this.recyclerViewQuestions = recyclerViewQuestions;
        this.tvSubTopicName = tvSubTopicName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RvItemSubTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view: no parent supplies layout params and nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemSubTopicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row root that bind expects, even
        // when the caller asked to attach.
        View root = inflater.inflate(R.layout.rv_item_sub_topics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemSubTopicsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // Each null result breaks to the throw after the block; for example, a row with ivDropDown
        // but no recyclerViewQuestions fails on the second lookup, and tvSubTopicName is never
        // searched.
        missingId: {
            id = R.id.ivDropDown;
            ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDropDown == null) {
                break missingId;
            }

            id = R.id.recyclerViewQuestions;
            RecyclerView recyclerViewQuestions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewQuestions == null) {
                break missingId;
            }

            id = R.id.tvSubTopicName;
            TextView tvSubTopicName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTopicName == null) {
                break missingId;
            }

            return new RvItemSubTopicsBinding((ConstraintLayout) rootView, ivDropDown,
                    recyclerViewQuestions, tvSubTopicName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
