/*
 * Opens the blessing card and postcard pages by building a TransferParentClass from a destination
 * code and passing it to AnyActivity under parcelKey. The tests then check each card's lock view
 * and what an opened card offers, against the local Backend started once per class. frames
 * advances the main looper, and the polling blocks call it on each pass so posted work can run
 * between checks. The println lines dump the texts of every window root.
 */
package app.postcard

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.FcmDestinationFactory
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The seed member (12 invoices fed) opens the blessing cards (D54, AnyActivity 43 with
 * day_type 2): the card unlocked at 10 invoices opens, the one at 100 stays locked. The postcards
 * (D52, day_type 1) likewise, and the opened postcard's picture is shared (preview, Instagram).
 */
@RunWith(RobolectricTestRunner::class)
class BlessingCardTest {

    /**
     * Each call idles the main looper for 50 ms of simulated time. A waitFor block that calls it
     * lets delayed posts and animations advance between polls.
     */
    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    @Test
    fun unlockedBlessingCardOpensAndLockedOneStaysLocked() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        // The destination is built from D54 as a push would name it, prepared with the application
        // context, and then passed under parcelKey below.
        val transfer = TransferParentClass(fcm = FcmDestinationFactory.create("D54")).apply { setChildClassBundleInfo(app) }
        Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("parcelKey", transfer)).setup()
        val open = Screens.waitFor { frames(); Screens.withText("好運連連") }
        println("cards screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the blessing cards are listed", open)
        // The title's parent is the card's item, which holds that card's collected_status_view.
        val locked = Screens.withText("財源滾滾")!!.parent as View
        assertEquals("the card needing 100 invoices shows its lock", View.VISIBLE, locked.findViewById<View>(R.id.collected_status_view).visibility)

        // One idle second lets the list settle before its card is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        var card = open!!
        // The climb starts at the title and moves up through the parents until a view with a click
        // listener is found. It stops below card_recycler_view, so the list itself is never
        // clicked.
        while (!card.hasOnClickListeners() && card.parent is View && (card.parent as View).id != R.id.card_recycler_view) card = card.parent as View
        card.performClick()
        // The block always returns null, so this only spends up to 5 seconds stepping frames while
        // the card opens.
        Screens.waitFor(5_000) { frames(); null }
        println("card screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the opened card is offered to save and share", Screens.waitFor { frames(); Screens.withText("儲存") })
    }

    @Test
    fun unlockedPostcardOpensAndItsPictureIsShared() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        val transfer = TransferParentClass(fcm = FcmDestinationFactory.create("D52")).apply { setChildClassBundleInfo(app) }
        val page = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("parcelKey", transfer)).setup().get()
        // Both postcards must be laid out as children before their lock views are read.
        val list = Screens.waitFor { frames(); page.findViewById<RecyclerView>(R.id.card_recycler_view).takeIf { it.childCount == 2 } }!!
        // Child 0 must have its lock gone and child 1 must show it, in the order the list lays
        // them out.
        assertEquals("the postcard of 1 invoice is open, the one of 50 locked", listOf(View.GONE, View.VISIBLE),
            (0..1).map { list.getChildAt(it).findViewById<View>(R.id.collected_status_view).visibility })

        Screens.tap(list.getChildAt(0))
        Screens.waitFor { frames(); Screens.withText("預覽") }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        println("postcard screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        // firstNotNullOf throws if no root holds the share picture, so a missing view fails at
        // once.
        val photo = Screens.roots().firstNotNullOf { it.findViewById<android.widget.ImageView>(R.id.dialog_share_pic_photo) }
        assertNotNull("the opened postcard shows its picture", Screens.waitFor { frames();
            // The picture counts as shown once the Glide request attached to that ImageView
            // reports complete.
            com.bumptech.glide.request.target.DrawableImageViewTarget(photo).request?.takeIf { it.isComplete } })

        Screens.tap(Screens.withText("預覽"))
        Screens.tap(Screens.waitFor { frames(); Screens.withText("Instagram") })
        val share = shadowOf(app).nextStartedActivity
        println("share: $share ${share?.extras}")
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        // The shared picture must have been written to the cache directory, so a zero-length or
        // absent file fails.
        assertTrue("the card's picture is handed on", java.io.File(app.cacheDir, "qmonster.jpg").length() > 0)
    }

    /**
     * The backend is started once for the class, before either test signs in.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
