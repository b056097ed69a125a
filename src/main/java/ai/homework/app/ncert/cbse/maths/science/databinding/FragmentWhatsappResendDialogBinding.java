/*
 * Gives typed access to the fragment_whatsapp_resend_dialog layout: a ConstraintLayout root with
 * four required children, an AspectImageView, an AppCompatCheckBox, a Button and a
 * LinearLayoutCompat. inflate builds the tree and hands it to bind, which finds each child by id
 * and throws at the first missing one. Otherwise bind creates the binding, so every field of a
 * returned binding is set.
 */
package ai.homework.app.ncert.cbse.maths.science.databinding;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWhatsappResendDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AspectImageView aspectImageView;

    @NonNull
    public final AppCompatCheckBox cbCheckBoxUpdates;

    @NonNull
    public final Button getOtpBtn;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    /**
     * Only bind calls this, after each view passed its null check; the constructor stores the
     * references without further checks.
     */
    private FragmentWhatsappResendDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AspectImageView aspectImageView, @NonNull AppCompatCheckBox cbCheckBoxUpdates, @NonNull Button getOtpBtn, @NonNull LinearLayoutCompat linearLayoutCompat) {
        this.rootView = rootView;
        this.aspectImageView = aspectImageView;
        this.cbCheckBoxUpdates = cbCheckBoxUpdates;
        this.getOtpBtn = getOtpBtn;
        this.linearLayoutCompat = linearLayoutCompat;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWhatsappResendDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Needs a non-null viewGroup when attachToParent is true, since addView is called on it
     * without a check. The view stays attached even if bind then throws.
     */
    @NonNull
    public static FragmentWhatsappResendDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_whatsapp_resend_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentWhatsappResendDialogBinding bind(@NonNull View view) {
        // id is updated before each lookup so that the exception names the child that was not
        // found. For example, if getOtpBtn is missing, the message names getOtpBtn's id and
        // linearLayoutCompat is never looked up.
        int id = R.id.aspectImageView;
        AspectImageView aspectImageView = (AspectImageView) ViewBindings.findChildViewById(view, R.id.aspectImageView);
        if (aspectImageView != null) {
            id = R.id.cbCheckBoxUpdates;
            AppCompatCheckBox cbCheckBoxUpdates = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cbCheckBoxUpdates);
            if (cbCheckBoxUpdates != null) {
                id = R.id.getOtpBtn;
                Button getOtpBtn = (Button) ViewBindings.findChildViewById(view, R.id.getOtpBtn);
                if (getOtpBtn != null) {
                    id = R.id.linearLayoutCompat;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.linearLayoutCompat);
                    if (linearLayoutCompat != null) {
                        // The root is cast to ConstraintLayout here, which throws
                        // ClassCastException when the layout's root is some other view type.
                        return new FragmentWhatsappResendDialogBinding((ConstraintLayout) view, aspectImageView, cbCheckBoxUpdates, getOtpBtn, linearLayoutCompat);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
