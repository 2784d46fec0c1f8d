/*
 * Casts whatever ownerProducer returns on each call; a result that is not a ViewModelStoreOwner
 * throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.view.monsterStories

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStoreOwner] given by [ownerProducer].
 */
class ViewModelOwnerProducer(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
