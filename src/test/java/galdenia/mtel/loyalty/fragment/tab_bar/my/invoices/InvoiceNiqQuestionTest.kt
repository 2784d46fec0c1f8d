package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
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
 * The Invoices tab asks the member about other members' product photos (fetched from the
 * backend stand-in). The member answers "是" to one and reports the next one's photo; both leave the
 * list, also when the tab is opened again. The card's close button hides the questions for good.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceNiqQuestionTest {

    private fun openInvoicesTab(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        Screens.waitFor { controller.get().findViewById<View>(R.id.navigation_invoice) }!!.performClick()
        return controller.get()
    }

    private val questions = listOf("茶裏王 日式無糖綠茶", "林鳳營 全脂鮮乳", "義美 小泡芙")
        .map { RuntimeEnvironment.getApplication().getString(R.string.barcode_niq_dialog_product_formatter, it) }

    /** The question the card of this activity shows (the photos load in any order), or null. */
    private fun Activity.question(): String? = findViewById<View?>(R.id.card_stack_view)
        ?.let { (it.parent as View).findViewById<TextView>(R.id.tv_product_name) }
        ?.takeIf { it.isShown }?.text?.toString()?.takeIf { it in questions }

    /** Taps text on the window in front (a dialog). */
    private fun tapOnTop(text: String) = Screens.waitFor { Screens.find(Screens.roots().last()) { it is TextView && it.text.toString() == text } }!!.performClick()

    @Test
    fun answeredReportedAndHiddenQuestionsLeaveTheList() {
        Member.signIn("0912000022")
        val app = RuntimeEnvironment.getApplication()
        var main = openInvoicesTab()
        val answered = Screens.waitFor { main.question() }
        assertNotNull("a photo question shows", answered)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // a user reads before tapping
        Screens.withText(app.getString(R.string.niq_identification_yes))!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the card swipes away
        val reported = Screens.waitFor { main.question()?.takeIf { it != answered } }
        assertNotNull("the next question shows", reported)

        // Its photo is reported: a tap on the photo, 檢舉圖片, then 確定.
        main.findViewById<RecyclerView>(R.id.card_stack_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tapOnTop(app.getString(R.string.niq_report_image))
        tapOnTop(app.getString(R.string.chained_dialog_ok))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val last = (questions - answered - reported).single()
        assertEquals("the third question shows", last, Screens.waitFor { main.question()?.takeIf { it != reported } })

        // The app opened again: the stand-in asks only the third question; the card's close button hides the questions.
        main = openInvoicesTab()
        assertEquals("only the third is asked", last, Screens.waitFor { main.question() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        (main.findViewById<View>(R.id.card_stack_view).parent as View).findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull("the card is closed", main.question())
        main = openInvoicesTab()
        assertNull("not asked again", Screens.waitFor(5_000) { main.question() })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
