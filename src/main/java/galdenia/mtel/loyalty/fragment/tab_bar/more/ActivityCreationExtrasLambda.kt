/*
 * Supplies view-model creation extras for a fragment, preferring a given producer and otherwise
 * the hosting activity's defaults, which needs the fragment attached.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
