package galdenia.mtel.loyalty.widgets.dialog

/**
 * The scan tutorial's name for the paged Lottie description dialog.
 */
typealias DescriptionLottieDialog = DescriptionDialog
