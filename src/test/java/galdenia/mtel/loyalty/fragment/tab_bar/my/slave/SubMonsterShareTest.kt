/*
 * Drives the invite-sharing flow in Robolectric against the backend started once for the class. It
 * signs in the seed member, opens the invite page and follows its started intents to the share
 * page. On that page it opens and closes the card once, reopens it and taps 分享. The order matters:
 * the code must show before 分享邀請碼 is tapped, and the chooser intent and cached picture are read
 * right after the 分享 tap.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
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
import java.io.File

/**
 * The invite: from the member's invite page (AnyActivity 46) 分享邀請碼 opens the share page (89),
 * which shows the member's code once the stand-in's share picture is in; sharing it shows the card
 * (picture and code), which its close picture closes, and 分享 (apart from 儲存) writes the card as a picture and offers it to other apps.
 */
@RunWith(RobolectricTestRunner::class)
class SubMonsterShareTest {

    /**
     * Advances the main looper's clock by 50 ms, running the frames and callbacks due in that
     * time; every waitFor lambda calls it so the UI moves on between polls.
     */
    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    @Test
    fun invitePageSharesThePictureWithTheCode() {
        Member.signIn("0912000001")
        val app = RuntimeEnvironment.getApplication()
        val invite = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 46)).setup().get()
        // Waiting for the code first means the page has loaded the member; cl_app_share is then
        // looked up from that text's root view.
        Screens.tap(Screens.waitFor { frames(); Screens.withText("QM000001") }!!.rootView.findViewById(R.id.cl_app_share))
        // Drains the invite activity's started intents, dropping any whose type is not 89; at the
        // end of the queue the sequence yields null and waitFor polls again.
        val share = Screens.waitFor { generateSequence { shadowOf(invite).nextStartedActivity }.firstOrNull { it.getIntExtra("type", -1) == 89 } }!!
        val page = Robolectric.buildActivity(AnyActivity::class.java, share).setup().get()
        val code = page.findViewById<TextView>(R.id.tvSlaveCode)
        assertNotNull("the share page shows the code", Screens.waitFor { frames(); code.text.toString().takeIf { it == "QM000001" } })
        Screens.tap(page.findViewById(R.id.btnSendOther))
        // The first 分享 opens the card, and tapping its topImage closes it.
        Screens.tap(Screens.waitFor { frames(); Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.topImage) } })
        // Checked with no wait, so the close must take effect within the tap itself.
        assertNull("the card closes by its close picture", Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.topImage) })

        Screens.tap(page.findViewById(R.id.btnSendOther))
        val card = Screens.waitFor { frames(); Screens.roots().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.messageText) } }!!
        assertEquals("QM000001", card.text.toString())
        val (shareWord, saveWord) = listOf(R.id.shareButton, R.id.saveButton).map { card.rootView.findViewById<View>(it) }
        // Needs a positive gap: for example, 分享 ending at 200 and 儲存 starting at 210 gives 10 and
        // passes, while touching or overlapping buttons fail.
        assertTrue("分享 and 儲存 lie apart: 分享 ends at ${shareWord.right}, 儲存 starts at ${saveWord.left}", saveWord.left - shareWord.right > 0)
        Screens.tap(card.rootView.findViewById(R.id.shareButton))
        // Read once with no polling, so 分享 must start the chooser during the tap.
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", send.type)
        println("shared: " + send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))
        // decodeFile returns null for a missing or undecodable file, so this checks the JPEG
        // written to cacheDir is a real image.
        assertNotNull("the shared picture is an image", BitmapFactory.decodeFile(File(page.cacheDir, "SlaveSharePicture.jpg").path))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
