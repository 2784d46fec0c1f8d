/*
 * Drives the membership card wallet through its pages against the local Backend, which starts once
 * before any test. Each test signs a member in and reaches the wallet through openWallet. It then
 * walks page to page: next takes the intent the current activity started, open builds that intent
 * as a fresh AnyActivity, and both check the intent's type extra. scan registers a back camera
 * before the scan page is built. press, editCard and dialogName find controls by their shown text
 * or id, searching every window root Screens reports.
 */
package app.membership

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The membership card wallet, from 會員卡 on the More tab (page G07, AnyActivity 56): a store card of the
 * catalogue goes through the barcode scan (58, CameraX on the phone's back camera) to the card form (57), where a number
 * its barcode can't hold is refused; the saved card is renamed and deleted from its card dialog. Page 59: the search's
 * 新增自訂會員卡 goes through the scan to the custom card form (saving it before a name is typed saves nothing), whose card
 * opens in the same form again to be edited. A 411x891dp phone: each control is tapped by its word.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MembershipWalletTest {

    @Test
    fun addAStoreCardRenameItAndDeleteIt() {
        Member.signIn("0912000048")
        // A var, because each later step reopens the wallet so its list reloads with the saved or
        // renamed card.
        var wallet = openWallet()
        // The catalogue card may not be listed yet, so each poll that misses clicks the search
        // button and yields null to keep waiting. The card's text view does not take the click, so
        // its parent is clicked instead.
        Screens.waitFor { Screens.withText("全聯福利卡") ?: run { wallet.findViewById<View>(R.id.search_button).performClick(); null } }
            ?.let { (it.parent as View).performClick() }
        // The store card's scan page must be type 58, and pressing its barback_action is what
        // starts the card form, type 57.
        val scanner = scan(next(wallet, 58))
        scanner.findViewById<View>(R.id.barback_action).performClick()
        val form = open(next(scanner, 57), 57)
        form.findViewById<EditText>(R.id.membership_card_name_edit).setText("我的全聯卡")
        form.findViewById<EditText>(R.id.membership_card_no_edit).setText("全聯4710088") // CODE 128 holds no Chinese
        press(form, "儲存")
        // 確定 dismisses what the refused number raised and leaves the form open, so the digits-only
        // number below is saved on the same form.
        Screens.tap(Screens.waitFor { Screens.withText("確定") })
        form.findViewById<EditText>(R.id.membership_card_no_edit).setText("4710088123456")
        press(form, "儲存")
        // takeIf turns false into null, so this passes only once waitFor sees the form finishing
        // after a successful save.
        assertNotNull("the saved card closes the form", Screens.waitFor { form.isFinishing.takeIf { it } })

        wallet = openWallet()
        Screens.tap(Screens.waitFor { Screens.find(wallet.window.decorView) { it is TextView && it.text == "我的全聯卡" } })
        // Opening a saved card's 管理會員卡 leads back into the same type 57 form, now holding that
        // card for editing.
        val edit = open(editCard(), 57)
        edit.findViewById<EditText>(R.id.membership_card_name_edit).setText("全聯卡")
        press(edit, "儲存")
        // Polling until the name differs from the old one gives the dialog time to refresh, and
        // the assertion then pins the exact new name.
        assertEquals("the card dialog shows the new name", "全聯卡", Screens.waitFor { dialogName()?.takeIf { it != "我的全聯卡" } })

        wallet = openWallet()
        // The also runs before tap is called, so a card missing under its new name fails with this
        // message rather than inside the tap.
        Screens.tap(Screens.waitFor { Screens.find(wallet.window.decorView) { it is TextView && it.text == "全聯卡" } }
            .also { assertNotNull("the wallet lists the card by its new name", it) })
        // Deleting goes through the same form as editing, using its 刪除 control.
        val delete = open(editCard(), 57)
        press(delete, "刪除")
        val confirm = Screens.waitFor { Screens.withText("確認") }!!
        // A shown TextView with empty text but a background would be a button without a label, and
        // the confirm's window must hold none.
        assertNull("the delete confirm shows no blank button", Screens.find(confirm.rootView) { it is TextView && it.isShown && it.text.isEmpty() && it.background != null })
        Screens.tap(confirm)
        assertNotNull("the deleted card closes the form", Screens.waitFor { delete.isFinishing.takeIf { it } })
        val after = openWallet()
        // An absence cannot be polled for, so the block always returns null and the fresh wallet
        // simply gets a fixed 3 seconds to load before the card is looked for.
        Screens.waitFor(3_000) { null }
        assertNull("the wallet no longer lists the card", Screens.find(after.window.decorView) { it is TextView && it.text == "全聯卡" })
    }

    @Test
    fun addACustomCardAndEditIt() {
        Member.signIn("0912000590")
        val wallet = openWallet()
        wallet.findViewById<View>(R.id.search_button).performClick()
        // The catalogue's image can sit in any window root, not only the wallet's own, so every
        // root is searched.
        val picture = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<android.widget.ImageView>(R.id.membership_image) } }
        // Waiting for the Glide request on that image to complete lets the pictures take their
        // size before 新增自訂會員卡 is checked to lie on the screen.
        Screens.waitFor { com.bumptech.glide.request.target.DrawableImageViewTarget(picture!!).request?.takeIf { it.isComplete } }
        assertTrue("新增自訂會員卡 lies on the screen under the catalogue's pictures", Screens.onScreen(Screens.waitFor { Screens.withText("新增自訂會員卡") }!!))
        Screens.tap(Screens.waitFor { Screens.withText("新增自訂會員卡") })
        val scan = next(wallet, 58)
        // The scan started from the search carries entrance custom, and its action then leads to
        // the custom form, type 59, not the store form.
        assertEquals("custom", scan.getStringExtra("entrance"))
        val scanner = scan(scan)
        assertTrue("the scanner's action lies on the screen", Screens.onScreen(scanner.findViewById(R.id.barback_action)))
        scanner.findViewById<View>(R.id.barback_action).performClick()
        val form = open(next(scanner, 59), 59)
        // The filter keeps each field id whose hint is null or empty. The empty list is expected,
        // so a failure names the ids that lack a hint.
        assertEquals("each field says what goes in it", emptyList<Int>(), listOf(R.id.et_add_card_no, R.id.et_add_card_name).filter { form.findViewById<EditText>(it).hint.isNullOrEmpty() })
        form.findViewById<EditText>(R.id.et_add_card_no).setText("GYM2026")
        // Saving before the card kinds have arrived would not exercise the name rule, so the test
        // waits for them first.
        loaded(form)
        press(form, "儲存")
        // The form must stay open, which cannot be polled for. A fixed second passes before
        // isFinishing is checked to be false.
        Screens.waitFor(1_000) { null }
        assertFalse("a card with no name is not saved", form.isFinishing)
        form.findViewById<EditText>(R.id.et_add_card_name).setText("健身房")
        press(form, "儲存")
        assertNotNull("the saved card closes the form", Screens.waitFor { form.isFinishing.takeIf { it } })

        val again = openWallet()
        Screens.tap(Screens.waitFor { Screens.find(again.window.decorView) { it is TextView && it.text == "健身房" } })
        // Opening the saved custom card gives the type 59 form in edit mode. Its delete control
        // shows, and its number comes back as it was saved.
        val edit = open(editCard(), 59)
        loaded(edit)
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tv_delete).visibility)
        assertEquals("GYM2026", edit.findViewById<EditText>(R.id.et_add_card_no).text.toString())
        edit.findViewById<EditText>(R.id.et_add_card_name).setText("健身房會員")
        press(edit, "儲存")
        assertEquals("the card dialog shows the new name", "健身房會員", Screens.waitFor { dialogName()?.takeIf { it != "健身房" } })
    }

    /** A finger's swipe on the custom card form's carousel picks its second kind, which the card is saved as. */
    @Test
    fun theSwipedKindIsTheSavedOne() {
        Member.signIn("0912000591")
        // The custom form is opened straight from an Intent with type 59, skipping the wallet and
        // the scan.
        val form = open(Intent(RuntimeEnvironment.getApplication(), AnyActivity::class.java).putExtra("type", 59), 59)
        loaded(form)
        val kinds = form.findViewById<RecyclerView>(R.id.rv_card_banner)
        // One idle second lets the carousel lay out, because the touch positions below are
        // computed from its width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val t = SystemClock.uptimeMillis()
        // The touches are eight events 20 ms apart at mid height. x runs from 0.8 of the width at
        // the down, through 0.72 down to 0.32 on the moves, to 0.24 at the up. That is a leftward
        // drag over 56 percent of the carousel.
        for (i in 0..7) kinds.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, if (i == 0) MotionEvent.ACTION_DOWN else if (i == 7) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, kinds.width * (0.8f - i * 0.08f), kinds.height / 2f, 0))
        // Two idle seconds let the drag's fling and any settling finish before the form is filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        form.findViewById<EditText>(R.id.et_add_card_no).setText("LIB2026")
        form.findViewById<EditText>(R.id.et_add_card_name).setText("圖書館")
        press(form, "儲存")
        assertNotNull("the saved card closes the form", Screens.waitFor { form.isFinishing.takeIf { it } })
        // The saved kind is read back from the backend. The list call takes an encrypted empty
        // JSON object, and the reply's data field is decrypted to text.
        val reply = form.buildApiService().getMemberMembershipList(AesCbcUtils.encryptObject(JsonObject())).execute().body()!!.string()
        val cards = AesCbcUtils.decryptData(org.json.JSONObject(reply).getString("data"), false)
        // \s* allows spaces after the colon, and \b stops a longer number such as 980 from
        // matching.
        assertTrue("saved as the swiped-to kind: $cards", Regex("\"membership_id\":\\s*98\\b") in cards)
        Screens.tap(Screens.waitFor { Screens.find(openWallet().window.decorView) { it is TextView && it.text == "圖書館" } })
        val edit = open(editCard(), 59)
        loaded(edit)
        // The edit form gets two seconds with no touch before 儲存, so the kind saved is whatever
        // the form restored for the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        press(edit, "儲存")
        assertNotNull("the edited card closes the form", Screens.waitFor { edit.isFinishing.takeIf { it } })
        val edited = AesCbcUtils.decryptData(org.json.JSONObject(edit.buildApiService().getMemberMembershipList(AesCbcUtils.encryptObject(JsonObject())).execute().body()!!.string()).getString("data"), false)
        assertTrue("saved again, without a swipe, as its own kind: $edited", Regex("\"membership_id\":\\s*98\\b") in edited)
    }

    @Test
    fun theIntroShowsOnlyItsOwnControls() {
        Member.signIn("0912000048")
        Screens.tap(openWallet().findViewById(R.id.intro_button))
        // The shown promo_image in any root serves as the intro's close; its root view is then
        // searched for the other dialog's controls.
        val close = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.promo_image)?.takeIf(View::isShown) } }
        assertNotNull("說明 shows its close", close)
        val others = listOf(R.id.btn_left, R.id.btn_right, R.id.btn_replay, R.id.lottie_animation, R.id.primary_text, R.id.secondary_text)
        assertEquals("說明 shows none of the animation dialog's buttons, replay or texts", emptyList<String>(),
            others.filter { close!!.rootView.findViewById<View>(it).isShown }.map(close!!.resources::getResourceEntryName))
    }

    /** 會員卡 on the More tab opens the member's cards (page G07, AnyActivity 56). */
    private fun openWallet(): AnyActivity {
        val app = RuntimeEnvironment.getApplication()
        // A member who has seen the wallet's guide before (the list's own flag), so no guide covers it.
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("membership_card_guild", true).commit()
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        // The card entry is tapped only once it is shown on the More tab.
        Screens.tap(Screens.waitFor { main.findViewById<View>(R.id.tv_more_member_card)?.takeIf { it.isShown } })
        // Robolectric records a started activity without launching it. The wallet's intent is
        // taken from the main screen's shadow and built by hand.
        val open = Screens.waitFor { shadowOf(main).nextStartedActivity }!!
        return Robolectric.buildActivity(AnyActivity::class.java, open).setup().get()
            .also { assertNotNull("the member's cards", it.findViewById(R.id.search_button)) }
    }

    /**
     * nextStartedActivity removes the intent it returns, so each started page is taken once and
     * the next call sees the following one.
     */
    private fun next(from: AnyActivity, type: Int): Intent =
        Screens.waitFor { shadowOf(from).nextStartedActivity }!!.also { assertEquals(type, it.getIntExtra("type", -1)) }

    private fun open(intent: Intent, type: Int): AnyActivity =
        Robolectric.buildActivity(AnyActivity::class.java, intent.also { assertEquals(type, it.getIntExtra("type", -1)) }).setup().get()

    /** The scan page (58), on a phone with a back camera, as a device has. */
    private fun scan(intent: Intent): AnyActivity {
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        // Camera 0 is added only when no camera is listed, so a second scan in the same test does
        // not register it twice.
        if (cameras.cameraIdList.isEmpty()) shadowOf(cameras).addCamera("0", camera)
        // After setup, a fixed two seconds pass so the scan page can start before its controls are
        // used.
        return Robolectric.buildActivity(AnyActivity::class.java, intent).setup().get().also { Screens.waitFor(2_000) { null } }
    }

    /** The word on page, tapped where it lies on the screen. */
    private fun press(page: Activity, word: String) {
        val view = Screens.find(page.window.decorView) { it is TextView && it.text == word }
        // The control must lie on the 891dp-high screen as well as exist, so a control pushed off
        // screen fails here instead of being tapped.
        assertTrue("$word lies on the screen", view != null && Screens.onScreen(view))
        Screens.tap(view)
    }

    /** 管理會員卡 on the newest shown card dialog, tapped: the card's own form. */
    private fun editCard(): Intent {
        // Roots are searched newest first for a shown card name, and 管理會員卡 only within that root.
        // A card dialog left behind is passed over for the newest.
        val editor = Screens.waitFor { Screens.roots().asReversed().firstNotNullOfOrNull { r -> r.findViewById<View>(R.id.membership_card_name)?.takeIf(View::isShown)?.let { Screens.find(r) { it is TextView && it.text == "管理會員卡" } } } }
        assertTrue("管理會員卡 lies on the card dialog", editor != null && Screens.onScreen(editor))
        var host = editor!!.context
        // The view's context can be a ContextWrapper around the activity. Its base contexts are
        // unwrapped until the Activity whose shadow records the started form.
        while (host !is Activity) host = (host as ContextWrapper).baseContext
        Screens.tap(editor)
        return Screens.waitFor { shadowOf(host).nextStartedActivity }!!
    }

    /** The name on the shown card dialog. */
    private fun dialogName() = Screens.roots().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.membership_card_name)?.takeIf(View::isShown)?.text?.toString() }

    /** The custom card form once the custom card kinds have come. */
    private fun loaded(form: AnyActivity) =
        Screens.waitFor { form.findViewById<RecyclerView>(R.id.rv_card_banner).adapter?.itemCount?.takeIf { it > 0 } }

    /**
     * The backend is started once for the class, before any test signs in.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
