package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.WebActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.openHome
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.shown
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home shows the member's broadcast banner, special event and today's invoices; the event opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeBannerEventTest {

    @Test
    fun homeShowsTheMembersBannerSpecialEventAndTodaysInvoices() {
        Member.signIn("0912000340")
        val home = openHome()
        assertEquals("雙倍金幣週：餵發票金幣加倍", Screens.waitFor { shown(R.id.mBroadcast_tv) })
        assertEquals("雙倍金幣週開跑囉", Screens.waitFor { shown(R.id.bubble_layout_text_view) })
        // The bubble's close picture shows, and a finger on it closes the bubble.
        val close = home.findViewById<View>(R.id.bubble_home_act_first).findViewById<ImageView>(R.id.bubble_layout_image)
        assertTrue("the bubble's close shows its picture on the screen", Screens.onScreen(close) && close.width > 0 && close.height > 0 && close.drawable != null)
        Screens.touch(close)
        assertTrue("a finger on it closes the bubble", Screens.waitFor(3_000) { (shown(R.id.bubble_layout_text_view) == null).takeIf { it } } == true)
        // The event's slot shows its image (none served: the default one).
        assertNotNull(Screens.waitFor { (home.findViewById<ViewGroup>(R.id.ll_home_act_first).getChildAt(0) as ImageView).takeIf { it.isShown }?.drawable })
        // Fed today already: the feed icon opens today's invoices, with the carrier-bonus banner.
        Screens.tap(Screens.waitFor { home.findViewById<View>(R.id.iv_not_feedable).takeIf { it.hasOnClickListeners() } })
        assertNotNull(Screens.waitFor { Screens.withText("今日已自動餵食 1 張發票") })
        assertNotNull(Screens.withText("鮪魚飯糰"))
        assertNotNull(Screens.withText("載具發票抽好禮"))
        // A finger on the banner's picture opens its page (C11: AnyActivity 97) and closes the dialog.
        Screens.touch(Screens.roots().firstNotNullOf { it.findViewById<View>(R.id.banner_ad_image) })
        val banner = Screens.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(AnyActivity::class.java.name, banner?.component?.className)
        assertEquals(97, banner?.getParcelableExtra<TransferParentClass>("parcelKey")?.pageType)
        assertNull("the dialog closes", Screens.withText("載具發票抽好禮"))
        // The special event opens its page (A02: the web page of its URL) and is marked read.
        Screens.tap(home.findViewById(R.id.ll_home_act_first))
        val page = generateSequence { shadowOf(home).nextStartedActivity }.last()
        assertEquals(WebActivity::class.java.name, page.component?.className)
        assertEquals("https://www.example.com/loyalty/events/double-coin", page.getStringExtra("url"))
        assertNotNull(Screens.waitFor { Backend.log.firstOrNull { it.contains("markSpecialEventRead -> 2000") } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
