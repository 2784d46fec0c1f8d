package galdenia.mtel.loyalty.utils

/**
 * Image URL paired with an imgBaseOn string; this is the model that ResizableImageUrlLoader loads.
 */
data class ResizableImageUrl(val url: String, val imgBaseOn: String)
