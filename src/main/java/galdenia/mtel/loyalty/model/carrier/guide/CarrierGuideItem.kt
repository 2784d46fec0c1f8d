/*
 * Model for one carrier guide entry, tagged by CarrierGuideItemType as payment or membership, with
 * isSelected false unless set.
 */
package galdenia.mtel.loyalty.model.carrier.guide

data class CarrierGuideItem(
    val id: Int,
    val type: CarrierGuideItemType,
    val carrierType: String,
    val nameResId: Int,
    val iconResId: Int,
    val oddsBoostPercent: Float,
    val invCount: Int,
    val clickUrl: String,
    val isSelected: Boolean = false,
)
