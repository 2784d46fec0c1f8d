/*
 * Binds the fragment_inv_winning_report layout to its ConstraintLayout root and six views below
 * it, including the FrameLayout and CustomLottieAnimationView under fl_entry_transition and
 * lottie_entry_transition. Both inflate overloads end in bind. bind looks the views up in a fixed
 * order, throws on the first missing id, and otherwise passes them by position to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * View binding of layout fragment_inv_winning_report (the winning report's entry page).
 */
public final class FragmentInvWinningReportBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clEntryLayout;

    @NonNull
    public final ImageView ivEntryGift;

    /** The entry gift's shadow (v_entry_gift_shadow). */
    @NonNull
    public final View g;

    @NonNull
    public final TextView tvNextTime;

    @NonNull
    public final FrameLayout flTransition;

    @NonNull
    public final CustomLottieAnimationView lottieTransition;

    /**
     * Parameter order matches bind's lookups: the view under v_entry_gift_shadow comes third,
     * right after ivEntryGift.
     */
    public FragmentInvWinningReportBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clEntryLayout,
            @NonNull ImageView ivEntryGift,
            @NonNull View g,
            @NonNull TextView tvNextTime,
            @NonNull FrameLayout flTransition,
            @NonNull CustomLottieAnimationView lottieTransition) {
        this.root = root;
        this.clEntryLayout = clEntryLayout;
        this.ivEntryGift = ivEntryGift;
        this.g = g;
        this.tvNextTime = tvNextTime;
        this.flTransition = flTransition;
        this.lottieTransition = lottieTransition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentInvWinningReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvWinningReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; with attachToParent true it must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.fragment_inv_winning_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvWinningReportBinding bind(@NonNull View rootView) {
        int id;
        // For example, if cl_entry_layout and iv_entry_gift are found but v_entry_gift_shadow is
        // not, the break leaves id as R.id.v_entry_gift_shadow, the message names it, and the last
        // three ids are never checked.
        missingId:
        {
            id = R.id.cl_entry_layout;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_entry_gift;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.v_entry_gift_shadow;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_next_time;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.fl_entry_transition;
            FrameLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.lottie_entry_transition;
            // The view under lottie_entry_transition must be a CustomLottieAnimationView or a
            // subclass of it; otherwise this assignment throws ClassCastException instead of
            // reaching the missing-id path.
            CustomLottieAnimationView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a ConstraintLayout.
            return new FragmentInvWinningReportBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6);
        }
        // Reached only through a break, so id names exactly the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
