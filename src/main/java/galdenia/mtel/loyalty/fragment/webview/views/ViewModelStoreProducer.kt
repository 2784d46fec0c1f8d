/*
 * Returns the owner's ViewModel store, resolving the lazy owner on the first invocation.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
