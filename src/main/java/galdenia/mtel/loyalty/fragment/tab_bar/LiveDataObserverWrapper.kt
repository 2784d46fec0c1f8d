/*
 * Adapts a one-argument function to a LiveData Observer whose identity, for equality and hashing,
 * is the wrapped function.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer.
internal class LiveDataObserverWrapper(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equal to any Observer that is also a FunctionAdapter over an equal function, not only to
     * instances of this class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * Hashes the delegate, matching what equals compares.
     */
    override fun hashCode(): Int =
        functionDelegate.hashCode()
}
