/*
 * A WebViewClient whose page-finished callback is empty, so a finished load triggers no extra
 * work.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class BlankPageClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String url) {
    }
}
