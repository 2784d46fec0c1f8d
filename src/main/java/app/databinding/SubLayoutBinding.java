/*
 * Binds the sub_layout layout: two TextViews and two ImageViews under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind. bind locates each child by id and either returns
 * a fully populated binding or throws a NullPointerException naming the first missing id. A
 * partially filled binding is never built.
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
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout sub_layout.
 */
public final class SubLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView bannerAds;

    @NonNull
    public final TextView bannerAdDescription;

    @NonNull
    public final ImageView bannerAdImage;

    @NonNull
    public final ImageView ivBanner;

    public SubLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull TextView bannerAds,
            @NonNull TextView bannerAdDescription,
            @NonNull ImageView bannerAdImage,
            @NonNull ImageView ivBanner) {
        this.root = root;
        this.bannerAds = bannerAds;
        this.bannerAdDescription = bannerAdDescription;
        this.bannerAdImage = bannerAdImage;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the returned root is detached, and the caller must add it to a
        // container for it to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.sub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups stop at the first null. For instance, if banner_ad_image is missing,
            // banner_ads and banner_ad_description are found, id is left at R.id.banner_ad_image,
            // and the throw below reports it.
            id = R.id.banner_ads;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.banner_ad_description;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.banner_ad_image;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_banner;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Reached only when all four views were found, so every @NonNull field is set. The
            // cast fails if the root view is not a ConstraintLayout.
            return new SubLayoutBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        // id still holds the missing view's id, and getResourceName expands it to its
        // package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
