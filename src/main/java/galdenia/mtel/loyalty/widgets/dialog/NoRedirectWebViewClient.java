/*
 * Returning false keeps every link inside the WebView rather than passing the URL to another app.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NoRedirectWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
