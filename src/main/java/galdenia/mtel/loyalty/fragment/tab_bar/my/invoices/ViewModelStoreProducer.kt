/*
 * Returns the ViewModelStore of a lazily resolved owner, forcing the owner on first invoke.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	override operator fun invoke() = owner.value.viewModelStore
}
