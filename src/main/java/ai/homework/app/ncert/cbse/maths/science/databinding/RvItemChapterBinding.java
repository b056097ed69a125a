/*
 * Binds the views of the rv_item_chapter layout to typed final fields, so callers reach the
 * drop-down image, the nested RecyclerView and the two text views without their own lookups. Both
 * inflate overloads build the view tree and end in bind, and bind alone can wrap a tree that was
 * inflated elsewhere. bind resolves all four children before it constructs anything, so an
 * instance exists only when every field is non-null, and the fields never change afterwards.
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

public final class RvItemChapterBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDropDown;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNoOfQuestions;

    @NonNull
    public final TextView tvSubTopicName;

    private RvItemChapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDropDown,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvNoOfQuestions,
            @NonNull TextView tvSubTopicName) {
        this.rootView = rootView;
        this.ivDropDown = ivDropDown;
        this.recyclerView = recyclerView;
        this.tvNoOfQuestions = tvNoOfQuestions;
        this.tvSubTopicName = tvSubTopicName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RvItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent yields a detached row whose root layout attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return the parent
        // instead of the row; adding the row by hand keeps bind working on the row's own root.
        View root = inflater.inflate(R.layout.rv_item_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemChapterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.ivDropDown;
            ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDropDown == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvNoOfQuestions;
            TextView tvNoOfQuestions = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOfQuestions == null) {
                break missingId;
            }

            id = R.id.tvSubTopicName;
            TextView tvSubTopicName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTopicName == null) {
                break missingId;
            }

            return new RvItemChapterBinding((ConstraintLayout) rootView, ivDropDown, recyclerView, tvNoOfQuestions, tvSubTopicName);
        }
        // Example: a row lacking tvNoOfQuestions passes the first two lookups, breaks with id at
        // R.id.tvNoOfQuestions, and throws a message ending in id/tvNoOfQuestions; tvSubTopicName
        // is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
