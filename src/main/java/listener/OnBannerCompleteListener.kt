package listener

/** Told by a Banner slider once its banners are set up. */
fun interface OnBannerCompleteListener {
    fun onBannerComplete()
}
