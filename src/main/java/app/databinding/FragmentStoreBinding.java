/*
 * Binds the views of the fragment_store layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or hands an already inflated root straight to bind. bind looks up
 * each required child by ID in a fixed order and builds the binding only when every one is found.
 * The first absent ID stops the lookup and causes a NullPointerException that names it. Two pairs
 * of fields share one view each: bubble and bubbleLayout, and swipeRefreshLayout and swipeRefresh.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.xujiaji.happybubble.BubbleLayout;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.Banner;
import galdenia.mtel.loyalty.widgets.TimerPagerIndicator;

/**
 * View binding of layout fragment_store.
 */
public final class FragmentStoreBinding implements ViewBinding {

    /**
     * Top-level view of the layout, returned by getRoot. It is the same object passed to bind, not
     * a child found by ID.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BubbleLayout bubble;

    @NonNull
    public final View anchorView;

    /**
     * Holds the same BubbleLayout instance as bubble. The constructor has no separate parameter
     * for it, so both names always point to one view.
     */
    @NonNull
    public final BubbleLayout bubbleLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Same SwipeRefreshLayout instance as swipeRefreshLayout, set from that single constructor
     * parameter.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView storeRecyclerView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TimerPagerIndicator timerPagerIndicator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView monsterMoneyText;

    @NonNull
    public final TextView totalCoinText;

    @NonNull
    public final ImageView purchaseImage;

    @NonNull
    public final ImageView shoppingCartImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView imgStoreEmpty;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final View bottomView;

    /**
     * Takes the root plus one argument per looked-up view, in the order bind finds them. Its
     * nineteen parameters fill twenty-one fields because two fields reuse an argument. Nothing is
     * null-checked here, so callers other than bind must supply real views.
     */
    public FragmentStoreBinding(@NonNull ConstraintLayout root,
            @NonNull BubbleLayout bubble,
            @NonNull View anchorView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull RecyclerView storeRecyclerView,
            @NonNull Banner banner,
            @NonNull TimerPagerIndicator timerPagerIndicator,
            @NonNull TabLayout tabLayout,
            @NonNull TextView moneyText,
            @NonNull TextView monsterMoneyText,
            @NonNull TextView totalCoinText,
            @NonNull ImageView purchaseImage,
            @NonNull ImageView shoppingCartImage,
            @NonNull ImageView backImage,
            @NonNull ImageView imgStoreEmpty,
            @NonNull AVLoadingIndicatorView loadingIndicator,
            @NonNull View bottomView) {
        this.root = root;
        this.bubble = bubble;
        this.anchorView = anchorView;
        // bubbleLayout takes the bubble argument, so changes made through either field act on one
        // view.
        this.bubbleLayout = bubble;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // swipeRefresh reuses the swipeRefreshLayout argument in the same way.
        this.swipeRefresh = swipeRefreshLayout;
        this.storeRecyclerView = storeRecyclerView;
        this.banner = banner;
        this.timerPagerIndicator = timerPagerIndicator;
        this.tabLayout = tabLayout;
        this.moneyText = moneyText;
        this.monsterMoneyText = monsterMoneyText;
        this.totalCoinText = totalCoinText;
        this.purchaseImage = purchaseImage;
        this.shoppingCartImage = shoppingCartImage;
        this.backImage = backImage;
        this.imgStoreEmpty = imgStoreEmpty;
        this.loadingIndicator = loadingIndicator;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container. It is equal
     * to the three-argument form called with null and false.
     */
    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when attaching, because inflating with attach true would return
        // the parent rather than the new root. The parent is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.fragment_store, parent, false);
        // Precondition: attachToParent true needs a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the first view that
        // was not found.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below instead of nesting
        // checks. Only reaching the end of the block returns a binding.
        missingId:
        {
            id = R.id.bubble;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the ID. A found view of a class other than the variable's type fails with a
            // ClassCastException instead.
            BubbleLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.anchor_view;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.coordinator_layout;
            CoordinatorLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.app_bar_layout;
            AppBarLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.store_recycler_view;
            RecyclerView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Example: if the layout lacks R.id.banner, the six lookups above succeed and this one
            // returns null. The block is left with id equal to R.id.banner, and the thrown message
            // ends with that ID's full resource name in package:id/entry form.
            id = R.id.banner;
            Banner v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.timer_pager_indicator;
            TimerPagerIndicator v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.money_text;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.monster_money_text;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.total_coin_text;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.purchase_image;
            ImageView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.shopping_cart_image;
            ImageView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.back_image;
            ImageView v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.img_store_empty;
            ImageView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            AVLoadingIndicatorView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.bottom_view;
            View v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            // The root itself is cast, not looked up, so bind on a root of another class throws
            // ClassCastException. Arguments follow the constructor's parameter order.
            return new FragmentStoreBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17);
        }
        // getResourceName turns the numeric ID into its readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
