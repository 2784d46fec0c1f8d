package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.FcmDestinationFactory
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config

/**
 * The seed member's EC cards (D71, AnyActivity 94, as the More tab's 福利卡 routes it): the
 * 我的卡片 tab lists the effective card only, and a tap on it opens its NFT detail (D70, AnyActivity 92), which shows the card's benefits and its note, readable on its row;
 * its second tab lists the card's two news items across the page, and the left tab's 可使用 still reads on the white page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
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
        // The card's first note (卡片不得轉讓) lies on the light grey (#f0f0f0) row and reads on it.
        val note = Screens.waitFor { frames(); Screens.withText("卡片不得轉讓") } as TextView
        assertTrue("the note (#${Integer.toHexString(note.currentTextColor)}) reads on its #f0f0f0 row",
            shadowOf(note.background).createdFromResId == R.drawable.rect_fill_f0f0f0_radius_3 &&
                ColorUtils.calculateContrast(note.currentTextColor, 0xFFF0F0F0.toInt()) >= 3.0)

        // A finger on the second tab shows the card's news: two rows across the page, with their words.
        val tabs = Screens.roots().firstNotNullOf { it.findViewById<android.view.View>(R.id.card_tab_bar) }
        fun tab(name: String) = Screens.find(tabs) { it is TextView && it.text.toString() == name } as TextView
        Screens.touch(tab("已失效").parent as android.view.View)
        val news = Screens.waitFor { frames(); Screens.roots().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.recycler_view_news)?.takeIf { l -> l.isShown } } }!!
        val rows = Screens.waitFor(3_000) { frames(); (0 until news.childCount).map { news.getChildAt(it) }.filter { it.width > 0 && it.height > 0 }.takeIf { it.size == 2 } }
        assertEquals("the news tab shows both items across the page (list ${news.width}x${news.height})",
            "[每月 1 日會員日加碼 / 2026/12/01 / 黃金卡會員日, 持卡會員抽獎機會加倍 / 2026/11/15 / 黃金卡專屬抽獎] true",
            "${rows?.map { Screens.texts(it).joinToString(" / ") }} ${news.width > 0 && news.width == (news.parent as android.view.View).width}")
        val available = tab("可使用")
        assertTrue("the unselected 可使用 (#${Integer.toHexString(available.currentTextColor)}) reads on the white page",
            ColorUtils.calculateContrast(available.currentTextColor, Color.WHITE) >= 4.5)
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
