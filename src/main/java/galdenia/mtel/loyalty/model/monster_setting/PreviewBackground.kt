/*
 * Holds one background option for preview: image or lottie, ownership, use and selection flags,
 * prices and transfer details.
 */
package galdenia.mtel.loyalty.model.monster_setting

data class PreviewBackground(
    val id: Int,
    val hasLottie: Boolean,
    var image: String,
    val lottie: String,
    val isOwned: Boolean,
    val isUsing: Boolean,
    val isSelected:Boolean,

    val coinPrice: Int,
    val ntdPrice: Int,
    val transfer: BackgroundTransfer
)
