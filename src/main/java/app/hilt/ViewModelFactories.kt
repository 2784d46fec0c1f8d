package app.hilt

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.inject.HiltViewModelFactory

object ViewModelFactories {
    @JvmStatic
    fun create(context: FragmentActivity, delegateFactory: ViewModelProvider.Factory): HiltViewModelFactory {
        // Walks down the ContextWrapper chain through baseContext and uses the first ComponentActivity it finds.
        var ct: Context = context
        while (ct is ContextWrapper) {
            if (ct is ComponentActivity) {
                return HiltViewModelFactory.createInternal(
                    ct, delegateFactory
                )
            }
            ct = ct.baseContext
        }
        // Reached when the chain ends without a ComponentActivity; the message names the innermost context.
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory " +
                    "but instead found: $ct"
        )
    }
}
