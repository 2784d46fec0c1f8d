/*
 * One option that pairs a carrier type with a carrier name and has no JSON key annotations.
 */
package galdenia.mtel.loyalty.model.carrier.guide

data class SubmitAnswerOptions(
    val carrierType: String,
    val carrierName: String,
)
