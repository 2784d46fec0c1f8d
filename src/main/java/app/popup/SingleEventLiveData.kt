package app.popup

import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.v_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Each value set is delivered once, to whichever observer sees it first; later deliveries of the
 * same value are skipped.
 */
class SingleEventLiveData<T> : d0_2<T>() {

    private val pending = AtomicBoolean(false)

    override fun e(owner: v_2, observer: e0_2<in T>) {
        super.e(owner, SingleEventObserver<T> { t ->
            // Deliver only the first time after a new value was set
            if (pending.compareAndSet(true, false)) {
                observer.a(t)
            }
        })
    }

    override fun l(value: T) {
        // pending is raised before dispatch so the wrapped observer sees it as set.
        pending.set(true)
        super.l(value)
    }


    companion object {
        class SingleEventObserver<T>(
            private val function: Function1<T, Unit>
        ) : e0_2<T>, FunctionAdapter {

            override fun getFunctionDelegate(): Function<*> = function

            override fun hashCode(): Int = function.hashCode()

            override fun a(argument: T) = function.invoke(argument)

            /**
             * Equality follows the wrapped function, so two wrappers of the same lambda compare
             * equal.
             */
            override fun equals(other: Any?): Boolean {
                if (other is e0_2<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }

                return false
            }

        }
    }
}
