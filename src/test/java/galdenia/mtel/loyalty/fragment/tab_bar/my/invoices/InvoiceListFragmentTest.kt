package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 19: the invoices tab (InvoiceListFragment, as MainActivity's tab 7 holds it) lists the
 * signed-in member's invoices of the period it is opened for, read from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceListFragmentTest {

    @Test
    fun listShowsTheMembersInvoiceOfThisPeriod() {
        Member.signIn()
        val app = RuntimeEnvironment.getApplication() as InvoiceMonsterApplication
        // The member typed in a paper invoice of the last period (the app's own upload of a typed-in invoice).
        val day = LocalDate.now().minusMonths(2)
        val date = day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        app.offlineInvSyncRepository.apply {
            runBlocking { insertOfflineHandTraditionInvRecord(88, "CD87654321", date, "午餐"); syncHandTraditionInvoiceIfNecessary() }
        }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // MainActivity opens the tab for a period (push / deep link) with "inv_period": ROC year and even month.
        val period = "%d%02d".format(day.year - 1911, (day.monthValue + 1) / 2 * 2)
        val fragment = InvoiceListFragment().apply { arguments = bundleOf("inv_period" to period) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val shown = Screens.waitFor { Screens.roots().flatMap { Screens.texts(it) }.firstOrNull { "87654321" in it } }
        println("screen: " + Screens.roots().flatMap { Screens.texts(it) })
        assertNotNull("the invoice is listed", shown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
