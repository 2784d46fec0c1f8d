package galdenia.mtel.loyalty.widgets.dialog

/**
 * The notice list's name for the paged Lottie description dialog.
 */
typealias LottieDescriptionDialog = DescriptionDialog
