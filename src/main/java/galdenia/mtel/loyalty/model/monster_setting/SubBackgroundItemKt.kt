/*
 * Maps a SubBackgroundItem to a PreviewBackground, passing lottie only when hasLottie is true.
 */
@file:JvmName("SubBackgroundItemKt")

package galdenia.mtel.loyalty.model.monster_setting

fun SubBackgroundItem.toPreviewBackground(): PreviewBackground {
    // Arguments are positional, so their order must match PreviewBackground's constructor.
    return PreviewBackground(
        id,
        hasLottie,
        image,
        if (hasLottie) lottie else "",
        isOwned,
        isUsing,
        isSelected,
        coinPrice,
        ntPrice,
        transfer
    )
}
