/*
 * LiveData that hands each value it is given to at most one observer callback. setValue raises a
 * shared pending flag, and each wrapped observer clears it with compareAndSet before delivering.
 * Later observers, or a re-delivery when a lifecycle becomes active again, find the flag already
 * cleared and skip. postValue also ends in setValue, so it is covered as well.
 */
package app.popup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class SingleEventLiveData<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SingleEventObserver<T> { t ->
            // Deliver only the first time after a new value was set
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }


    companion object {
        /**
         * Equality and hash follow the wrapped function, so two wrappers around one function
         * compare equal.
         */
        class SingleEventObserver<T>(
            private val function: Function1<T, Unit>
        ) : Observer<T>, FunctionAdapter {

            override fun getFunctionDelegate(): Function<*> = function

            override fun hashCode(): Int = function.hashCode()

            override fun onChanged(argument: T) = function.invoke(argument)

            override fun equals(other: Any?): Boolean {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }

                return false
            }

        }
    }
}
