package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout invoice_banner.
 */
public final class InvoiceBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView layoutInvAdPicShort;

    @NonNull
    public final ImageView layoutInvAdPicLong;

    public InvoiceBannerBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView layoutInvAdPicShort,
            @NonNull ImageView layoutInvAdPicLong) {
        this.root = root;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvoiceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invoice_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvoiceBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout_inv_ad_pic_short;
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.layout_inv_ad_pic_long;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            return new InvoiceBannerBinding((ConstraintLayout) rootView, v0, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
