/*
 * Collects typed references to the views of the fragment_new_home layout, including seven
 * nested-binding fields backed by six sub-layout views. Both inflate overloads defer to bind. bind
 * looks up each required child by id in a fixed order, wraps the sub-layout roots in their own
 * binding classes, and passes everything to the constructor only when every lookup succeeds. The
 * first missing id aborts the whole lookup with a NullPointerException naming that id, so no
 * partial binding is returned. layoutMessage and innerBindingFive are both filled from the same
 * nested binding object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.BubbleHintBinding;
import app.databinding.BubbleLayoutBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.LayoutLoadingOverlayBinding;
import app.databinding.MessageBadgeBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.BroadcastView;
import galdenia.mtel.loyalty.widgets.MovableFloatingFrameLayout;

/**
 * View binding of layout fragment_new_home.
 */
public final class FragmentNewHomeBinding implements ViewBinding {

    /**
     * Top view of the layout, also returned by getRoot. bind obtains it by casting the view it was
     * passed, so any other root type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivMonsterCenterClose;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LottieAnimationView topAnimationView;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvMonsterMoney;

    @NonNull
    public final ProgressBar pbGrade;

    @NonNull
    public final TextView tvGradeNo;

    @NonNull
    public final ImageView ivLevelUp;

    @NonNull
    public final MovableFloatingFrameLayout floatingFrameOne;

    @NonNull
    public final ImageView fabVipGift;

    @NonNull
    public final BroadcastView broadcastView;

    @NonNull
    public final LinearLayout llHomeActFirst;

    @NonNull
    public final LinearLayout llHomeActSecond;

    @NonNull
    public final AVLoadingIndicatorView loadingView;

    @NonNull
    public final ConstraintLayout clFeedInv;

    @NonNull
    public final ImageView ivFeedInvIcon;

    @NonNull
    public final ImageView ivFeedInvHomeFly;

    @NonNull
    public final ImageView ivFeedInvHomeHint;

    @NonNull
    public final ImageView ivNotFeedable;

    @NonNull
    public final ConstraintLayout clFeedable;

    @NonNull
    public final TextView tvFeedInvCount;

    /**
     * Bound to the view with id bubble_home_act_first. innerBindingThree uses the same binding
     * class on bubble_home_act_second, so the two are separate instances over separate views.
     */
    @NonNull
    public final BubbleLayoutBinding innerBindingTwo;

    @NonNull
    public final BubbleLayoutBinding innerBindingThree;

    /**
     * Built by BubbleHintBinding.bind from the view with id layout_banner_hint.
     */
    @NonNull
    public final BubbleHintBinding innerBindingFour;

    /**
     * Built from the view with id layout_message. The constructor also stores this same instance
     * in innerBindingFive.
     */
    @NonNull
    public final MessageBadgeBinding layoutMessage;

    /**
     * Has no constructor parameter of its own and always refers to the same object as
     * layoutMessage, so anything done through one is visible through the other.
     */
    @NonNull
    public final MessageBadgeBinding innerBindingFive;

    /**
     * Built from the view with id layout_home_loading.
     */
    @NonNull
    public final LayoutLoadingOverlayBinding innerBindingSix;

    /**
     * Built from the view with id layout_home_button.
     */
    @NonNull
    public final ButtonCardBinding innerBindingSeven;

    /**
     * Takes 28 arguments for 29 fields, in the order bind passes them. Many neighbouring
     * parameters share a type, such as the runs of ImageView and TextView, so swapping two still
     * compiles but wires fields to the wrong views.
     */
    public FragmentNewHomeBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivMonsterCenterClose,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull LottieAnimationView topAnimationView,
            @NonNull TextView tvNickname,
            @NonNull TextView tvMonsterMoney,
            @NonNull ProgressBar pbGrade,
            @NonNull TextView tvGradeNo,
            @NonNull ImageView ivLevelUp,
            @NonNull MovableFloatingFrameLayout floatingFrameOne,
            @NonNull ImageView fabVipGift,
            @NonNull BroadcastView broadcastView,
            @NonNull LinearLayout llHomeActFirst,
            @NonNull LinearLayout llHomeActSecond,
            @NonNull AVLoadingIndicatorView loadingView,
            @NonNull ConstraintLayout clFeedInv,
            @NonNull ImageView ivFeedInvIcon,
            @NonNull ImageView ivFeedInvHomeFly,
            @NonNull ImageView ivFeedInvHomeHint,
            @NonNull ImageView ivNotFeedable,
            @NonNull ConstraintLayout clFeedable,
            @NonNull TextView tvFeedInvCount,
            @NonNull BubbleLayoutBinding innerBindingTwo,
            @NonNull BubbleLayoutBinding innerBindingThree,
            @NonNull BubbleHintBinding innerBindingFour,
            @NonNull MessageBadgeBinding layoutMessage,
            @NonNull LayoutLoadingOverlayBinding innerBindingSix,
            @NonNull ButtonCardBinding innerBindingSeven) {
        this.root = root;
        this.ivMonsterCenterClose = ivMonsterCenterClose;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topAnimationView = topAnimationView;
        this.tvNickname = tvNickname;
        this.tvMonsterMoney = tvMonsterMoney;
        this.pbGrade = pbGrade;
        this.tvGradeNo = tvGradeNo;
        this.ivLevelUp = ivLevelUp;
        this.floatingFrameOne = floatingFrameOne;
        this.fabVipGift = fabVipGift;
        this.broadcastView = broadcastView;
        this.llHomeActFirst = llHomeActFirst;
        this.llHomeActSecond = llHomeActSecond;
        this.loadingView = loadingView;
        this.clFeedInv = clFeedInv;
        this.ivFeedInvIcon = ivFeedInvIcon;
        this.ivFeedInvHomeFly = ivFeedInvHomeFly;
        this.ivFeedInvHomeHint = ivFeedInvHomeHint;
        this.ivNotFeedable = ivNotFeedable;
        this.clFeedable = clFeedable;
        this.tvFeedInvCount = tvFeedInvCount;
        this.innerBindingTwo = innerBindingTwo;
        this.innerBindingThree = innerBindingThree;
        this.innerBindingFour = innerBindingFour;
        this.layoutMessage = layoutMessage;
        // Reuses the layoutMessage argument, because the parameter list has none for this field.
        this.innerBindingFive = layoutMessage;
        this.innerBindingSix = innerBindingSix;
        this.innerBindingSeven = innerBindingSeven;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If a parent is given, it supplies layout params for the inflated root, but attaching is
        // left to the explicit addView below. Asking to attach with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is read only after a break, when it still
        // names the view that was not found.
        int id;
        missingId:
        {
            // Lookups run in constructor order and stop at the first miss, so when several views
            // are missing only the earliest one appears in the error.
            id = R.id.iv_monster_center_close;
            // findChildViewById returns its result typed to the receiving variable, so a view with
            // this id but of another class fails here with ClassCastException rather than at the
            // null check.
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.top_animation_view;
            LottieAnimationView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_monster_money;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.pb_grade;
            ProgressBar v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_grade_no;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.iv_level_up;
            ImageView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.floating_frame_one;
            MovableFloatingFrameLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.fab_vip_gift;
            ImageView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.broadcast_view;
            BroadcastView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.ll_home_act_first;
            LinearLayout v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.ll_home_act_second;
            LinearLayout v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.loading_view;
            AVLoadingIndicatorView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.cl_feed_inv;
            ConstraintLayout v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.iv_feed_inv_icon;
            ImageView v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            id = R.id.iv_feed_inv_home_fly;
            ImageView v16 = ViewBindings.findChildViewById(rootView, id);
            if (v16 == null) {
                break missingId;
            }
            id = R.id.iv_feed_inv_home_hint;
            ImageView v17 = ViewBindings.findChildViewById(rootView, id);
            if (v17 == null) {
                break missingId;
            }
            id = R.id.iv_not_feedable;
            ImageView v18 = ViewBindings.findChildViewById(rootView, id);
            if (v18 == null) {
                break missingId;
            }
            id = R.id.cl_feedable;
            ConstraintLayout v19 = ViewBindings.findChildViewById(rootView, id);
            if (v19 == null) {
                break missingId;
            }
            id = R.id.tv_feed_inv_count;
            TextView v20 = ViewBindings.findChildViewById(rootView, id);
            if (v20 == null) {
                break missingId;
            }
            // Sub-layout roots are fetched as plain View, because the nested binding class, not
            // this one, turns them into typed fields.
            id = R.id.bubble_home_act_first;
            View v21 = ViewBindings.findChildViewById(rootView, id);
            if (v21 == null) {
                break missingId;
            }
            // Exceptions thrown inside a nested bind are not caught by this block and pass
            // straight out to the caller.
            BubbleLayoutBinding b21 = BubbleLayoutBinding.bind(v21);
            id = R.id.bubble_home_act_second;
            View v22 = ViewBindings.findChildViewById(rootView, id);
            if (v22 == null) {
                break missingId;
            }
            // This is a second BubbleLayoutBinding, separate from b21 because it wraps a different
            // view.
            BubbleLayoutBinding b22 = BubbleLayoutBinding.bind(v22);
            id = R.id.layout_banner_hint;
            View v23 = ViewBindings.findChildViewById(rootView, id);
            if (v23 == null) {
                break missingId;
            }
            BubbleHintBinding b23 = BubbleHintBinding.bind(v23);
            id = R.id.layout_message;
            View v24 = ViewBindings.findChildViewById(rootView, id);
            if (v24 == null) {
                break missingId;
            }
            MessageBadgeBinding b24 = MessageBadgeBinding.bind(v24);
            id = R.id.layout_home_loading;
            View vInnerBindingSixView = ViewBindings.findChildViewById(rootView, id);
            if (vInnerBindingSixView == null) {
                break missingId;
            }
            LayoutLoadingOverlayBinding vInnerBindingSix = LayoutLoadingOverlayBinding.bind(vInnerBindingSixView);
            id = R.id.layout_home_button;
            View vInnerBindingSevenView = ViewBindings.findChildViewById(rootView, id);
            if (vInnerBindingSevenView == null) {
                break missingId;
            }
            ButtonCardBinding vInnerBindingSeven = ButtonCardBinding.bind(vInnerBindingSevenView);
            // Argument order must match the constructor. b24 is passed once and ends up in both
            // layoutMessage and innerBindingFive.
            return new FragmentNewHomeBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, b21, b22, b23, b24, vInnerBindingSix, vInnerBindingSeven);
        }
        // Reached only through a break. getResourceName turns the stored id into a resource name
        // of the form package:type/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind never hands back a null binding, so
        // callers need no null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
