/*
 * One carrier tip row: name and icon resources, odds boost percent, invoice count, and the URL
 * opened on tap.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CarrierGuideResultItem(
    val id: Int,
    @StringRes val nameResId: Int,
    @DrawableRes val iconResId: Int,
    val oddsBoostPercent: Float,
    /**
     * 發票數量
     */
    val invCount: Int,
    val clickUrl: String,
)
