/*
 * Supplies view model CreationExtras, falling back from the given producer to the owner's default
 * extras, then to empty.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
	/**
	 * The lazy owner is read only when no producer was passed.
	 */
	override operator fun invoke() = extrasProducer?.invoke()
		?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
		?: CreationExtras.Empty
}
