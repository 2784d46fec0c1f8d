/*
 * Wraps a CompletableDeferred string, which FileChooserResultHandler completes when the web
 * fragment's activity result arrives.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import kotlinx.coroutines.CompletableDeferred;

public final class CommonResultHolder {
    public final CompletableDeferred<String> deferred;

    public CommonResultHolder(CompletableDeferred<String> completableDeferred) {
        this.deferred = completableDeferred;
    }
}
