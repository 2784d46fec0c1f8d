/*
 * Runs one of two actions chosen by kind. receiver and argument are cast to that action's types,
 * so a mismatched pair throws ClassCastException. Kind 0 opens a private preferences file on the
 * SkipClickListener2 only when it has none and a context is given; every other kind calls a() on
 * the transition info.
 */
package app.runnables

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.h_2
import java.util.Objects

class InitTask(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val target = receiver as SkipClickListener2
                val context = argument as Context?
                if (target.sharedPreferences == null && context != null) {
                    target.sharedPreferences =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }

            else -> {
                val transitionInfo = receiver as h_2.c_2
                val operation = argument as SpecialEffectsController.Operation
                transitionInfo.a()
                if (FragmentManager.H(2)) {
                    Objects.toString(operation)
                }
            }
        }
    }
}
