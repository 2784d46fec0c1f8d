/*
 * WebViewClient for an IapWebFragment that toggles its binding visibility through
 * IapWebFragment.setBindingVisible: on when a page starts, off when it finishes or on any
 * resource, HTTP or SSL error. Links with non-network schemes are handed to other apps instead of
 * being loaded in the WebView.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class StoreWebViewClient extends WebViewClient {
    public final IapWebFragment owner;

    public StoreWebViewClient(IapWebFragment owner) { this.owner = owner; }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        IapWebFragment.setBindingVisible(owner, false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        IapWebFragment.setBindingVisible(owner, true);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        IapWebFragment.setBindingVisible(owner, false);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        IapWebFragment.setBindingVisible(owner, false);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handling kept by super cancels the load, so a page that fails the
        // certificate check is not shown.
        super.onReceivedSslError(view, handler, error);
        IapWebFragment.setBindingVisible(owner, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // http and https URLs return false, so the WebView loads them itself.
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }
        try {
            // Any other scheme, e.g. "tel:123", becomes an ACTION_VIEW intent. When no app can
            // take it, the exception is printed, and true is still returned so the WebView never
            // tries to load it.
            owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
