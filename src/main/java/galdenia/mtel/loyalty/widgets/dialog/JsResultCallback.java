/*
 * Receives a WebView JavaScript result and keeps nothing from it; both values stay in locals.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String obj) {
        String str = obj;
        int code = RecoveryWebViewClient.DEFAULT_CODE;
    }
}
