package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// The host activity's creation extras; `expression` names the value in the null-check message.
fun Fragment.defaultCreationExtras(expression: String): CreationExtras {
    // requireActivity throws IllegalStateException when the fragment is detached, before the null
    // check runs.
    return (
        this.requireActivity()
            .defaultViewModelCreationExtras
        ) ?: throw NullPointerException("$expression must not be null")
}

// Reached from the view-model factories as FragmentExtensionsKt.defaultCreationExtras(fragment, ...).
object FragmentExtensionsKt {
    fun defaultCreationExtras(fragment: Fragment, expression: String): CreationExtras =
        fragment.defaultCreationExtras(expression)
}
