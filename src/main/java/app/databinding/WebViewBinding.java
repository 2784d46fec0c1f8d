/*
 * Inflates web_view and keeps its ConstraintLayout root and the web view inside it; the
 * one-argument inflate leaves the root without a parent.
 */
package app.databinding;

import galdenia.mtel.loyalty.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout root,
                          @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }


    /**
     * Inflates web_view and binds its views; a missing view throws with its resource name.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated view as the result; attaching is done below, and only on
        // request.
        View rootView = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            // Attaching happens before the web view lookup, so a throw below leaves the root
            // already in parent.
            parent.addView(rootView);
        }
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.webView)));
        }
        // The cast assumes the inflated root is a ConstraintLayout; another root type throws
        // ClassCastException.
        return new WebViewBinding((ConstraintLayout) rootView, webView);
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
