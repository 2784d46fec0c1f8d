package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import databinding.SubBackgroundPanelBinding;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * Holds the shimmer panel views. listBinding is a nested binding, so the views of that included
 * layout are reached through it, not directly.
 */
public final class ShimmerPanelBinding implements ViewBinding {
    /** The root view of this binding. */
    public final ConstraintLayout rootView;

    /** The content view of this binding. */
    public final ConstraintLayout contentLayout;

    /** The header view of this binding. */
   public final ConstraintLayout headerLayout;

    /** The footer view of this binding. */
    public final ConstraintLayout carrier;

    /** The loading animation view of this binding. */
    public final CustomLottieAnimationView loadingAnimationView;

    /** The logo view of this binding. */
    public final ImageView logoView;

    /** The list binding of this binding. */
    public final SubBackgroundPanelBinding listBinding;

    public final SubBackgroundPanelBinding subBackgroundPanel;

    /** The recycler view of this binding. */
    public final RecyclerView recyclerView;

    public final RecyclerView list;

    /** The shimmer layout of this binding. */
    public final ShimmerFrameLayout shimmerLayout;

    /** The primary text view of this binding. */
    public final TextView primaryTextView;

    /** The secondary text view of this binding. */
    public final TextView secondaryTextView;

    /** The divider view of this binding. */
    public final View dividerView;

    /**
     * Creates a new shimmer panel binding.
     *
     * @param rootView               the root view
     * @param contentLayout          the content layout
     * @param headerLayout           the header layout
     * @param footerLayout           the footer layout
     * @param loadingAnimationView   the loading animation view
     * @param logoView               the logo view
     * @param listBinding            the list binding
     * @param recyclerView           the recycler view
     * @param shimmerLayout          the shimmer layout
     * @param primaryTextView        the primary text view
     * @param secondaryTextView      the secondary text view
     * @param dividerView            the divider view
     */
    public ShimmerPanelBinding(
            ConstraintLayout rootView,
            ConstraintLayout contentLayout,
            ConstraintLayout headerLayout,
            ConstraintLayout footerLayout,
            CustomLottieAnimationView loadingAnimationView,
            ImageView logoView,
            SubBackgroundPanelBinding listBinding,
            RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout,
            TextView primaryTextView,
            TextView secondaryTextView,
            View dividerView) {
        // Four ConstraintLayouts and two TextViews arrive as adjacent same-type parameters. A
        // swapped argument compiles and binds the wrong view, so keep the order in step with the
        // layout. Each reference is stored as passed; nothing checks for null.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.carrier = footerLayout;
        this.loadingAnimationView = loadingAnimationView;
        this.logoView = logoView;
        this.listBinding = listBinding;
        this.subBackgroundPanel = listBinding;
        this.recyclerView = recyclerView;
        this.list = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.dividerView = dividerView;
    }

    /**
     * Returns the same ConstraintLayout given as rootView.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The sub-background panel, under the name the background switch page uses. */
    public SubBackgroundPanelBinding getSubBackgroundPanel() {
        return listBinding;
    }

    /** The background list. */
    public RecyclerView getList() {
        return recyclerView;
    }

    /** The carrier row. */
    public ConstraintLayout getCarrier() {
        return carrier;
    }

    /** The selected background's animation. */
    public CustomLottieAnimationView getAnimationView() {
        return loadingAnimationView;
    }

    /** The selected background's image. */
    public ImageView getIvSelectedBackgroundImage() {
        return logoView;
    }

}
