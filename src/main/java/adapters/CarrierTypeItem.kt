/*
 * One carrier type row; content defaults to empty and hasFlag to true.
 */
package adapters

import androidx.annotation.DrawableRes

data class CarrierTypeItem(
    @DrawableRes
    val iconId: Int,
    val name: String,
    val content: String = "",
    val type: String,
    val hasFlag: Boolean = true,
)
