package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.os.Looper
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A list's rows wrap their content: the Invoices tab shows two invoices of this period at once
 * (each row was as tall as the list, so only the first was laid out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: Robolectric's default (320x470) holds about one row of stacked views
class InvoiceRowsTest {

    @Test
    fun invoicesTabShowsTwoRowsAtOnce() {
        Member.signIn()
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        app.offlineInvSyncRepository.apply {
            runBlocking {
                insertOfflineHandTraditionInvRecord(150, "GH24681357", today, "早餐")
                insertOfflineHandTraditionInvRecord(75, "JK13572468", today, "午餐")
                syncHandTraditionInvoiceIfNecessary()
            }
        }
        val main = Screens.openMain()
        Screens.waitFor { main.findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        assertNotNull("both rows are on screen", Screens.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the list lays out on the next frames
            listOf("24681357", "13572468").all { Screens.containing(it) != null }.takeIf { it }
        })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
