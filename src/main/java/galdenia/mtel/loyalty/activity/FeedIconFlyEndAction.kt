package galdenia.mtel.loyalty.activity

/** End of the feed icon's fly-in animation: the icon is hidden again. */
class FeedIconFlyEndAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.setFeedIconVisible(false)
    }
}
