/*
 * Runnable that POSTs the fragment's postData body to its url in a given WebView, but only while
 * that WebView is still the one in the fragment's binding.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.webkit.WebView;

import app.databinding.WebFragmentBinding;

import org.apache.http.util.EncodingUtils;

public final class PostUrlTask implements Runnable {
    public final CommonWebFragment fragment;
    public final WebView targetView;

    public PostUrlTask(CommonWebFragment commonWebFragment, WebView webView) {
        this.fragment = commonWebFragment;
        this.targetView = webView;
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
        // A null binding leaves webView null here, so a stale or replaced WebView never receives
        // the request.
        if (webView == webView2) {
            String str = commonWebFragment.url;
            // postData is turned into bytes by EncodingUtils, with BASE64 passed as the charset
            // name.
            byte[] bytes = EncodingUtils.getBytes(commonWebFragment.postData, "BASE64");
            webView2.postUrl(str, bytes);
        }
    }
}
