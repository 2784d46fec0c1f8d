/*
 * Implements two callback interfaces over one untyped target, and each method casts the target to
 * the type it needs. a() toggles the in-process fragment's broadcast button from a Boolean result.
 * apply() builds a delayed future from the target's fields only when the result is true.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.view.View
import androidx.camera.core.impl.utils.executor.SequentialExecutor
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.TimeUnit

class ToggleCallback constructor(
    private val target: Any,
) : d.a_2, b0.a_2 {

    override fun a(data: Any?) {
        val fragment = target as CarrierApplyInProcessFragment
        val result = data as Boolean?

        result?.let {
            // A null result changes nothing; false marks the permission as asked and shows the
            // button, while true hides it.
            fragment.permissionAsked = !result
            fragment.binding.btnOpenBroadcast.visibility =
                if (!result) View.VISIBLE else View.GONE
        }
    }

    override fun apply(data: Any?): ge.b_2 {
        val task = target as q.n0_2.d_2
        val requestResult = data as Boolean?

        return if (requestResult == true) {
            task.run {
                val delayNanos = g
                val scheduler = c
                val control = d
                val callback = c0.c_2()
                // The conversion truncates, so 1_500_000 ns becomes 1 ms.
                val delayMillis = TimeUnit.NANOSECONDS.toMillis(delayNanos)
                val listener = q.n0_2.f_2(callback)
                control.k(listener)
                val removal = q.k0_2(control, listener)
                val sequentialExecutor: SequentialExecutor = control.c
                val future: CallbackToFutureAdapter.c_2 = listener.b
                future.b.g(removal, sequentialExecutor)

                CallbackToFutureAdapter.a(
                    b0.h_2(
                        future,
                        scheduler,
                        delayMillis
                    )
                )
            }
        } else {
            b0.q_2.c_2.b
        }
    }
}
