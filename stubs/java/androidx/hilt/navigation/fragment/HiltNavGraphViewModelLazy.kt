// Stand-in for androidx.hilt:hilt-navigation-fragment (not served here): hiltNavGraphViewModels, a view model
// scoped to a navigation graph's back-stack entry and made by the fragment's Hilt view-model factory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        // the Hilt factory of this @AndroidEntryPoint fragment (its default one), with the entry's creation extras
        { defaultViewModelProviderFactory }
    )
}
