/*
 * Passes each invocation to the wrapped owner producer and does not cache its result.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
