/*
 * Holds two unrelated helpers: a static bridge to the host activity's view-model factory, and a
 * Firebase component factory that supplies a scheduled executor. The factory creates no executor
 * itself. It looks up the executor the container holds under the Background qualifier, so it
 * resolves only where that qualified component is registered.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.ScheduledExecutorService

// The host activity's view model factory; `expression` names the value in the null-check message.
fun Fragment.defaultViewModelFactory(expression: String): ViewModelProvider.Factory {
    // requireActivity throws while the fragment is detached, so this only works on an attached
    // fragment.
    return (
        this.requireActivity()
            .defaultViewModelProviderFactory
        ) ?: throw NullPointerException("$expression must not be null")
}

class ExecutorComponentProvider : ComponentFactory<ScheduledExecutorService> {
    companion object {
        fun defaultViewModelFactory(fragment: Fragment, expression: String) = fragment.defaultViewModelFactory(expression)
    }

    override fun create(container: ComponentContainer): ScheduledExecutorService {
        return container.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java))
    }
}
