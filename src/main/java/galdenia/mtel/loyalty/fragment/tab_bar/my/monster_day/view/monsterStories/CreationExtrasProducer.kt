package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] used to create a view model: those from [extrasProducer]
 * when it gives any, else the owner's defaults if it is a [HasDefaultViewModelProviderFactory],
 * else [CreationExtras.Empty].
 */
class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A missing producer and a producer returning null both fall through to the owner's
        // extras.
        extrasProducer?.invoke()?.let {
            return it
        }

        // Resolves ownerLazy only when no explicit extras were given.
        return ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
