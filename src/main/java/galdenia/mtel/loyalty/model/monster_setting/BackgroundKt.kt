/*
 * Maps a Background to a PreviewBackground, passing an empty lottie string whenever hasLottie is
 * false so the preview gets no animation path.
 */
@file:JvmName("BackgroundKt")

package galdenia.mtel.loyalty.model.monster_setting

fun Background.toPreviewBackground(): PreviewBackground =
    PreviewBackground(
        this.id,
        this.hasLottie,
        this.image,
        if (this.hasLottie) this.lottie else "",
        this.isOwned,
        this.isUsing,
        this.isSelected,
        this.coinPrice,
        this.ntPrice,
        this.transfer
    )
