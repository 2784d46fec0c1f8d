package galdenia.mtel.loyalty.fragment.tab_bar.mission

import android.content.Intent
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Job 33: the mission records (page E07, AnyActivity type 30) list the member's completed missions from the
 * backend; a coin record shows the member's coins, and "查看金幣" goes on to the Store with them. The coin back
 * page lists an invoice act's months with the coins each gave back.
 */
@RunWith(RobolectricTestRunner::class)
class MissionRecordTest {


    @Test
    fun recordsListAndLeadToCoins() {
        Member.signIn("0912000024")
        val app = RuntimeEnvironment.getApplication()
        // E07's page type (TransferParentClass), as NotificationRouter opens it.
        val page = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 30)).setup().get()
        assertNotNull("the record shows", Screens.waitFor { Screens.withText("門市打卡拿好禮") })
        assertNotNull("with what it gave", Screens.withText("獲得 10 枚怪獸幣"))

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // a device has been up a while: the button's double-tap guard lets it through
        Screens.waitFor { page.findViewById<View>(R.id.bt_go) }!!.performClick()
        assertNotNull("the coins dialog shows the member's coins", Screens.waitFor { Screens.withText("目前擁有 150 枚怪獸幣") })
        Screens.withText("查看金幣")!!.performClick()
        assertNotNull("the Store opens", Screens.waitFor { Screens.withText("超商 50 元購物金") })
    }

    /** The coin back of invoice act 701 (AnyActivity type 42): last month's invoices from its sellers give 5% back, paid. */
    @Test
    fun coinBackListsTheMonthPaid() {
        Member.signIn("0912000030")
        val app = RuntimeEnvironment.getApplication()
        val parcel = TransferParentClass(fcm = FcmDestination().apply { setAct_id(701) }, pageType = 42)
        Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("parcelKey", parcel)).setup()
        assertNotNull("the act shows", Screens.waitFor { Screens.withText("怪獸咖啡消費集點") })
        assertNotNull("with the coins paid back", Screens.withText("100"))
        assertNotNull("for November, paid in December", Screens.withText("回饋已於2026/12/01自動發放"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
