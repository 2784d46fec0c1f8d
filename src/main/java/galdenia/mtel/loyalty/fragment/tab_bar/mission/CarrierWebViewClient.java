/*
 * Web view client for the check-in fragment's embedded page. It keeps http and https links inside
 * the web view and hands any other scheme to the system as a view intent. While a page loads it
 * shows the owner's progress dialog. It dismisses that dialog when the page finishes or when a
 * load, HTTP or SSL error is reported. When one of two carrier-link addresses finishes loading, it
 * runs script in owner.webView, so that field must be set before those pages load.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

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

public final class CarrierWebViewClient extends WebViewClient {

    public final CheckInFragment owner;

    public CarrierWebViewClient(CheckInFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load the URL itself, so only non-network schemes reach
        // the intent below.
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            owner.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (owner.progressDialog != null) {
            owner.progressDialog.inflateLayout(galdenia.mtel.loyalty.R.layout.dialog_progress);
            owner.progressDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Each case matches the whole URL string. An address with any extra query or fragment
        // falls to default and gets no script.
        switch (url) {
            default: {
                break;
            }
            case "https://api.einvoice.nat.gov.tw/PB2CAPIVAN/APIService/carrierLinkBlank": {
                // Adds a viewport meta tag that fits the page to the device width and turns off
                // user zooming.
                owner.webView.loadUrl("javascript:test=document.createElement('meta');\n" +
                        "test.name = \"viewport\";\n" +
                        "test.content = \"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\";\n" +
                        "document.getElementsByTagName(\"head\")[0].appendChild(test);");
                break;
            }
            case "https://api.einvoice.nat.gov.tw/PB2CAPIVAN/APIService/carrierLinkBlank!add": {
                owner.webView.loadUrl("javascript:window.CARRIER.reload();");
                break;
            }
        }
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The base implementation cancels the load, so the page is not shown after an SSL error.
        super.onReceivedSslError(view, handler, error);
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }
    }
}
