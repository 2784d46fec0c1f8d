package listener

/** Marks the store's banner helper that a Banner hands its indicator sizing to. */
interface BannerListener
