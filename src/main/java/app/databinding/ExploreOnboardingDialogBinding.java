/*
 * Inflates or wraps the explore_onboarding_dialog layout and holds typed references to its
 * ConstraintLayout root and six child views. Both inflate overloads end in bind. bind looks up
 * each child id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name; it builds the binding only when all six are found. The fields are final and set
 * once in the constructor, so a binding describes the view tree it was made from and is never
 * updated afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout explore_onboarding_dialog.
 */
public final class ExploreOnboardingDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatCheckBox cbDoNotShowAgain;

    @NonNull
    public final ImageView dialogLeftIcon;

    @NonNull
    public final ImageView dialogRightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nextButton;

    /**
     * Stores the views exactly as given. bind passes them in the same order as its lookups, so
     * reordering these parameters means reordering that call too.
     */
    public ExploreOnboardingDialogBinding(@NonNull ConstraintLayout view,
            @NonNull AppCompatCheckBox cbDoNotShowAgain,
            @NonNull ImageView dialogLeftIcon,
            @NonNull ImageView dialogRightIcon,
            @NonNull TextView titleText,
            @NonNull ImageView imageView,
            @NonNull TextView nextButton) {
        this.root = view;
        this.cbDoNotShowAgain = cbDoNotShowAgain;
        this.dialogLeftIcon = dialogLeftIcon;
        this.dialogRightIcon = dialogRightIcon;
        this.titleText = titleText;
        this.imageView = imageView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExploreOnboardingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without a container's layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreOnboardingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build matching layout params; attaching
        // is done separately below. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.explore_onboarding_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreOnboardingDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block straight to the throw, with id still
        // holding the id being looked up. The label and the later String share a name without
        // clashing, because Java keeps labels apart from variables.
        missingId:
        {
            id = R.id.cb_do_not_show_again;
            // findChildViewById searches below the root, not the root itself, and yields null when
            // no view matches.
            AppCompatCheckBox v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.dialog_left_icon;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.dialog_right_icon;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.explore_onboarding_dialog_title_text;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.explore_onboarding_dialog_image_view;
            ImageView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.explore_onboarding_dialog_next_button;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new ExploreOnboardingDialogBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6);
        }
        // For example, if cb_do_not_show_again is found but dialog_left_icon is not, id holds
        // R.id.dialog_left_icon here and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
