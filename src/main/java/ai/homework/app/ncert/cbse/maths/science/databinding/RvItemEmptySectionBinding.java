/*
 * Binds the rv_item_empty_section layout to typed fields: an AspectImageView, an ImageView and a
 * TextView under a ConstraintLayout root. The inflate overloads create the tree and hand it to
 * bind. bind looks up each child in a fixed order and constructs the binding only if all three
 * exist; otherwise it throws, naming the first absent id.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RvItemEmptySectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AspectImageView ivBackground;

    /**
     * Declared and looked up as an ImageView, so it offers image setters rather than text setters.
     */
    @NonNull
    public final ImageView tvClassSection;

    @NonNull
    public final TextView tvTitle;

    private RvItemEmptySectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AspectImageView ivBackground, @NonNull ImageView tvClassSection,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.tvClassSection = tvClassSection;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RvItemEmptySectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemEmptySectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_item_empty_section, parent, false);
        // attachToParent true needs a non-null parent because parent.addView is called on it
        // directly; the parent passed to inflate only supplies layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemEmptySectionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block to the throw below, while the successful
        // path returns from inside, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.ivBackground;
            AspectImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.tvClassSection;
            ImageView tvClassSection = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSection == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
            // though all three children were found.
            return new RvItemEmptySectionBinding((ConstraintLayout) rootView, ivBackground,
                    tvClassSection, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
