package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card

import android.content.Intent
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.FcmDestinationFactory
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 54: the seed member's EC cards (D71, AnyActivity 94, as the More tab's 福利卡 routes it): the
 * 我的卡片 tab lists the effective card only, and a tap on it opens its NFT detail (D70, AnyActivity 92), which shows the card's benefits.
 */
@RunWith(RobolectricTestRunner::class)
class EcCardTest {

    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    /** The page NotificationRouter opens for a transfer (its intent extras: the transfer under "parcelKey"). */
    private fun open(transfer: TransferParentClass) = Robolectric.buildActivity(AnyActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("parcelKey", transfer)).setup().get()

    /** A finger's tap at the middle of view, a second after it shows (a user reads before tapping). */
    @Test
    fun ecCardsListTheMembersCardAndItsBenefits() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        open(TransferParentClass(fcm = FcmDestinationFactory.create("D71")).apply {
            setChildClassBundleInfo(app)
            childClass = PageNoChildClass.ECListPageD71(true)
        })
        // The page opens on 熱賣中; a finger on the 我的卡片 tab shows the member's cards.
        Screens.touch(Screens.waitFor { frames(); Screens.withText("我的卡片") }!!)
        frames()
        assertNull("no 目前沒有資料 before the cards' answer", Screens.withText("目前沒有資料"))
        val card = Screens.waitFor { frames(); Screens.withText("怪獸黃金卡") }
        println("card list screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the effective card is listed", card)
        assertNull("the expired card is not among the effective ones", Screens.withText("週年紀念卡"))

        // A finger on the card opens its NFT detail (D70, AnyActivity 92).
        Screens.touch(card!!.parent as android.view.View)
        val detail = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor(5_000) { frames(); shadowOf(app).nextStartedActivity }).setup().get()
        val benefit = Screens.waitFor { frames(); Screens.withText("每月抽獎加倍") }
        println("card detail screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the card's benefits are shown", benefit)
        // The detail's only toolbar shows its close, and a finger on it closes the detail.
        Screens.touchNavigation(detail.window.decorView, R.id.toolbar, R.drawable.ic_close)
        assertTrue("a finger on the close closes the detail", Screens.waitFor(3_000) { detail.isFinishing.takeIf { it } } == true)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
