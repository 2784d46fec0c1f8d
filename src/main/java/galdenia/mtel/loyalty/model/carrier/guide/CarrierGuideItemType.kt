/*
 * The two kinds of carrier guide entry: payment and membership.
 */
package galdenia.mtel.loyalty.model.carrier.guide

enum class CarrierGuideItemType {
    PAYMENT,
    MEMBERSHIP
}
