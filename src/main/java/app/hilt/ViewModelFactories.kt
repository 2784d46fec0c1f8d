package app.hilt

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.k_2
import androidx.fragment.app.s_2
import androidx.lifecycle.z0_2
import app.inject.b_2

object ViewModelFactories {
    @JvmStatic
    fun create(context: s_2, delegateFactory: z0_2.c_2): b_2 {
        // Walks down the ContextWrapper chain through baseContext and uses the first k_2 it finds.
        var ct: Context = context
        while (ct is ContextWrapper) {
            if (ct is k_2) {
                return b_2.d(
                    ct, delegateFactory
                )
            }
            ct = ct.baseContext
        }
        // Reached when the chain ends without a k_2; the message names the innermost context.
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory " +
                    "but instead found: $ct"
        )
    }
}
