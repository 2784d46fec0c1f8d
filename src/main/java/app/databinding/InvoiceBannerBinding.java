/*
 * Binds the invoice_banner layout, exposing a short and a long banner group, their titles,
 * descriptions and images, a ShimmerFrameLayout and two text buttons as public final fields.
 * inflate creates the tree, optionally attaches it, then passes the root to bind. bind looks up
 * all eleven children by id in a fixed order and calls the constructor only when every one exists.
 * A missing child makes bind throw rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout invoice_banner.
 */
public final class InvoiceBannerBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind supplies it by casting the passed view, so a root that is not a
     * ConstraintLayout fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layoutInvAdBannerShort;

    @NonNull
    public final TextView titleShort;

    @NonNull
    public final TextView descriptionShort;

    @NonNull
    public final ConstraintLayout layoutInvAdBannerLong;

    @NonNull
    public final TextView titleLong;

    @NonNull
    public final TextView descriptionLong;

    @NonNull
    public final ShimmerFrameLayout sflInvAdBanner;

    @NonNull
    public final TextView buttonFirst;

    @NonNull
    public final TextView buttonSecond;

    @NonNull
    public final ImageView layoutInvAdPicShort;

    @NonNull
    public final ImageView layoutInvAdPicLong;

    /**
     * Only stores views that bind has already resolved and looks nothing up, so a direct caller
     * must pass the matching views itself.
     */
    public InvoiceBannerBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout layoutInvAdBannerShort,
            @NonNull TextView titleShort,
            @NonNull TextView descriptionShort,
            @NonNull ConstraintLayout layoutInvAdBannerLong,
            @NonNull TextView titleLong,
            @NonNull TextView descriptionLong,
            @NonNull ShimmerFrameLayout sflInvAdBanner,
            @NonNull TextView buttonFirst,
            @NonNull TextView buttonSecond,
            @NonNull ImageView layoutInvAdPicShort,
            @NonNull ImageView layoutInvAdPicLong) {
        this.root = root;
        this.layoutInvAdBannerShort = layoutInvAdBannerShort;
        this.titleShort = titleShort;
        this.descriptionShort = descriptionShort;
        this.layoutInvAdBannerLong = layoutInvAdBannerLong;
        this.titleLong = titleLong;
        this.descriptionLong = descriptionLong;
        this.sflInvAdBanner = sflInvAdBanner;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.layoutInvAdPicShort = layoutInvAdPicShort;
        this.layoutInvAdPicLong = layoutInvAdPicLong;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InvoiceBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; addView does it next, and throws
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.invoice_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceBannerBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the first
        // child that was not found.
        int id;
        // Each break leaves the labeled block and skips the return, reaching the throw below.
        // Lookups after the failing one are not attempted.
        missingId:
        {
            id = R.id.layout_inv_ad_banner_short;
            // findChildViewById searches only the descendants of rootView, not rootView itself,
            // and returns null when no descendant has the id.
            ConstraintLayout v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.title_short;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.description_short;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.layout_inv_ad_banner_long;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.title_long;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.description_long;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.sfl_inv_ad_banner;
            ShimmerFrameLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.button_first;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.button_second;
            TextView v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            id = R.id.layout_inv_ad_pic_short;
            ImageView v9 = ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) {
                break missingId;
            }
            id = R.id.layout_inv_ad_pic_long;
            ImageView v10 = ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded; the arguments v0 through v10 follow
            // the constructor's parameter order.
            return new InvoiceBannerBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
        }
        // getResourceName gives the full package:type/entry name. For example, if only title_short
        // is absent, the message ends in id/title_short.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
