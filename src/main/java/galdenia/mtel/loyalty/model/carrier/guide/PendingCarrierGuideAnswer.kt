/*
 * Holds answer options in separate payment and membership lists, one per CarrierGuideItemType.
 */
package galdenia.mtel.loyalty.model.carrier.guide

data class PendingCarrierGuideAnswer(
    val paymentOptions: List<SubmitAnswerOptions>,
    val membershipOptions: List<SubmitAnswerOptions>,
)
