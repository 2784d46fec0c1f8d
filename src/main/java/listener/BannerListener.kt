package listener

/** The store's banner helper that a Banner hands its indicator sizing to, and tells once its banners are set up. */
interface BannerListener : OnBannerCompleteListener
