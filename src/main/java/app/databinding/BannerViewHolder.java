/*
 * Binds the banner_view layout. bind requires a loading indicator and a WebView, while the
 * constructor looks up an overlay view afterwards as optional. A failed required lookup throws
 * with the missing id's resource name; a missing overlay only leaves overlayView null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout banner_view.
 */
public final class BannerViewHolder implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final WebView webView;

    /**
     * Null when the inflated layout has no overlay_view under its root.
     */
    @Nullable
    public final View overlayView;

    public BannerViewHolder(@NonNull ConstraintLayout root,
            @NonNull AVLoadingIndicatorView loadingIndicator,
            @NonNull WebView webView) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.webView = webView;
        // Runs on every construction, including direct constructor calls that skip bind, and
        // searches the whole tree under root.
        this.overlayView = root.findViewById(R.id.overlay_view);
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
        // Inflated unattached so the returned view is the banner root itself; when attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerViewHolder bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.loading_view;
            AVLoadingIndicatorView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            return new BannerViewHolder((ConstraintLayout) rootView, v1, v2);
        }
        // id still holds R.id.loading_view or R.id.webview, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
