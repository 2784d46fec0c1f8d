/*
 * Handles the upload response on the scan step. A non-null result clears the campaign id, barcode
 * and photo held in the view model and navigates to the result screen. A null result changes
 * nothing.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.navigation.fragment.findNavController
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.model.niq_barcode.UploadImageAndBarcode

class UploadResultHandler(
    private val viewModel: NIQBarcodeViewModel,
    private val fragment: NIQScanStepFragment
) : (UploadImageAndBarcode?) -> Unit {
    override fun invoke(result: UploadImageAndBarcode?) {
        if (result != null) {
            // All three values are cleared before navigating, so none of the submitted state
            // remains in the view model afterward.
            viewModel.productCampaignId = -1
            viewModel.barcodeValue = ""
            viewModel.productBitmap = null
            fragment.findNavController().navigate(R.id.action_NIQScan_to_NIQResult, null, null)
        }
    }
}
