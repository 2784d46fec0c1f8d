package galdenia.mtel.loyalty.fragment.tab_bar

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.TextView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 14: a guide mission with an ad (guideMethod 1), from Home's gift list, for member 0912001001 (seed M100001): one
 * mission of each ad type. Watching to the end and taking the coins adds them on Home after a restart; leaving early
 * adds none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GuideAdMissionTest {

    /**
     * Type 1 (GuideMissionDialog2): the YouTube video. Leaving it early (確定離開) adds no coins and the mission stays
     * listed; watching to the end enables the claim, which adds the mission's 11 coins on Home after a restart.
     */
    @Test
    fun theYouTubeMissionGivesItsCoinsWhenWatchedToTheEnd() {
        val mission = "看影片任務：YouTube 影片"
        Member.signIn("0912001001")
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, // the phone is online
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        openGifts(emptySet(), mission)
        val before = coinsOnHome(emptySet())

        // Leaving early: the video plays a moment, the close asks 確定要離開嗎？, 確定離開 closes it.
        var old = Screens.roots().toSet()
        tapGift(mission)
        var video = youTubeDialog(old)
        assertTrue("the leave button shows a close picture", video.findViewById<ImageButton>(R.id.iv_confirm).drawable != null)
        play(video)
        assertFalse("no claim before the end", video.findViewById<View>(R.id.cl_skip).isEnabled)
        Screens.tap(video.findViewById(R.id.iv_confirm))
        assertNotNull("the leave prompt shows", later { Screens.withText("確定要離開嗎？") })
        Screens.tap(Screens.withText("確定離開"))
        assertNotNull("the video closes", later { Unit.takeIf { video !in Screens.roots() } })

        // Home after a restart: no coins added, and the mission is still there to take.
        old = Screens.roots().toSet()
        openGifts(old, mission)
        assertEquals("leaving early adds no coins", before, coinsOnHome(old))
        var row = newText(old, mission)

        // Watching to the end: the countdown runs out and the claim takes the coins.
        while (row!!.parent !is AdapterView<*>) row = row.parent as View
        (row.parent as AdapterView<*>).let { it.performItemClick(row, it.getPositionForView(row), 0) }
        video = youTubeDialog(old)
        play(video)
        val claim = video.findViewById<View>(R.id.cl_skip)
        assertNotNull("the claim enables when the countdown runs out", later { claim.takeIf { it.isEnabled } })
        assertTrue("the claim shows its word", Screens.texts(claim).isNotEmpty())
        assertEquals("the countdown says the video is done", video.context.getString(R.string.send_code_resend),
            video.findViewById<TextView>(R.id.itv_countdown).text.toString())
        old = Screens.roots().toSet()
        Screens.tap(claim)
        assertNotNull("the coin pop-up shows", later { Screens.roots().filter { it !in old }.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.totalCoinText) } })

        old = Screens.roots().toSet()
        openGiftList(old)
        assertEquals("watching to the end adds the mission's 11 coins", before + 11, coinsOnHome(old))
        assertNull("the mission is not listed again", newText(old, mission))
    }

    /** The phone's connectivity (Robolectric's stands in for it). */
    private val network get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    /**
     * As openGiftList, waiting for the list's row showing [row]: with the three missions listed, the new-member box that
     * openGiftList waits for is the fourth row, not drawn within the list's 240dp.
     */
    private fun openGifts(old: Set<View>, row: String) {
        HomeDashboardTest.openHome()
        val gift = later { Screens.roots().filter { it !in old }.firstNotNullOfOrNull { it.findViewById<ViewGroup>(R.id.floating_frame_one) }?.takeIf { it.isShown && it.childCount > 0 } }
        assertNotNull("the gift icon is drawn", gift)
        val shown = later { newText(old, row) ?: run { gift!!.performClick(); null } }
        assertNotNull("the gift list shows $row (not ${Screens.roots().filter { it !in old }.map { Screens.texts(it) }})", shown)
    }

    /** The coins Home shows, on windows not in [old]. */
    private fun coinsOnHome(old: Set<View>): Int = later {
        Screens.roots().filter { it !in old }.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_monster_money)?.takeIf { v -> v.isShown } }
    }!!.text.toString().replace(",", "").toInt()

    /** The YouTube mission's dialog, opened on a window not in [old]; its player takes the dialog's width. */
    private fun youTubeDialog(old: Set<View>): View {
        val video = later { Screens.roots().filter { it !in old }.firstOrNull { it.findViewById<View>(R.id.mission_youtube_player_view) != null } }
        assertNotNull("the video shows (not ${Screens.roots().flatMap { Screens.texts(it) }.takeLast(3)})", video)
        val player = video!!.findViewById<View>(R.id.mission_youtube_player_view)
        val dialog = player.parent as View
        assertNotNull("the dialog is laid out", later { dialog.takeIf { it.width > 0 } })
        assertEquals("the player takes the dialog's width (inside its panel's padding)", dialog.width - dialog.paddingLeft - dialog.paddingRight, player.width)
        return video
    }

    /**
     * The host's part, then the player's: the phone reports its network to the player (as registering a default
     * network callback does on a device), and the player's page, through its bridge, reports the player ready and
     * playing. The video itself can't play here.
     */
    private fun play(video: View) {
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        val page = later { Screens.find(video.findViewById(R.id.mission_youtube_player_view)) { it is WebView } as WebView? }
        val bridge = later { shadowOf(page!!).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge? }!!
        bridge.sendYouTubeIFrameAPIReady()
        later { Unit }
        bridge.sendReady()
        bridge.sendStateChange("PLAYING")
        later { Unit }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
