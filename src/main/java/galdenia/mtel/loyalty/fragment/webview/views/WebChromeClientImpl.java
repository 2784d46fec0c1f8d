/*
 * WebChromeClient for the web fragment. It swallows page console messages and answers file chooser
 * requests by launching a system picker for images.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebChromeClientImpl extends WebChromeClient {
    public final CommonWebFragment fragment;

    public WebChromeClientImpl(CommonWebFragment commonWebFragment) {
        this.fragment = commonWebFragment;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        super.onConsoleMessage(consoleMessage);
        // The tag and message are read but not logged.
        String tag = this.fragment.tag;
        if (consoleMessage != null) {
            consoleMessage.message();
        }
        // Returning true marks the message as handled, so WebView does not log it itself.
        return true;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        CommonWebFragment commonWebFragment = this.fragment;
        // The callback is stored on the fragment for later delivery of the picked Uri array.
        // Because this method returns true, WebView expects that callback to be invoked
        // eventually.
        commonWebFragment.fileCallback = valueCallback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        // The chooser has an empty title and is launched with request code 2.
        commonWebFragment.startActivityForResult(Intent.createChooser(intent, ""), 2);
        return true;
    }
}
