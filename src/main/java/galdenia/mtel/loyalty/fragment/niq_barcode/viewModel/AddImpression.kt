/*
 * Reports an impression for the given campaign ids to the repository, discarding any Exception it
 * throws.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel

suspend fun NIQBarcodeViewModel.addImpression(
    productCampaignIdList : List<Int>,
    type : String
) {
    try {
        repository.addImpression(type,productCampaignIdList)
    } catch (ignored: Exception) { ignored.message }
}
