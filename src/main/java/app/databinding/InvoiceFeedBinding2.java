/*
 * Binds layout invoice_feed, whose root is a NestedScrollView with two RecyclerViews, several
 * TextViews and two included sub-layouts. bind checks fourteen children in a fixed order, wraps
 * the two includes in their own bindings, and throws on the first missing id. When called from
 * bind, the constructor stores these views and makes root, nsvFeedList and scrollView the same
 * scroll view. It also makes headerLayout an alias of subLayout and looks up loadMoreButton
 * without a check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import layouts.ScrollContentBinding;

/**
 * View binding of layout invoice_feed.
 */
public final class InvoiceFeedBinding2 implements ViewBinding {

    /**
     * Holds the constructor's first parameter; getRoot returns it.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ConstraintLayout clFeedNoInvInfo;

    /**
     * Binding of the include with id layoutViewMy.
     */
    @NonNull
    public final ScrollContentBinding scrollContent;

    /**
     * Binding of the subLayout include; headerLayout refers to this same object.
     */
    @NonNull
    public final SubLayoutBinding subLayout;

    @NonNull
    public final LinearLayout llFeedInfo;

    @NonNull
    public final LinearLayout llFeedHasInvInfo;

    @NonNull
    public final RecyclerView rvFeedInvoices;

    @NonNull
    public final RecyclerView rvTodayInvoices;

    /**
     * Set from the ninth constructor parameter. bind passes the root there too, so this is the
     * same view as root and scrollView.
     */
    @NonNull
    public final NestedScrollView nsvFeedList;

    @NonNull
    public final TextView tvFeedTitle;

    @NonNull
    public final TextView tvFeedSubtitle;

    @NonNull
    public final TextView tvFeedAfterHint;

    @NonNull
    public final TextView tvFeedHint;

    @NonNull
    public final TextView btnFeedMore;

    @NonNull
    public final TextView tvFeedCount;

    @NonNull
    public final View viewFeedDivider;

    @NonNull
    public final SubLayoutBinding headerLayout;

    /**
     * Always the constructor's first parameter, the same object as root.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Not checked by bind: the constructor fills it by findViewById on the root, so it holds null
     * when no load_more_button view exists in this tree.
     */
    @NonNull
    public final Button loadMoreButton;

    /**
     * Takes the root twice, as nsvFeedList and nsvFeedList2. The first becomes root and scrollView
     * and the second becomes nsvFeedList, so a direct caller passing two different views would
     * give these fields different objects.
     */
    public InvoiceFeedBinding2(@NonNull NestedScrollView nsvFeedList,
            @NonNull ConstraintLayout clFeedNoInvInfo,
            @NonNull ScrollContentBinding scrollContent,
            @NonNull SubLayoutBinding subLayout,
            @NonNull LinearLayout llFeedInfo,
            @NonNull LinearLayout llFeedHasInvInfo,
            @NonNull RecyclerView rvFeedInvoices,
            @NonNull RecyclerView rvTodayInvoices,
            @NonNull NestedScrollView nsvFeedList2,
            @NonNull TextView tvFeedTitle,
            @NonNull TextView tvFeedSubtitle,
            @NonNull TextView tvFeedAfterHint,
            @NonNull TextView tvFeedHint,
            @NonNull TextView btnFeedMore,
            @NonNull TextView tvFeedCount,
            @NonNull View viewFeedDivider) {
        this.root = nsvFeedList;
        this.clFeedNoInvInfo = clFeedNoInvInfo;
        this.scrollContent = scrollContent;
        this.subLayout = subLayout;
        this.llFeedInfo = llFeedInfo;
        this.llFeedHasInvInfo = llFeedHasInvInfo;
        this.rvFeedInvoices = rvFeedInvoices;
        this.rvTodayInvoices = rvTodayInvoices;
        this.nsvFeedList = nsvFeedList2;
        this.tvFeedTitle = tvFeedTitle;
        this.tvFeedSubtitle = tvFeedSubtitle;
        this.tvFeedAfterHint = tvFeedAfterHint;
        this.tvFeedHint = tvFeedHint;
        this.btnFeedMore = btnFeedMore;
        this.tvFeedCount = tvFeedCount;
        this.viewFeedDivider = viewFeedDivider;
        this.headerLayout = subLayout;
        this.scrollView = nsvFeedList;
        // findViewById starts at the root itself, unlike bind's child-only search. A found view
        // that is not a Button fails the cast with ClassCastException.
        this.loadMoreButton = nsvFeedList.findViewById(R.id.load_more_button);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceFeedBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceFeedBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // addView below does the attaching, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.invoice_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceFeedBinding2 bind(@NonNull View rootView) {
        // id holds the id under lookup so that, after a break, the exception names the first
        // missing view.
        int id;
        missingId:
        {
            id = R.id.clFeedNoInvInfo;
            ConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.layoutViewMy;
            View v2View = ViewBindings.findChildViewById(rootView, id);
            if (v2View == null) {
                break missingId;
            }
            // The include's view is null-checked before ScrollContentBinding.bind receives it; the
            // same pattern wraps subLayout next.
            ScrollContentBinding v2 = ScrollContentBinding.bind(v2View);
            id = R.id.subLayout;
            View v3View = ViewBindings.findChildViewById(rootView, id);
            if (v3View == null) {
                break missingId;
            }
            SubLayoutBinding v3 = SubLayoutBinding.bind(v3View);
            id = R.id.llFeedInfo;
            LinearLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.llFeedHasInvInfo;
            LinearLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.rvFeedInvoices;
            RecyclerView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.rvTodayInvoices;
            RecyclerView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // No lookup fills the ninth constructor slot because bind passes the root there
            // instead, so the local names jump from v7 to v9.
            id = R.id.tvFeedTitle;
            TextView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.tvFeedSubtitle;
            TextView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            id = R.id.tvFeedAfterHint;
            TextView v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) {
                break missingId;
            }
            id = R.id.tvFeedHint;
            TextView v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }
            id = R.id.btnFeedMore;
            TextView v13 = ViewBindings.findChildViewById(rootView, id);
            if (v13 == null) {
                break missingId;
            }
            id = R.id.tvFeedCount;
            TextView v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }
            id = R.id.viewFeedDivider;
            View v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }
            // The root is cast to NestedScrollView once per root parameter; a root of another type
            // throws ClassCastException.
            return new InvoiceFeedBinding2((NestedScrollView) rootView, v1, v2, v3, v4, v5, v6, v7, (NestedScrollView) rootView, v9, v10, v11, v12, v13, v14, v15);
        }
        // For example, if only tvFeedHint is absent, the first ten lookups pass, id equals
        // R.id.tvFeedHint, and the message ends in id/tvFeedHint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
