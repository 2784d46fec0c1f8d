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
import galdenia.mtel.loyalty.testing.Screens.containing
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * A paper invoice that the stand-in checked against its winning numbers (the super prize of
 * 114年05-06月) shows its prize on its page (AnyActivity 29, reached from the Invoices tab opened for
 * that period), and "how to claim" opens the prize-claim tutorial for a big paper prize.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InvoiceWinningTutorialTest {

    @Test
    fun winningPaperInvoiceOpensTheTutorial() {
        Member.signIn("0912000021")
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        app.offlineInvSyncRepository.apply { runBlocking { insertOfflineHandTraditionInvRecord(500, "AB81243097", "2025/05/10", "文具"); syncHandTraditionInvoiceIfNecessary() } }

        // A push for that period (page D11) opens the main screen on the Invoices tab.
        val push = Intent(app, MainActivity::class.java).putExtra("page", "D11").putExtra("inv_period", "11405").putExtra("event", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup()
        tap(Screens.waitFor { containing("81243097") })
        val page = Screens.waitFor { shadowOf(main.get()).nextStartedActivity }!!
        assertEquals(29, page.getIntExtra("type", -1))

        Robolectric.buildActivity(AnyActivity::class.java, page).setup()
        tap(Screens.waitFor { Screens.withText("1000萬") })
        assertNotNull("the tutorial opens", Screens.waitFor { Screens.withText(app.getString(R.string.winning_tutorial1_title_big)) })
        assertNull("a paper prize offers no carrier account choices", Screens.withText(app.getString(R.string.account_set)))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
