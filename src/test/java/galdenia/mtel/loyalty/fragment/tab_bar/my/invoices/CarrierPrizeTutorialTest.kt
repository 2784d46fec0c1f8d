package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Screens.tap
import galdenia.mtel.loyalty.testing.Screens.containing
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * A carrier invoice (source 3) that won opens the carrier prize tutorial from its page (type 3); "bound an
 * account" asks the stand-in for the carrier the prize goes to (getWinningInvoiceCarrierInfo). A member with a prize
 * bank account sees their phone barcode; one without sees that the prize information can't be had.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CarrierPrizeTutorialTest {

    @Test
    fun tutorialFollowsThePrizeBankAccount() {
        val app = RuntimeEnvironment.getApplication()
        // phone, its won carrier invoice, its prize on the page, what the tutorial then shows, its link's word → what a finger on it opens
        for ((phone, invoice, prize, seen, link) in listOf(
            listOf("0912000223", "20683145", "20萬", "/U22CAAA", "到財政部查看匯款帳戶 → https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main"),
            listOf("0912000224", "40125368", "200萬", app.getString(R.string.inv_winning_tutorial_error_desc), "前往設定 → " + app.getString(R.string.account_set)))) {
            Member.signIn(phone)
            val push = Intent(app, MainActivity::class.java).putExtra("page", "D11").putExtra("inv_period", "11405").putExtra("event", 1)
            val main = Robolectric.buildActivity(MainActivity::class.java, push).setup()
            tap(Screens.waitFor { containing(invoice) })
            Robolectric.buildActivity(AnyActivity::class.java, Screens.waitFor { shadowOf(main.get()).nextStartedActivity }!!).setup()
            tap(Screens.waitFor { Screens.withText(prize) })
            tap(Screens.waitFor { Screens.roots().asReversed().firstNotNullOfOrNull { r -> Screens.find(r) { it.id == R.id.cl_bind_account_option_yes } } })
            assertNotNull("$phone sees $seen", Screens.waitFor { containing(seen) })
            val answer = containing("中獎發票將自動匯入")!!
            tap(Screens.find(answer.rootView) { (it as? TextView)?.text?.toString() == app.getString(R.string.how_to_check_winning) })
            assertFalse("a tap on the question folds its answer", answer.isShown)
            val hyperlink = Screens.find(answer.rootView) { it.id == R.id.tv_hyperlink } as TextView
            val shown = Screens.onScreen(hyperlink) && hyperlink.height > 0
            Screens.touch(hyperlink)
            val went = Screens.waitFor(3_000) { shadowOf(main.get()).nextStartedActivity?.dataString ?: Screens.withText(app.getString(R.string.account_set))?.let { app.getString(R.string.account_set) } }
            assertEquals("$phone: the link shows with its word, and a finger on it opens its page", "true $link", "$shown ${hyperlink.text} → $went")
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
