/*
 * Binds the rv_item_timeline layout, a CardView root with twenty-two typed public fields: two
 * nested CardViews, five ConstraintLayouts, five ImageViews, eight TextViews, a plain View, and
 * the root itself exposed a second time. The inflate overloads build the tree and pass its root to
 * bind. bind looks up twenty-one ids one after another and stops at the first that is absent. The
 * rvItemTimeLine field is not looked up but is taken by casting the root, so getRoot and that
 * field return the same object. A binding exists only when every lookup succeeds, and all its
 * fields are final.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RvItemTimelineBinding implements ViewBinding {
    /**
     * Same object as rvItemTimeLine; both come from the view passed to bind.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The two nested CardViews are separate from the root CardView and are found by id like the
     * other children.
     */
    @NonNull
    public final CardView cardView2;

    @NonNull
    public final CardView cardView3;

    /**
     * Typed as ConstraintLayout, so a layout where any of these ids belongs to another view type
     * fails in bind with ClassCastException at the assignment.
     */
    @NonNull
    public final ConstraintLayout clCircularView;

    @NonNull
    public final ConstraintLayout clHomeworkLinkShare;

    @NonNull
    public final ConstraintLayout clItemTimeline;

    @NonNull
    public final ConstraintLayout clShareCopiedLink;

    @NonNull
    public final ConstraintLayout clShareOnWhatsapp;

    /**
     * imageView14 through imageViewTimeline are five ImageViews, looked up in this declaration
     * order, which is also the order of the checks in bind.
     */
    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageViewTimeline;

    /**
     * Not a child: bind fills it by casting the root, so it is always the same CardView that
     * getRoot returns.
     */
    @NonNull
    public final CardView rvItemTimeLine;

    /**
     * textView17, textView6 and textView7 come before the tv-prefixed text views in the check
     * order, so a layout missing several of these views reports the earliest one.
     */
    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvNameInitials;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeShare;

    @NonNull
    public final TextView tvTimelineItem;

    /**
     * Typed as plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View viewSeprater;

    private RvItemTimelineBinding(@NonNull CardView rootView, @NonNull CardView cardView2,
            @NonNull CardView cardView3, @NonNull ConstraintLayout clCircularView,
            @NonNull ConstraintLayout clHomeworkLinkShare, @NonNull ConstraintLayout clItemTimeline,
            @NonNull ConstraintLayout clShareCopiedLink, @NonNull ConstraintLayout clShareOnWhatsapp,
            @NonNull ImageView imageView14, @NonNull ImageView imageView15,
            @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView imageViewTimeline, @NonNull CardView rvItemTimeLine,
            @NonNull TextView textView17, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView tvAction, @NonNull TextView tvNameInitials, @NonNull TextView tvTime,
            @NonNull TextView tvTimeShare, @NonNull TextView tvTimelineItem,
            @NonNull View viewSeprater) {
        // Only bind calls this private constructor, after every lookup has returned non-null, so
        // the @NonNull markings hold for each stored reference.
        this.rootView = rootView;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.clCircularView = clCircularView;
        this.clHomeworkLinkShare = clHomeworkLinkShare;
        this.clItemTimeline = clItemTimeline;
        this.clShareCopiedLink = clShareCopiedLink;
        this.clShareOnWhatsapp = clShareOnWhatsapp;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageViewTimeline = imageViewTimeline;
        this.rvItemTimeLine = rvItemTimeLine;
        this.textView17 = textView17;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.tvAction = tvAction;
        this.tvNameInitials = tvNameInitials;
        this.tvTime = tvTime;
        this.tvTimeShare = tvTimeShare;
        this.tvTimelineItem = tvTimelineItem;
        this.viewSeprater = viewSeprater;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RvItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the caller receives a detached row and must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here even when attaching keeps the returned view as the CardView root, so
        // bind runs on that root and never on the parent.
        View root = inflater.inflate(R.layout.rv_item_timeline, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemTimelineBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // Lookups follow field-declaration order, apart from the root cast below; for example, if
        // clShareCopiedLink is absent, five views were already found and the remaining fifteen are
        // never searched.
        missingId: {
            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.cardView3;
            CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            id = R.id.clCircularView;
            ConstraintLayout clCircularView = ViewBindings.findChildViewById(rootView, id);
            if (clCircularView == null) {
                break missingId;
            }

            id = R.id.clHomeworkLinkShare;
            ConstraintLayout clHomeworkLinkShare = ViewBindings.findChildViewById(rootView, id);
            if (clHomeworkLinkShare == null) {
                break missingId;
            }

            id = R.id.clItemTimeline;
            ConstraintLayout clItemTimeline = ViewBindings.findChildViewById(rootView, id);
            if (clItemTimeline == null) {
                break missingId;
            }

            id = R.id.clShareCopiedLink;
            ConstraintLayout clShareCopiedLink = ViewBindings.findChildViewById(rootView, id);
            if (clShareCopiedLink == null) {
                break missingId;
            }

            id = R.id.clShareOnWhatsapp;
            ConstraintLayout clShareOnWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (clShareOnWhatsapp == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.imageView15;
            ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
            if (imageView15 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageViewTimeline;
            ImageView imageViewTimeline = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTimeline == null) {
                break missingId;
            }

            // The root is cast here, between the image and text lookups, so a non-CardView root
            // throws ClassCastException after twelve successful lookups and before textView17 is
            // searched.
            CardView rvItemTimeLine = (CardView) rootView;

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvNameInitials;
            TextView tvNameInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvNameInitials == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTimeShare;
            TextView tvTimeShare = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeShare == null) {
                break missingId;
            }

            id = R.id.tvTimelineItem;
            TextView tvTimelineItem = ViewBindings.findChildViewById(rootView, id);
            if (tvTimelineItem == null) {
                break missingId;
            }

            // Last of the twenty-one checks; if only viewSeprater is missing, all twenty earlier
            // lookups have already run, and the message ends in id/viewSeprater.
            id = R.id.viewSeprater;
            View viewSeprater = ViewBindings.findChildViewById(rootView, id);
            if (viewSeprater == null) {
                break missingId;
            }

            // This cast repeats the one above, so rootView and rvItemTimeLine hold the same
            // reference.
            return new RvItemTimelineBinding((CardView) rootView, cardView2, cardView3, clCircularView,
                    clHomeworkLinkShare, clItemTimeline, clShareCopiedLink, clShareOnWhatsapp,
                    imageView14, imageView15, imageView4, imageView5, imageViewTimeline, rvItemTimeLine,
                    textView17, textView6, textView7, tvAction, tvNameInitials, tvTime, tvTimeShare,
                    tvTimelineItem, viewSeprater);
        }
        // Runs only after a break; getResourceName renders id as its full package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
