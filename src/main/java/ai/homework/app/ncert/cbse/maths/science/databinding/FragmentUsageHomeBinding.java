/*
 * Gives typed access to the views of the fragment_usage_home layout, whose root is cast to
 * FrameLayout and which has twenty-three required child views. The two inflate overloads create
 * the view tree and hand it to bind. bind looks up each child by id in a fixed order and throws at
 * the first one it cannot find. Otherwise it passes all of them, with the root, to the private
 * constructor. Callers therefore get either a binding with every field set or an exception, never
 * a partly filled binding.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.AutoScrollableRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentUsageHomeBinding implements ViewBinding {
    /**
     * Holds the view bind received, cast to FrameLayout. It is private and reachable only through
     * getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is final and set once by the constructor from a lookup in bind, so
     * none is null on a built binding. A field keeps the view found at bind time, so a view
     * swapped into the tree later is not reflected here.
     */
    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ConstraintLayout clCantFindYourClass;

    @NonNull
    public final ConstraintLayout clNestedScroll;

    @NonNull
    public final ConstraintLayout clQuiz;

    @NonNull
    public final ConstraintLayout clShimmerFrame;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final CardView cvProfile;

    /**
     * editBooksButton, exploreBody and floatingActionBtn are typed as ComposeView. bind only finds
     * and casts them and sets no content on them.
     */
    @NonNull
    public final ComposeView editBooksButton;

    @NonNull
    public final ComposeView exploreBody;

    /**
     * Filled from the id floating_action_btn; the field name is the camel-case form of that id, so
     * search layout XML for the underscored spelling.
     */
    @NonNull
    public final ComposeView floatingActionBtn;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivUserImage;

    /**
     * Typed as AutoScrollableRecyclerView rather than RecyclerView, so the layout view with this
     * id must be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AutoScrollableRecyclerView rvCarousel;

    @NonNull
    public final RecyclerView rvHomeBooks;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final TextView tvCantFindYourClass;

    @NonNull
    public final TextView tvCreateHomeworkHeader;

    @NonNull
    public final TextView tvQuizHeading;

    /**
     * Typed as AppCompatImageView; the cast in bind throws ClassCastException if the view under
     * this id is a TextView or any other class that is not an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView tvQuizImageView;

    @NonNull
    public final TextView tvSearchClass;

    @NonNull
    public final TextView tvTeachingPlace;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUsernameGreeting;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The constructor itself does no checks and only stores the references.
     */
    private FragmentUsageHomeBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBody,
                                     @NonNull ConstraintLayout clCantFindYourClass, @NonNull ConstraintLayout clNestedScroll,
                                     @NonNull ConstraintLayout clQuiz, @NonNull ConstraintLayout clShimmerFrame,
                                     @NonNull ConstraintLayout constraintLayout7, @NonNull CardView cvProfile,
                                     @NonNull ComposeView editBooksButton, @NonNull ComposeView exploreBody,
                                     @NonNull ComposeView floatingActionBtn, @NonNull ImageView ivSearch,
                                     @NonNull ImageView ivUserImage, @NonNull AutoScrollableRecyclerView rvCarousel,
                                     @NonNull RecyclerView rvHomeBooks, @NonNull ShimmerFrameLayout shimmerFrameLayout,
                                     @NonNull TextView tvCantFindYourClass, @NonNull TextView tvCreateHomeworkHeader,
                                     @NonNull TextView tvQuizHeading, @NonNull AppCompatImageView tvQuizImageView,
                                     @NonNull TextView tvSearchClass, @NonNull TextView tvTeachingPlace,
                                     @NonNull TextView tvUserName, @NonNull TextView tvUsernameGreeting) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.clCantFindYourClass = clCantFindYourClass;
        this.clNestedScroll = clNestedScroll;
        this.clQuiz = clQuiz;
        this.clShimmerFrame = clShimmerFrame;
        this.constraintLayout7 = constraintLayout7;
        this.cvProfile = cvProfile;
        this.editBooksButton = editBooksButton;
        this.exploreBody = exploreBody;
        this.floatingActionBtn = floatingActionBtn;
        this.ivSearch = ivSearch;
        this.ivUserImage = ivUserImage;
        this.rvCarousel = rvCarousel;
        this.rvHomeBooks = rvHomeBooks;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tvCantFindYourClass = tvCantFindYourClass;
        this.tvCreateHomeworkHeader = tvCreateHomeworkHeader;
        this.tvQuizHeading = tvQuizHeading;
        this.tvQuizImageView = tvQuizImageView;
        this.tvSearchClass = tvSearchClass;
        this.tvTeachingPlace = tvTeachingPlace;
        this.tvUserName = tvUserName;
        this.tvUsernameGreeting = tvUsernameGreeting;
    }

    /**
     * Returns the stored root, the same object that was passed to bind. When the binding was
     * created through inflate, this is the freshly inflated layout root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null root, LayoutInflater cannot build
     * layout params for the root, so the root's layout_ attributes from the XML are dropped.
     */
    @NonNull
    public static FragmentUsageHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates fragment_usage_home and binds it. attachToParent true requires a non-null
     * viewGroup, because addView is called on it directly and a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentUsageHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets LayoutInflater build layout params for the root from
        // that parent without adding it. The add is left to the explicit step below, which runs
        // before bind.
        View inflate = layoutInflater.inflate(R.layout.fragment_usage_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs whether or not the view was attached. When attachToParent is true and a child
        // is missing, the exception comes after the view was already added to viewGroup, so it
        // stays there.
        return bind(inflate);
    }

    /**
     * Binds an already inflated view by searching below it for each required id. The checks run in
     * a fixed order, so the first missing id alone decides the exception message.
     */
    @NonNull
    public static FragmentUsageHomeBinding bind(@NonNull View view) {
        // id always names the lookup being tried: each step writes the next id before looking it
        // up, so the throw below reads the id that failed. Example: if clBody and
        // clCantFindYourClass are found but clNestedScroll is missing, id holds clNestedScroll's
        // value and the message ends in its resource name.
        int id = R.id.clBody;
        // The cast is not guarded. A view with the right id but the wrong class throws
        // ClassCastException here, not the NullPointerException at the end.
        ConstraintLayout clBody = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clBody);
        if (clBody != null) {
            id = R.id.clCantFindYourClass;
            ConstraintLayout clCantFindYourClass = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clCantFindYourClass);
            if (clCantFindYourClass != null) {
                id = R.id.clNestedScroll;
                ConstraintLayout clNestedScroll = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clNestedScroll);
                if (clNestedScroll != null) {
                    id = R.id.clQuiz;
                    ConstraintLayout clQuiz = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clQuiz);
                    if (clQuiz != null) {
                        id = R.id.clShimmerFrame;
                        ConstraintLayout clShimmerFrame = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clShimmerFrame);
                        if (clShimmerFrame != null) {
                            id = R.id.constraintLayout7;
                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout7);
                            if (constraintLayout7 != null) {
                                id = R.id.cvProfile;
                                CardView cvProfile = (CardView) ViewBindings.findChildViewById(view, R.id.cvProfile);
                                if (cvProfile != null) {
                                    id = R.id.editBooksButton;
                                    ComposeView editBooksButton = (ComposeView) ViewBindings.findChildViewById(view, R.id.editBooksButton);
                                    if (editBooksButton != null) {
                                        id = R.id.exploreBody;
                                        ComposeView exploreBody = (ComposeView) ViewBindings.findChildViewById(view, R.id.exploreBody);
                                        if (exploreBody != null) {
                                            // The id here is floating_action_btn while the field
                                            // is floatingActionBtn, so a missing view is reported
                                            // under the underscored name.
                                            id = R.id.floating_action_btn;
                                            ComposeView floatingActionBtn = (ComposeView) ViewBindings.findChildViewById(view, R.id.floating_action_btn);
                                            if (floatingActionBtn != null) {
                                                id = R.id.ivSearch;
                                                ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSearch);
                                                if (ivSearch != null) {
                                                    id = R.id.ivUserImage;
                                                    ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUserImage);
                                                    if (ivUserImage != null) {
                                                        id = R.id.rvCarousel;
                                                        AutoScrollableRecyclerView rvCarousel = (AutoScrollableRecyclerView) ViewBindings.findChildViewById(view, R.id.rvCarousel);
                                                        if (rvCarousel != null) {
                                                            id = R.id.rvHomeBooks;
                                                            RecyclerView rvHomeBooks = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvHomeBooks);
                                                            if (rvHomeBooks != null) {
                                                                id = R.id.shimmerFrameLayout;
                                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmerFrameLayout);
                                                                if (shimmerFrameLayout != null) {
                                                                    id = R.id.tvCantFindYourClass;
                                                                    TextView tvCantFindYourClass = (TextView) ViewBindings.findChildViewById(view, R.id.tvCantFindYourClass);
                                                                    if (tvCantFindYourClass != null) {
                                                                        id = R.id.tvCreateHomeworkHeader;
                                                                        TextView tvCreateHomeworkHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tvCreateHomeworkHeader);
                                                                        if (tvCreateHomeworkHeader != null) {
                                                                            id = R.id.tvQuizHeading;
                                                                            TextView tvQuizHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tvQuizHeading);
                                                                            if (tvQuizHeading != null) {
                                                                                id = R.id.tvQuizImageView;
                                                                                AppCompatImageView tvQuizImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tvQuizImageView);
                                                                                if (tvQuizImageView != null) {
                                                                                    id = R.id.tvSearchClass;
                                                                                    TextView tvSearchClass = (TextView) ViewBindings.findChildViewById(view, R.id.tvSearchClass);
                                                                                    if (tvSearchClass != null) {
                                                                                        id = R.id.tvTeachingPlace;
                                                                                        TextView tvTeachingPlace = (TextView) ViewBindings.findChildViewById(view, R.id.tvTeachingPlace);
                                                                                        if (tvTeachingPlace != null) {
                                                                                            id = R.id.tvUserName;
                                                                                            TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, R.id.tvUserName);
                                                                                            if (tvUserName != null) {
                                                                                                id = R.id.tvUsernameGreeting;
                                                                                                TextView tvUsernameGreeting = (TextView) ViewBindings.findChildViewById(view, R.id.tvUsernameGreeting);
                                                                                                if (tvUsernameGreeting != null) {
                                                                                                    // Reached only after all twenty-three lookups
                                                                                                    // returned non-null. The root is cast to FrameLayout
                                                                                                    // only here, so a layout whose root is another type
                                                                                                    // throws ClassCastException even though every child
                                                                                                    // was found.
                                                                                                    return new FragmentUsageHomeBinding((FrameLayout) view, clBody, clCantFindYourClass, clNestedScroll, clQuiz, clShimmerFrame, constraintLayout7, cvProfile, editBooksButton, exploreBody, floatingActionBtn, ivSearch, ivUserImage, rvCarousel, rvHomeBooks, shimmerFrameLayout, tvCantFindYourClass, tvCreateHomeworkHeader, tvQuizHeading, tvQuizImageView, tvSearchClass, tvTeachingPlace, tvUserName, tvUsernameGreeting);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The lookups after it are skipped, so only the
        // first missing id is reported even if several are absent. getResourceName turns that id
        // into its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
