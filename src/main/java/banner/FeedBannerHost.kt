package banner

/**
 * A screen showing a row of feed banners with one selected item; WinningStatusAndLoadingHandler
 * moves the selection and has the old and new items redrawn.
 */
interface FeedBannerHost {
    var selectedIndex: Int

    fun refreshItem(index: Int)
}
