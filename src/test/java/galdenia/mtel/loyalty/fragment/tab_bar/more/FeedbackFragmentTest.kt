/*
 * Signs a member in, opens the feedback page, and checks both outcomes of its send button against
 * the test backend's log. With nothing typed, the empty-feedback message shows and no FEEDBACK
 * line for the member appears. With a text and a mail typed, the thanks message shows and the
 * backend logs the member, the app and the mail.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feedback box (AnyActivity 14); a signed-in member picks a type; an empty feedback is refused, a written one is sent and the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {

    @Test
    fun memberSendsFeedback() {
        val app = RuntimeEnvironment.getApplication()
        val member = Member.signIn("0912000059")
        val activity = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 14)).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.spinner)
        // The spinner's list may fill after setup, so the test waits for at least one type before
        // selecting the first.
        assertNotNull("the feedback types are listed", Screens.waitFor { spinner.adapter?.count?.takeIf { it > 0 } })
        spinner.setSelection(0)
        // Runs the main looper for two seconds so the selection's callbacks have run and the clock
        // has moved on before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<TextView>(R.id.btnFeedbackSend).performClick()
        assertNotNull("an empty feedback is refused", Screens.waitFor { Screens.withText(app.getString(R.string.feedback_title_empty)) })
        // A null here means the log has no line starting with FEEDBACK and this member's id, so
        // nothing was sent.
        assertNull("and not sent", Backend.log.lastOrNull { it.startsWith("FEEDBACK $member") })
        // typed into the form's fields, as a user does
        activity.findViewById<EditText>(R.id.edFeedbackInput).setText("條碼無法顯示")
        activity.findViewById<EditText>(R.id.edFeedbackMail).setText("user@example.com")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<TextView>(R.id.btnFeedbackSend).performClick()

        val thanks = Screens.waitFor { Screens.withText(app.getString(R.string.feedback_r_successfully)) }
        assertNotNull("the thanks are shown", thanks)
        // The match is exact: the member's id, app and the typed mail, with the feedback text not
        // part of the logged line.
        assertNotNull("the backend kept it", Backend.log.lastOrNull { it == "FEEDBACK $member app user@example.com" })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
