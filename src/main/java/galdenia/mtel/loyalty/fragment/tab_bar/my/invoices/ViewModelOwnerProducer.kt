/*
 * Wraps an owner-returning function as a function object, calling it on every invoke.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
	override operator fun invoke() = ownerProducer()
}
