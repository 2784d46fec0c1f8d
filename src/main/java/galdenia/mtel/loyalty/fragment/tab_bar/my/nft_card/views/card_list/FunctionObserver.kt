/*
 * Adapts a one-argument function into a LiveData Observer that calls the function on each change.
 * It also exposes that function as its FunctionAdapter delegate, which equals and hashCode compare
 * instead of wrapper identity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<R>(private val function: Function1<R, Unit>) : Observer<R>, FunctionAdapter {
    override fun onChanged(value: R) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
