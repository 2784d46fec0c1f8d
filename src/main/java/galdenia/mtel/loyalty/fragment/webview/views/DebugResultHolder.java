/*
 * Wraps a CompletableDeferred string, which ShareResultHandler completes with a success or failure
 * message.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import kotlinx.coroutines.CompletableDeferred;

public final class DebugResultHolder {
    public final CompletableDeferred<String> deferred;

    public DebugResultHolder(CompletableDeferred<String> completableDeferred) {
        this.deferred = completableDeferred;
    }
}
