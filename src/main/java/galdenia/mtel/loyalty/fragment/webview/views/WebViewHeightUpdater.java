/*
 * Runnable that writes a stored height into a WebView's layout parameters, applied only while that
 * WebView is still the one held by the fragment's binding.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.view.ViewGroup;
import android.webkit.WebView;

import app.databinding.WebFragmentBinding;

public final class WebViewHeightUpdater implements Runnable {
    /**
     * Written straight into LayoutParams.height, so it is in pixels or is a constant such as -2
     * for WRAP_CONTENT.
     */
    public final int height;
    public final CommonWebFragment fragment;
    public final WebView targetView;

    public WebViewHeightUpdater(CommonWebFragment commonWebFragment, WebView webView, int height) {
        this.fragment = commonWebFragment;
        this.targetView = webView;
        this.height = height;
    }

    @Override
    public final void run() {
        CommonWebFragment commonWebFragment = this.fragment;
        WebFragmentBinding webFragmentBinding = commonWebFragment.binding;
        WebView webView = null;
        if (webFragmentBinding != null) {
            webView = webFragmentBinding.webView;
        }
        WebView webView2 = this.targetView;
        // Only resize while the binding still shows the same WebView.
        if (webView == webView2) {
            ViewGroup.LayoutParams layoutParams = webView2.getLayoutParams();
            layoutParams.height = this.height;
            // setLayoutParams is called again so the view requests a new layout; changing the
            // height field alone would not trigger one.
            webView2.setLayoutParams(layoutParams);
        }
    }
}
