/*
 * Each time a page starts loading, evaluates the script from ExtensionKt.getAppWebViewExtScript in
 * MainActivity's own WebView. onPageFinished only runs the default behaviour.
 */
package galdenia.mtel.loyalty.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

/**
 * WebViewClient for the main WebView; injects a script whenever a page starts loading.
 */
public final class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public MainWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String tag = this.activity.tag;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        MainActivity outer = this.activity;
        String tag = outer.tag;
        String script = ExtensionKt.getAppWebViewExtScript(outer.instance);
        // Targets the activity's webView field rather than the view argument. The null callback
        // means the script's return value is ignored.
        outer.webView.evaluateJavascript(script, null);
    }
}
