/*
 * Wraps a function as a LiveData Observer and forwards every value, null included, to it. Through
 * FunctionAdapter, two wrappers of the same function are equal and share a hash code.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver<T>(
        val function: (T?) -> Unit
) : FunctionAdapter, Observer<T?> {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) = function.invoke(value)

    /**
     * Another Observer that is also a FunctionAdapter matches when its delegate equals this
     * function; anything else is unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter -> {
            getFunctionDelegate() == other.getFunctionDelegate()
        }
        else -> false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
