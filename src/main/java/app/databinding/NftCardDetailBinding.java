/*
 * Binds the nft_card_detail layout to typed fields: a card page indicator, a recycler view, tabs,
 * a pager, a toolbar, a motion layout and a shimmer loading layout, plus the root. inflate creates
 * the layout and hands it to bind. bind finds the seven children by ID in a fixed order and passes
 * them to the constructor in the same order. The first absent ID ends binding with a
 * NullPointerException, so no instance exists with a view missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout nft_card_detail.
 */
public final class NftCardDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail.CardPageIndicator cardIndicator;

    @NonNull
    public final RecyclerView cardRecyclerview;

    @NonNull
    public final TabLayout cardTabBar;

    @NonNull
    public final ViewPager2 cardPager;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final ShimmerFrameLayout sflLoadingLayout;

    public NftCardDetailBinding(@NonNull ConstraintLayout root,
            @NonNull galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail.CardPageIndicator cardIndicator,
            @NonNull RecyclerView cardRecyclerview,
            @NonNull TabLayout cardTabBar,
            @NonNull ViewPager2 cardPager,
            @NonNull Toolbar toolbar,
            @NonNull MotionLayout motionLayout,
            @NonNull ShimmerFrameLayout sflLoadingLayout) {
        this.root = root;
        this.cardIndicator = cardIndicator;
        this.cardRecyclerview = cardRecyclerview;
        this.cardTabBar = cardTabBar;
        this.cardPager = cardPager;
        this.toolbar = toolbar;
        this.motionLayout = motionLayout;
        this.sflLoadingLayout = sflLoadingLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NftCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NftCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and attached afterwards. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.nft_card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NftCardDetailBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so after a break it still names the view that was
        // not found; the later lookups are then skipped.
        int id;
        // Labeled block: a break jumps past the return to the throw below, while reaching the end
        // returns a complete binding.
        missingId:
        {
            id = R.id.card_indicator;
            galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail.CardPageIndicator v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.card_recyclerview;
            RecyclerView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.card_tab_bar;
            TabLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.card_pager;
            ViewPager2 v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.motion_layout;
            MotionLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.sfl_loading_layout;
            ShimmerFrameLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // Reached only when all seven lookups found a view. The cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new NftCardDetailBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6);
        }
        // The numeric ID is turned into its resource name for the message. For example, if only
        // the shimmer layout is absent, the text ends in id/sfl_loading_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
