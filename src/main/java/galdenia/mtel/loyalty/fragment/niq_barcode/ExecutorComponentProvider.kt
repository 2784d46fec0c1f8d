package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.concurrent.ScheduledExecutorService
import qe.e_2
import qe.w_2

// The host activity's view model factory; `expression` names the value in the null-check message.
fun Fragment.defaultViewModelFactory(expression: String): ViewModelProvider.Factory {
    return (
        this.requireActivity()
            .defaultViewModelProviderFactory
        ) ?: throw NullPointerException("$expression must not be null")
}

/**
 * Returns ExecutorsRegistrar.a; the cast throws ClassCastException if that value is not a
 * ScheduledExecutorService.
 */
class ExecutorComponentProvider : e_2 {
    override fun d(container: w_2): ScheduledExecutorService {
        return ExecutorsRegistrar.a.get() as ScheduledExecutorService
    }
}
