/*
 * Models a per-campaign outcome, either a Success carrying an AppealStatus or an UnexpectedError
 * carrying the caught Exception.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel

import galdenia.mtel.loyalty.model.niq_barcode.AppealStatus

sealed class CampaignResult {
    /**
     * Both variants carry this id, so any result can be matched to its campaign.
     */
    abstract val productCampaignId: Int

    data class Success(
        override val productCampaignId: Int,
        val status: AppealStatus
    ) : CampaignResult()

    data class UnexpectedError(
        override val productCampaignId: Int,
        val e: Exception
    ) : CampaignResult()
}
