/*
 * Wraps the layout_splash layout, exposing its ConstraintLayout root and six required children: a
 * FrameLayout, a CirclePageIndicator, a LinearLayout, two TextViews and a ViewPager. inflate
 * builds the tree and attaches it when asked. bind looks up each child by ID in a fixed order and
 * returns a populated instance, or throws with the first missing ID.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public final class LayoutSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flRegisterNow;

    /**
     * The view with this ID must be a CirclePageIndicator or a subclass, or the typed assignment
     * in bind throws a ClassCastException.
     */
    @NonNull
    public final CirclePageIndicator indicatorSplash;

    @NonNull
    public final LinearLayout llLogo;

    @NonNull
    public final TextView registerNow;

    @NonNull
    public final TextView tvSplashText;

    @NonNull
    public final ViewPager viewPager1;

    private LayoutSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flRegisterNow, @NonNull CirclePageIndicator indicatorSplash,
            @NonNull LinearLayout llLogo, @NonNull TextView registerNow,
            @NonNull TextView tvSplashText, @NonNull ViewPager viewPager1) {
        this.rootView = rootView;
        this.flRegisterNow = flRegisterNow;
        this.indicatorSplash = indicatorSplash;
        this.llLogo = llLogo;
        this.registerNow = registerNow;
        this.tvSplashText = tvSplashText;
        this.viewPager1 = viewPager1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and its layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the inflated ConstraintLayout root that
        // bind casts. addView attaches it when asked, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.layout_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSplashBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run flRegisterNow, indicatorSplash, llLogo, registerNow, tvSplashText,
        // viewPager1, each writing its ID to id first. If indicatorSplash is missing, the break
        // happens with id set to R.id.indicatorSplash, and the later four are never looked up.
        missingId: {
            id = R.id.flRegisterNow;
            FrameLayout flRegisterNow = ViewBindings.findChildViewById(rootView, id);
            if (flRegisterNow == null) {
                break missingId;
            }

            id = R.id.indicatorSplash;
            CirclePageIndicator indicatorSplash = ViewBindings.findChildViewById(rootView, id);
            if (indicatorSplash == null) {
                break missingId;
            }

            id = R.id.llLogo;
            LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
            if (llLogo == null) {
                break missingId;
            }

            id = R.id.registerNow;
            TextView registerNow = ViewBindings.findChildViewById(rootView, id);
            if (registerNow == null) {
                break missingId;
            }

            id = R.id.tvSplashText;
            TextView tvSplashText = ViewBindings.findChildViewById(rootView, id);
            if (tvSplashText == null) {
                break missingId;
            }

            id = R.id.viewPager1;
            ViewPager viewPager1 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager1 == null) {
                break missingId;
            }

            return new LayoutSplashBinding((ConstraintLayout) rootView, flRegisterNow,
                    indicatorSplash, llLogo, registerNow, tvSplashText, viewPager1);
        }
        // getResourceName returns the package:type/entry form, so a missing viewPager1 gives a
        // message ending in id/viewPager1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
