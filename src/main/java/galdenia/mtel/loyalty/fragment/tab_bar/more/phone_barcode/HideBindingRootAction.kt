package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.view.View
import app.databinding.CarrierGuideInfoBinding
import galdenia.mtel.loyalty.method.api.AppPrefs

class HideBindingRootAction(
    private val fragment: PhoneBarcode3Fragment,
    private val binding: CarrierGuideInfoBinding
) : () -> Unit {
    override fun invoke() {
        AppPrefs.markCarrierGuideCompleted(fragment.context)
        // The guide is marked completed before the view is hidden.
        binding.root.setVisibility(View.GONE)
    }
}
