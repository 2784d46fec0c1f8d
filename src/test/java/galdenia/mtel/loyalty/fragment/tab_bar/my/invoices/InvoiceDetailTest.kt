/*
 * Drives the Invoices tab and its invoice detail screens under Robolectric against the test
 * backend, with one signed-in member per test. Each test that starts from the tab first stores an
 * invoice through the app's offline repository and syncs it, then opens MainActivity and switches
 * to the tab. Robolectric does not start the activities the app launches, so each test takes the
 * started intent from the launching activity's shadow and builds that activity itself. The tests
 * then act through Screens helpers on every window's views, dialogs included, and read results
 * from views, activity state and started intents.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Intent
import android.os.Looper
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Screens.tap
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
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
 * A tap on an invoice of the Invoices tab opens its detail (AnyActivity 3); the member
 * donates it to a love code from the detail's menu, then deletes it, and the tab no longer lists it.
 * The detail's 開啟通知 card closes by its icon, and it shows no dead 刪除 word.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InvoiceDetailTest {

    /**
     * Searches the text of every window root, so dialogs and sheets count too, and returns the
     * first text that contains the given part, or null when none does.
     */
    private fun seen(text: String) = Screens.roots().flatMap { Screens.texts(it) }.firstOrNull { text in it }

    @Test
    fun detailDonatesAndDeletes() {
        Member.signIn("0912000020")
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        // An e-invoice the member typed in (the app's own upload).
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        // runBlocking waits for both suspend calls, so the invoice is stored and synced before
        // MainActivity is built and the tab loads its list.
        app.offlineInvSyncRepository.apply { runBlocking { insertOfflineHandQrCodeInvRecord("AB11112222", "1234", today); syncHandQrCodeInvoiceIfNecessary() } }

        val mainIntent = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        Screens.waitFor { main.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        // Matches only the eight digits, so the row is found even if its text does not include the
        // "AB" prefix.
        tap(Screens.waitFor { Screens.roots().firstNotNullOfOrNull { r -> Screens.find(r) { it is android.widget.TextView && it.text.contains("11112222") } } })
        // Robolectric records the detail's start intent without launching it; nextStartedActivity
        // hands it over and removes it, so a later read sees only newer starts.
        val detailIntent = Screens.waitFor { shadowOf(main.get()).nextStartedActivity }!!
        // A default of -1 makes a missing "type" extra fail here instead of reading as some valid
        // page type.
        assertEquals(3, detailIntent.getIntExtra("type", -1))

        val detail = Robolectric.buildActivity(AnyActivity::class.java, detailIntent).setup()
        assertNotNull("the detail shows the invoice", Screens.waitFor { seen(app.getString(R.string.invoice_number, "AB11112222")) })
        // Read once with no waiting, which is enough because the detail's content was already seen
        // on the line above.
        assertNull("no buyer's tax id label on an invoice with no buyer", seen(app.getString(R.string.buyer_ban)))
        // Each button the detail shows tells by a word or a picture what it does.
        assertNull("a button with no word or picture", Screens.find(detail.get().window.decorView) { it.width > 0 && it.height > 0 && when (it) {
            is android.widget.ImageButton -> it.drawable == null
            is android.widget.Button -> it.text.isBlank() && it.compoundDrawables.all { d -> d == null }
            else -> false
        } })
        // A TextView reading the delete word passes only if it has a click listener; any
        // non-clickable one fails the test.
        assertNull("a 刪除 word that no tap reaches", Screens.find(detail.get().window.decorView) {
            it is android.widget.TextView && it.text.toString() == app.getString(R.string.delete) && !it.hasOnClickListeners() })
        // The 開啟通知 card's close icon shows, and a finger on it hides the card.
        val card = detail.get().findViewById<View>(R.id.notification_card)!!
        val close = card.findViewById<android.widget.ImageView>(R.id.button_card_icon)!!
        // isShown is true only if the card and all of its ancestors are visible, and a width above
        // zero shows the icon was laid out.
        assertTrue("the card's close icon shows a picture", card.isShown && close.drawable != null && close.width > 0)
        assertTrue("the card's title reads above its text", card.findViewById<View>(R.id.tv_reminder_content).bottom <= card.findViewById<View>(R.id.tv_reminder_title).top)
        // Scrolls the icon into view at once, so the touch that follows lands on the icon's
        // position on screen.
        close.requestRectangleOnScreen(android.graphics.Rect(0, 0, close.width, close.height), true)
        Screens.touch(close)
        // takeIf turns false into null, so the value reaches the assertion only once the card is
        // GONE.
        assertNotNull("a finger on the close icon hides the card", Screens.waitFor { (card.visibility == View.GONE).takeIf { it } })

        // Donate: menu, love codes, pick one, confirm.
        tap(detail.get().findViewById(R.id.back_button))
        tap(Screens.waitFor { Screens.withText(app.getString(R.string.invoice_menu_donate)) })
        tap(Screens.waitFor { Screens.withText("創世社會福利基金會") })
        tap(Screens.waitFor { Screens.withText(app.getString(R.string.love_code_confirm)) })
        assertNotNull("the donation is confirmed", Screens.waitFor { seen("已將發票捐贈給「創世社會福利基金會」") })
        // No waiting here: the confirmation above already proved this dialog is open.
        tap(Screens.withText(app.getString(R.string.common_word_i_know)))

        // Delete: menu, delete, confirm; the page closes and the tab no longer lists the invoice.
        tap(detail.get().findViewById(R.id.back_button))
        tap(Screens.waitFor { Screens.withText(app.getString(R.string.invoice_menu_delete)) })
        tap(Screens.waitFor { Screens.withText(app.getString(R.string.confirm)) })
        assertNotNull("the detail page closes", Screens.waitFor { detail.get().isFinishing.takeIf { it } })
        // Pause and resume bring MainActivity back to the foreground after the detail closes; the
        // count is then polled until it reads "0".
        main.pause().resume()
        assertEquals("the tab shows no invoice", "0", Screens.waitFor {
            (main.get().getCurrentFragment() as InvoiceListFragment).binding.totalInvCountText.text.toString().takeIf { it == "0" }
        })
    }

    /** On a typed-in paper invoice's detail (AnyActivity 29), a finger on 驗證說明 opens the verification guide, and its close icon leads back. */
    @Test
    fun paperDetailOpensTheVerifyGuide() {
        Member.signIn("0912000027")
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        // Stores a typed-in paper invoice with an amount, number, date and note, then syncs it
        // before the tab is opened.
        app.offlineInvSyncRepository.apply { runBlocking { insertOfflineHandTraditionInvRecord(260, "MN24680135", today, "晚餐"); syncHandTraditionInvoiceIfNecessary() } }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)).setup()
        Screens.waitFor { main.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        // Each poll advances the main looper by 50 ms, so work the list posts with a delay gets to
        // run before the next search.
        tap(Screens.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Screens.containing("24680135") })
        val detail = Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main.get()).nextStartedActivity }!!).setup()
        Screens.touch(Screens.waitFor { Screens.withText(app.getString(R.string.hand_inv_detail_hint_2)) }!!)
        val guideIntent = Screens.waitFor { shadowOf(detail.get()).nextStartedActivity }
        // Checking the type and the url as one list reports both values in a single failure
        // message; -1 again marks a missing type.
        assertEquals("a finger on 驗證說明 opens the verification guide (AnyActivity 10)", listOf(10, "https://helpdesk.example/support/solutions/what-is-invoice-verify"),
            guideIntent?.let { listOf(it.getIntExtra("type", -1), it.getStringExtra("url")) })
        // The guide shows its close icon whole on the screen, and a finger on it returns to the invoice's detail.
        detail.pause().stop()
        val guide = Robolectric.buildActivity(AnyActivity::class.java, guideIntent).setup()
        val close = guide.get().findViewById<android.widget.ImageView>(R.id.close_button)!!
        assertTrue("the guide's close icon shows whole on the screen", android.graphics.Rect().let {
            // The visible rectangle matches the icon's full size only when no side of it is
            // clipped by the screen or a parent.
            close.drawable != null && Screens.onScreen(close) && close.getGlobalVisibleRect(it) && it.width() == close.width && it.height() == close.height })
        Screens.touch(close)
        assertNotNull("a finger on the close icon closes the guide", Screens.waitFor { guide.get().isFinishing.takeIf { it } })
        // Read after the guide finishes: null means the touch started no other activity.
        assertNull("and opens no other page", shadowOf(guide.get()).nextStartedActivity)
        guide.pause().stop().destroy()
        // After the guide is destroyed, restarting and resuming the detail brings it back the way
        // the system would.
        detail.restart().resume()
        assertTrue("the invoice's detail shows again", !detail.get().isFinishing && detail.get().lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED &&
            Screens.find(detail.get().window.decorView) { it is android.widget.TextView && it.text.toString() == app.getString(R.string.hand_inv_detail_hint_2) } != null)
    }

    /** An invoice that an act counted lists the act once under 已完成任務, and still once after a donation refreshes the detail. */
    @Test
    fun refreshedDetailListsItsActOnce() {
        Member.signIn("0912000030")
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        // Opens the detail straight from an intent, skipping the tab; this invoice is not added by
        // the test, so it must already be on the test backend.
        val detail = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 3).putExtra("invoice_source", 1)
            .putExtra("invoice_number", "AB24030002").putExtra("invoice_id", 24030002L).putExtra("invoice_random_number", "5678")).setup()
        // Counts only exact matches of the act's title in the detail window, so a row shown twice
        // counts as 2.
        fun acts() = Screens.texts(detail.get().window.decorView).count { it == "怪獸咖啡消費集點" }
        // Waits until the act shows at least once, then requires exactly one.
        assertEquals("the act shows once", 1, Screens.waitFor { acts().takeIf { it > 0 } })
        tap(detail.get().findViewById(R.id.back_button))
        tap(Screens.waitFor { Screens.withText(app.getString(R.string.invoice_menu_donate)) })
        tap(Screens.waitFor { Screens.withText("創世社會福利基金會") })
        tap(Screens.waitFor { Screens.withText(app.getString(R.string.love_code_confirm)) })
        tap(Screens.waitFor { Screens.withText(app.getString(R.string.common_word_i_know)) })
        assertNotNull("the refreshed detail shows the donation", Screens.waitFor { seen(app.getString(R.string.invoice_status_donated)) })
        // Counted with no waiting, right after the donated status showed, to check the same
        // refreshed page.
        assertEquals("and the act still once", 1, acts())
    }

    companion object {
        /**
         * JUnit calls a BeforeClass method only if it is static, hence JvmStatic on the companion
         * method; the backend starts once before the class's tests.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
