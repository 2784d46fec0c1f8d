package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelStore] of the owner resolved by [ownerLazy].
 */
class ViewModelStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    /**
     * Reading the store forces ownerLazy, so the owner is resolved only when first needed.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
