/*
 * Provides lazy ViewModel delegates for fragments. activityViewModels scopes the model to the
 * hosting activity's store, and viewModels scopes it to a chosen ViewModelStoreOwner that defaults
 * to the fragment. Both build producer lambdas and pass them through viewModel to
 * createViewModelLazy, so nothing is resolved until the Lazy is first read. Producers that call
 * requireActivity throw if that read happens while the fragment is not attached.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@MainThread
public fun <VM : ViewModel> Fragment.viewModel(
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(
    viewModelClass, storeProducer, extrasProducer, factoryProducer
)

@MainThread
public fun Fragment.requireActivity_ViewModelStore(): ViewModelStore =
        requireActivity().viewModelStore

/**
 * A non-null result from the caller's extras producer wins; the activity's default extras apply
 * only when the producer is absent or returns null.
 */
@MainThread
public fun Fragment.requireActivity_ViewModelCreationExtras(extrasProducer: (() -> CreationExtras?)?): CreationExtras =
        extrasProducer?.invoke()
                ?: requireActivity().defaultViewModelCreationExtras

@MainThread
public fun Fragment.requireActivity_viewModelFactory(): ViewModelProvider.Factory =
        requireActivity().defaultViewModelProviderFactory

@MainThread
public inline fun <reified VM : ViewModel> Fragment.activityViewModels(
        noinline extrasProducer: (() -> CreationExtras?)? = null,
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // When no factory producer is given, the activity's default factory is used.
    return viewModel(
        VM::class, { requireActivity_ViewModelStore() }, {
            requireActivity_ViewModelCreationExtras(extrasProducer)
        }, factoryProducer ?: {
            requireActivity_viewModelFactory()
        }
    )
}

@MainThread
public inline fun <reified VM : ViewModel> Fragment.viewModels(
        noinline ownerProducer: () -> ViewModelStoreOwner = { this },
        noinline extrasProducer: (() -> CreationExtras?)? = null,
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Resolved on first use by any lambda below, so ownerProducer runs at most once.
    val owner by lazy { ownerProducer() }

    val viewModelStoreOf = { owner.viewModelStore }

    // Extras fall back from the caller's producer to the owner's defaults, then to
    // CreationExtras.Empty.
    val creationExtras = {
        extrasProducer?.invoke()
                ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }

    return viewModel(
        VM::class, viewModelStoreOf, creationExtras, factoryProducer ?: {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
        }
    )
}
