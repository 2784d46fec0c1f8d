/*
 * Adapts a plain function into a LiveData Observer, passing each changed value straight to that
 * function.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal.
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * The hash follows the wrapped function, so it agrees with equals for wrappers of one
     * function.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
