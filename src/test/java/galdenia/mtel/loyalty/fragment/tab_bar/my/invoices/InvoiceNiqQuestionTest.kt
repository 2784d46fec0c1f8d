package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.content.Intent
import android.os.Looper
import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 22: the Invoices tab asks the member about another member's product photo (fetched from the
 * backend stand-in); the member answers "是", and the question leaves the list, also when the tab
 * is opened again.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceNiqQuestionTest {

    private fun openInvoicesTab() {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        Screens.waitFor { controller.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
    }

    @Test
    fun answeredQuestionLeavesTheList() {
        Member.signIn("0912000022")
        val app = RuntimeEnvironment.getApplication()
        val question = app.getString(R.string.barcode_niq_dialog_product_formatter, "茶裏王 日式無糖綠茶")
        openInvoicesTab()
        assertNotNull("the photo question shows", Screens.waitFor { Screens.withText(question) })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // a user reads before tapping
        Screens.withText(app.getString(R.string.niq_identification_yes))!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the card swipes away
        assertNotNull("the member is thanked", Screens.waitFor { Screens.withText(app.getString(R.string.niq_identification_finish)) })
        assertNull("the question is gone", Screens.withText(question))

        // The app opened again: the stand-in no longer asks it.
        openInvoicesTab()
        assertNull("not asked again", Screens.waitFor(5_000) { Screens.withText(question) })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
