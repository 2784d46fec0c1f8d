package galdenia.mtel.loyalty.fragment.tab_bar

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import galdenia.mtel.loyalty.fragment.niq_barcode.defaultCreationExtras

// Uses the given extras, falling back to the activity's default creation extras.
internal class CreationExtrasProvider1(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A supplied producer always wins; the activity's default extras are read only when no
     * producer was given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.defaultCreationExtras("requireActivity().defaultViewModelCreationExtras")

}
