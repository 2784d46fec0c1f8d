package galdenia.mtel.loyalty.activity

import android.view.View

/** The floating feed icon leads to the home tab, where invoices are fed to the monster. */
class FeedIconClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.navigateToTab(2)
    }
}
