package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout image.
 */
public final class BannerViewHolder implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View binding;

    @NonNull
    public final View onLoadFailed;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final View action;

    public BannerViewHolder(@NonNull ConstraintLayout arg0) {
        this.root = arg0;
        this.binding = arg0.findViewById(R.id.binding);
        this.onLoadFailed = arg0.findViewById(R.id.on_load_failed);
        this.webView = arg0.findViewById(R.id.webView);
        this.bannerImage = arg0.findViewById(R.id.banner_image);
        this.action = arg0.findViewById(R.id.action);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerViewHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerViewHolder bind(@NonNull View rootView) {
        return new BannerViewHolder((ConstraintLayout) rootView);
    }
}
