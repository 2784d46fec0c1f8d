/*
 * Binds long_kv_item, whose ConstraintLayout root holds twelve required descendants, including app
 * widgets: two SwipeRevealActionButton views, a SnapRevealHorizontalScrollView, a
 * PrizeBadgeContainer and a LongKvZoomableImageView. bind looks them up in a fixed order and stops
 * at the first absent one, throwing a NullPointerException with its resource name. Only a full set
 * reaches the constructor. Both inflate overloads end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.LongKvZoomableImageView;
import galdenia.mtel.loyalty.widgets.PrizeBadgeContainer;
import galdenia.mtel.loyalty.widgets.SnapRevealHorizontalScrollView;
import galdenia.mtel.loyalty.widgets.SwipeRevealActionButton;

/**
 * View binding of layout long_kv_item.
 */
public final class LongKvItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as plain View, as are swipeHintSoftHint and contentView, so their ids may sit on any
     * view class.
     */
    @NonNull
    public final View revealTarget;

    @NonNull
    public final TextView swipeContent;

    @NonNull
    public final LinearLayout llSwipeLeft;

    @NonNull
    public final TextView tvCtaAction;

    /**
     * One of two SwipeRevealActionButton fields; revealButton is bound from its own id,
     * reveal_button.
     */
    @NonNull
    public final SwipeRevealActionButton swipeHintButton;

    @NonNull
    public final SnapRevealHorizontalScrollView swipeHintScrollView;

    @NonNull
    public final TextView tvModuleTitle;

    @NonNull
    public final PrizeBadgeContainer prizeBadgeContainer;

    @NonNull
    public final LongKvZoomableImageView ivLongKv;

    @NonNull
    public final View swipeHintSoftHint;

    @NonNull
    public final View contentView;

    @NonNull
    public final SwipeRevealActionButton revealButton;

    /**
     * The thirteen parameters are the root followed by the twelve views in bind's lookup order, v0
     * to v11, so the two lists must change together.
     */
    public LongKvItemBinding(@NonNull ConstraintLayout root,
            @NonNull View revealTarget,
            @NonNull TextView swipeContent,
            @NonNull LinearLayout llSwipeLeft,
            @NonNull TextView tvCtaAction,
            @NonNull SwipeRevealActionButton swipeHintButton,
            @NonNull SnapRevealHorizontalScrollView swipeHintScrollView,
            @NonNull TextView tvModuleTitle,
            @NonNull PrizeBadgeContainer prizeBadgeContainer,
            @NonNull LongKvZoomableImageView ivLongKv,
            @NonNull View swipeHintSoftHint,
            @NonNull View contentView,
            @NonNull SwipeRevealActionButton revealButton) {
        this.root = root;
        this.revealTarget = revealTarget;
        this.swipeContent = swipeContent;
        this.llSwipeLeft = llSwipeLeft;
        this.tvCtaAction = tvCtaAction;
        this.swipeHintButton = swipeHintButton;
        this.swipeHintScrollView = swipeHintScrollView;
        this.tvModuleTitle = tvModuleTitle;
        this.prizeBadgeContainer = prizeBadgeContainer;
        this.ivLongKv = ivLongKv;
        this.swipeHintSoftHint = swipeHintSoftHint;
        this.contentView = contentView;
        this.revealButton = revealButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LongKvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LongKvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the layout's own root. The parent only lends
        // layout parameters.
        View root = inflater.inflate(R.layout.long_kv_item, parent, false);
        // When attachToParent is true, the parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LongKvItemBinding bind(@NonNull View rootView) {
        int id;
        // Each of the twelve checks breaks out of this block on a miss, skipping the return below.
        missingId:
        {
            // reveal_target is searched first. If it and reveal_button are both absent, the
            // message names reveal_target, and the other eleven lookups never run.
            id = R.id.reveal_target;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.swipe_content;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.ll_swipe_left;
            LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_cta_action;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // swipe_hint_button and reveal_button both resolve to SwipeRevealActionButton, so
            // swapping their ids would still compile and bind.
            id = R.id.swipe_hint_button;
            SwipeRevealActionButton v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.swipe_hint_scroll_view;
            SnapRevealHorizontalScrollView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_module_title;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.prize_badge_container;
            PrizeBadgeContainer v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // The zoomable image is the ninth lookup, so it is reached only after the eight views
            // before it were found.
            id = R.id.iv_long_kv;
            LongKvZoomableImageView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.swipe_hint_soft_hint;
            View v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.content_view;
            View v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.reveal_button;
            SwipeRevealActionButton v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            // The last step: the cast root and v0 to v11 in constructor order.
            return new LongKvItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
        }
        // id holds the id of the lookup that just failed, which gives the name in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
