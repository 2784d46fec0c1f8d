package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.graphics.Rect
import android.os.Looper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.EditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The phone-barcode page (type 52, from the More tab's carrier card) shows the member's barcode and the cards joined to the carrier; a card is
 * renamed, a new card of the type picked in the card-type list is bound (page 25) and listed; the page's refresh, portal and
 * carrier-guide links and a card's detail icon each show and do their jobs; and the carrier is released.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PhoneBarcodePageTest {

    /** The page's calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    private fun dialogView(id: Int): View? = Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    @Test
    fun showsBarcodeAndCardsRenamesBindsAndReleases() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001") // the seed's member with carrier /ABC1234
        val page = openPage52()
        assertNotNull(Screens.waitFor { Screens.withText("通勤悠遊卡") })
        // online, the offline love-code card (目前為離線模式) stays hidden
        assertNull("目前為離線模式 shows online", Screens.find(page.get().window.decorView) { it is TextView && it.text.toString() == app.getString(R.string.err_offline) && it.isShown })
        val number = page.get().findViewById<TextView>(R.id.dialog_barcode_itv_barcode_number)
        assertEquals("/ABC1234", number.text.toString())
        // the member's verify code is in order (status 0): the verify-code hint is hidden, and its buttons with it
        Screens.waitFor { page.get().findViewById<View>(R.id.cl_verify_code_hint).takeIf { it.visibility == View.GONE } }!!
        assertFalse("the hidden hint's buttons show", listOf(R.id.dialog_barcode_iv_show_instructions, R.id.dialog_barcode_iv_update_barcode,
            R.id.dialog_barcode_iv_verify_code_hint_close).any { page.get().findViewById<View>(it).isShown })
        // the cashier scans the barcode: the whole of it lies on the phone's screen
        val barcode = Screens.waitFor { page.get().findViewById<android.widget.ImageView>(R.id.dialog_barcode_iv_barcode).takeIf { it.drawable != null } }!!
        val rect = Rect()
        val shown = barcode.getGlobalVisibleRect(rect)
        assertTrue("barcode at $rect", shown && rect.height() == barcode.height && rect.bottom <= barcode.rootView.height)
        // the box shown with the barcode says what ticking it does (ScreenLightSwitchListener)
        val light = page.get().findViewById<TextView>(R.id.cb_screen_light_switch)
        assertTrue("the brightness box reads '${light.text}'", Screens.onScreen(light) && light.text.toString() == "調高螢幕亮度")
        Screens.tap(number) // copies the number
        assertNotNull(Screens.withText(app.getString(R.string.copied)))

        Screens.withText("通勤悠遊卡")!!.performClick()
        (Screens.waitFor { dialogView(R.id.name_input) } as EditText).setText("上班用悠遊卡")
        dialogView(R.id.cancel)!!.performClick()
        assertNotNull(Screens.waitFor { Screens.withText("上班用悠遊卡") })

        // 新增載具卡片 lists the card types; its row 悠遊卡 opens the add-card page (25) with its type, 1K0001.
        Screens.tap(Screens.withText(app.getString(R.string.carrier_card_add)))
        val types = Screens.waitFor { dialogView(R.id.rvCarrierType) }!!
        val portal = "請至財政部電子發票整合服務平台歸戶" // the rows that open the government portal say so
        // the first rows the screen shows, each but EE flagged 推薦 by the first commit's list
        assertEquals(listOf("會員卡", portal, "推薦", "信用卡", portal, "推薦", "悠遊卡", "推薦"),
            Screens.waitFor { Screens.texts(types).takeIf { it.size >= 8 } }!!.take(8))
        Screens.tap(Screens.waitFor { Screens.find(types) { it is TextView && it.text.toString() == "悠遊卡" } })
        val addIntent = Screens.waitFor { shadowOf(page.get()).nextStartedActivity }!!
        assertEquals("1K0001", addIntent.getStringExtra("carrier_type"))
        page.pause()
        val add = Robolectric.buildActivity(AnyActivity::class.java, addIntent).setup()
        assertEquals("悠遊卡卡號或驗證碼有誤？點此查看", add.get().findViewById<TextView>(R.id.tvAddNewCardNotice).text.toString())
        add.get().findViewById<EditText>(R.id.et_card_number).setText("8800112233")
        add.get().findViewById<EditText>(R.id.et_verify_code).setText("1234")
        add.get().findViewById<EditText>(R.id.et_carrier_name).setText("我的悠遊卡")
        add.get().findViewById<View>(R.id.button).performClick()
        Screens.waitFor { add.get().isFinishing.takeIf { it } }!!
        add.pause().stop().destroy()
        page.resume()
        assertNotNull(Screens.waitFor { Screens.withText("我的悠遊卡") })
        assertNotNull(Screens.withText("上班用悠遊卡"))
        assertNotNull(Screens.containing("最後更新：")) // the cards' update time
        // 3 s after the refresh's barcode the page collapses its notice (DelayedViewAction): it stays up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(page.get().isFinishing)

        // 捐贈 (the member has cards) opens the donate picker and reloads the cards; its 捐贈發票 lists the love
        // codes, and the one picked is the barcode the cashier scans, its name in the picker
        val donate = page.get().findViewById<TextView>(R.id.dialog_barcode_itv_donate)
        assertEquals(app.getString(R.string.donate), donate.text.toString())
        assertNotNull(Screens.waitFor { donate.takeIf { Screens.onScreen(it) } })
        val loads = Backend.log.count { it.startsWith("POST /v2/invoice/memberCarrierCardsV2 -> 2000") }
        Screens.tap(donate)
        assertNotNull(Screens.waitFor { page.get().findViewById<View>(R.id.layout_select_donate_card).takeIf { Screens.onScreen(it) } })
        assertNotNull(Screens.waitFor { (Backend.log.count { it.startsWith("POST /v2/invoice/memberCarrierCardsV2 -> 2000") } > loads).takeIf { it } })
        Screens.tap(Screens.withText(app.getString(R.string.love_code_title)).takeIf { Screens.onScreen(it!!) })
        Screens.tap(Screens.waitFor { Screens.withText("家扶基金會") })
        assertEquals("家扶基金會", Screens.waitFor { page.get().findViewById<TextView>(R.id.dialog_barcode_tv_donate_name).takeIf { it.isShown } }!!.text)
        Screens.tap(donate) // closes the picker
        assertFalse(page.get().findViewById<View>(R.id.layout_select_donate_card).isShown)

        // the page's own links, each as a finger finds it (scrolled to, on screen, its word or picture), do what their listeners do
        fun reached(v: View): Boolean {
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            return Screens.onScreen(v) && v.width > 0 && v.height > 0
        }
        fun touched(v: View, done: () -> Boolean): Boolean = reached(v) && run { Screens.touch(v); Screens.waitFor(3_000) { done().takeIf { it } } == true }
        val refresh = page.get().findViewById<TextView>(R.id.tv_phone_barcode) // tvRefresh: refreshData asks for the barcode again
        val asked = Backend.log.count { it.startsWith("POST /v2/member/getMemberCarrierCardNo -> 2000") }
        assertTrue("重新整理 (tv_phone_barcode, ${refresh.width}x${refresh.height}) reads '${refresh.text}' and asks for the barcode again",
            refresh.text.toString() == app.getString(R.string.reload) &&
                touched(refresh) { Backend.log.count { it.startsWith("POST /v2/member/getMemberCarrierCardNo -> 2000") } > asked })
        val link = page.get().findViewById<ViewGroup>(R.id.cl_money_transfer_entry) // clPhoneBarcodeLink: the e-invoice portal
        assertTrue("cl_money_transfer_entry (${link.width}x${link.height}) reads ${Screens.texts(link)} and opens the portal",
            Screens.texts(link) == listOf(app.getString(R.string.inv_winning_tutorial_two_version_desc)) && touched(link) {
                shadowOf(page.get()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString == "https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main" })
        val guide = page.get().findViewById<ViewGroup>(R.id.cl_carrier_faq) // clCarrierGuideEntry: the carrier guide
        assertTrue("cl_carrier_faq (${guide.width}x${guide.height}) reads ${Screens.texts(guide)} and opens the carrier guide",
            Screens.texts(guide) == listOf(app.getString(R.string.carrier_guide)) && touched(guide) {
                shadowOf(page.get()).nextStartedActivity?.component?.className == CarrierGuideActivity::class.java.name })
        val info = (Screens.withText("我的悠遊卡")!!.parent as View).findViewById<ImageView>(R.id.carrier_card_info_icon) // the card's detail, D11
        assertTrue("the card row's info icon (${info.width}x${info.height}, picture ${info.drawable}) opens the card's page D11", info.drawable != null && touched(info) {
            shadowOf(page.get()).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name && it.getStringExtra("page") == "D11" }
                ?.getStringExtra("carrier_card_info")?.contains("我的悠遊卡") == true })

        page.get().findViewById<View>(R.id.back_button).performClick()
        Screens.waitFor { dialogView(R.id.fl_phone_barcode_dialog_confirm) }!!.performClick()
        Screens.waitFor { Screens.withText(app.getString(R.string.common_confirm_text)) }!!.performClick()
        Screens.waitFor { Screens.withText("手機條碼已解除綁定") }!!
        Screens.tap(Screens.withText("確定"))
        assertTrue(page.get().isFinishing)
        assertEquals("", AppPrefs.getPhoneBarcode(app))
        assertNotNull(Backend.log.lastOrNull { it.startsWith("POST /v2/invoice/carrierRelease -> 2000") })
    }

    /** A member whose verify code was changed at the government (status 1) touches the hint's update: the carrier login opens, the phone filled and locked; once it has taken the member's new verify code, page 52 opened again shows the barcode without 手機條碼驗證碼已更新. */
    @Test
    fun theVerifyCodeUpdateOpensTheLockedLoginAndTheHintGoesOnceTheNewCodeIsTaken() {
        Member.signIn("0912000234") // carrier /U23DDDD, its verify code changed at the government (status 1)
        val page = openPage52().get()
        assertEquals("手機條碼驗證碼已更新", Screens.waitFor { page.findViewById<TextView>(R.id.tv_verify_code_hint_msg).takeIf { it.isShown } }!!.text.toString())
        Screens.touch(Screens.waitFor { page.findViewById<View>(R.id.dialog_barcode_iv_update_barcode)?.takeIf(Screens::onScreen) }!!)
        val sent = Backend.log.size
        val apply = Robolectric.buildActivity(CarrierApplyActivity::class.java, Screens.waitFor { shadowOf(page).nextStartedActivity }!!).setup().get()
        val phone = Screens.waitFor { apply.findViewById<EditTextView?>(R.id.phoneInput)?.takeIf { it.isShown } }
        assertEquals("the update opens the login with the member's phone", "0912000234", phone?.getContent())
        assertFalse("the phone is locked", phone!!.getEditText().isFocusable)
        Screens.waitFor { apply.findViewById<EditTextView?>(R.id.verifyCodeInput)?.takeIf { it.isShown } }!!.getEditText().setText("NewCode4")
        Screens.touch(apply.findViewById(R.id.page_item_button))
        assertNotNull(Screens.waitFor { Backend.log.drop(sent).firstOrNull { "updateCardEncrypt -> 2000" in it } })
        assertNoHintOnPage52Again()
    }

    /** A member who closes page 52's verify-code hint (status 3) finds page 52 opened again without it. */
    @Test
    fun aClosedVerifyCodeHintStaysClosed() {
        Member.signIn("0912000236") // carrier /U23FFFF, verify-code status 3: the hint shows its close
        val page = openPage52().get()
        val sent = Backend.log.size
        Screens.touch(Screens.waitFor { page.findViewById<View>(R.id.dialog_barcode_iv_verify_code_hint_close)?.takeIf(Screens::onScreen) }!!)
        assertNotNull(Screens.waitFor { Backend.log.drop(sent).firstOrNull { "userCheckedCarrierPwdStatusLog -> 2000" in it } })
        assertNoHintOnPage52Again()
    }

    /** 允許 on page 52's 開啟通知 dialog asks Android for the notification permission. */
    @Test
    fun allowOnTheNotificationDialogAsksForThePermission() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000231") // carrier /U23AAAA, verify code in order
        val page = openPage52().get()
        Screens.tap(Screens.waitFor { page.findViewById<View>(R.id.cl_carrier)?.takeIf { it.isShown } })
        Screens.tap(Screens.waitFor { Screens.withText(app.getString(R.string.btn_grant)) })
        assertEquals("允許 asks for the notification permission", listOf(android.Manifest.permission.POST_NOTIFICATIONS),
            Screens.waitFor(3_000) { shadowOf(page).lastRequestedPermission }?.requestedPermissions?.toList())
    }

    /** More -> the carrier card: page 52 as the member opens it. */
    private fun openPage52(): ActivityController<AnyActivity> {
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        Screens.tap(Screens.waitFor { main.findViewById<View>(R.id.cl_more_carrier_card)?.takeIf { it.hasOnClickListeners() } })
        return Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main).nextStartedActivity }!!).setup()
    }

    private fun assertNoHintOnPage52Again() {
        val asked = Backend.log.size
        val again = openPage52().get()
        Screens.waitFor { Backend.log.drop(asked).firstOrNull { "getCarrierPwdStatusLog -> 2000" in it } }!!
        assertNull("page 52 opened again shows the verify-code hint", Screens.waitFor(3_000) { again.findViewById<View>(R.id.cl_verify_code_hint).takeIf { it.isShown } })
        assertNotNull("page 52 shows the barcode", Screens.waitFor { again.findViewById<ImageView>(R.id.dialog_barcode_iv_barcode).takeIf { it.drawable != null && it.isShown } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
