package callback

import galdenia.mtel.loyalty.fragment.tab_bar.explore.FirebaseItemByPageNo as PageItem
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination

/** What a message row of a message-centre channel reports to its screen. */
interface ActionCallback {
    fun onDestinationClick(destination: FcmDestination)
    fun onLinkClick(url: String?)
    fun onRetry()
    fun onInvalidAction()
    fun onItemShown(position: Int, msgId: Long)
    fun onCtaExposed(messageId: Long, contentType: String)
    fun onOpenStore()
    fun onCtaClick(messageId: Long, contentType: String, item: PageItem?)
    fun onSpecialPage(actId: Int, messageId: Long)
}
