/*
 * Wraps an inflated web_fragment view tree in typed fields. inflate builds the tree and hands it
 * to bind, which requires webView to exist before it constructs the binding; the constructor looks
 * up the two loading indicators itself. A failed lookup in bind ends in a NullPointerException
 * naming the missing id.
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
import galdenia.mtel.loyalty.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * View binding of layout web_fragment.
 */
public final class WebFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView webView;

    @NonNull
    public final AVLoadingIndicatorView loader;

    @NonNull
    public final AVLoadingIndicatorView loadingView;

    public WebFragmentBinding(@NonNull ConstraintLayout root,
            @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
        // These two lookups happen here rather than in bind, so bind's missing-view check does not
        // cover them.
        this.loader = root.findViewById(R.id.loader);
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root that parent's layout params
        // without adding it; adding happens next, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.web_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.webView;
            WebView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            // The cast assumes the layout root is itself a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new WebFragmentBinding((ConstraintLayout) rootView, v0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
