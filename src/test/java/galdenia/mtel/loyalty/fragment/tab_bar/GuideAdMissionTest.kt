package galdenia.mtel.loyalty.fragment.tab_bar

import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.exoplayer2.Player
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AdWebActivity
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.later
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.newText
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.openGiftList
import galdenia.mtel.loyalty.fragment.tab_bar.HomePopupQueueTest.Companion.tapGift
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A guide mission with an ad (guideMethod 1), from Home's gift list, for member 0912001001 (seed M100001): one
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
        openGiftList(emptySet(), mission)
        val before = homeCoins(emptySet())

        // Leaving early: the video plays a moment, the close asks 確定要離開嗎？, 確定離開 closes it.
        var old = Screens.roots().toSet()
        tapGift(mission)
        var video = youTubeDialog(old)
        assertTrue("the leave button shows a close picture", video.findViewById<ImageButton>(R.id.iv_confirm).drawable != null)
        assertFalse("a regular video's dialog shows one player (the shorts one not shown)",
            video.findViewById<View>(R.id.mission_youtube_player_view_shorts).isShown)
        play(video)
        assertFalse("no claim before the end", video.findViewById<View>(R.id.cl_skip).isEnabled)
        Screens.tap(video.findViewById(R.id.iv_confirm))
        assertNotNull("the leave prompt shows", later { Screens.withText("確定要離開嗎？") })
        Screens.tap(Screens.withText("確定離開"))
        assertNotNull("the video closes", later { Unit.takeIf { video !in Screens.roots() } })

        // Home after a restart: no coins added, and the mission is still there to take.
        old = Screens.roots().toSet()
        openGiftList(old, mission)
        assertEquals("leaving early adds no coins", before, homeCoins(old))

        // Watching to the end: the countdown runs out and the claim takes the coins.
        tapGift(mission)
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
        assertEquals("watching to the end adds the mission's 11 coins", before + 11, homeCoins(old))
        assertNull("the mission is not listed again", newText(old, mission))
    }

    /** The phone's connectivity (Robolectric's stands in for it). */
    private val network get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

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

    /** Type 0 (mission 1003, 33 coins, 5 seconds): the web page, AdWebActivity. */
    @Test
    fun theWebMissionGivesItsCoinsWhenWatchedToTheEnd() {
        val mission = "逛網頁任務：網頁"
        Member.signIn("0912001001")
        var old = emptySet<View>()
        openGiftList(old, mission)
        val before = homeCoins(old)
        val page = openWebPage(mission)
        val bar = page.findViewById<View>(R.id.go_to_coin)
        val coin = page.findViewById<TextView>(R.id.coin_view)
        assertEquals("the bar shows the mission's coins", "33", coin.text.toString())
        // During the countdown the coin number lies on the bar's grey: it reads there (WCAG's 4.5:1 for text).
        val contrast = ColorUtils.calculateContrast(coin.currentTextColor, (bar.background as ColorDrawable).color)
        assertTrue("the coin number reads on the counting bar (contrast $contrast)", contrast >= 4.5)

        // Leaving early: back, then the warning's OK closes the page; Home after a restart shows the same coins.
        old = Screens.roots().toSet()
        page.onBackPressedDispatcher.onBackPressed()
        Screens.tap(later { newText(old, page.getString(android.R.string.ok)) })
        assertNotNull("the page closes", later { page.takeIf { it.isFinishing } })
        old = Screens.roots().toSet()
        openGiftList(old, mission)
        assertEquals("leaving early adds no coins", before, homeCoins(old))

        // Watched to the end: the bar turns ready, its tap grants the coins in the pop-up, and Home after a restart has them.
        val again = openWebPage(mission)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val ready = again.findViewById<View>(R.id.go_to_coin)
        assertNotNull("the bar is ready once the countdown ends", later { ready.takeIf { it.isClickable } })
        val windows = Screens.roots().toSet()
        Screens.tap(ready)
        val popup = later { Screens.roots().firstOrNull { it !in windows && it.findViewById<View>(R.id.layoutCoin) != null } }
        assertNotNull("the coin pop-up shows", popup)
        // The host's part, as in HomeGuideMissionPopupTest: the window is told it is shown, so the coin animation plays.
        popup!!.parent.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(popup.parent, true)
        popup.findViewById<View>(R.id.layoutCoin).performClick()
        assertNotNull("the pop-up shows what it grants", later { popup.findViewById<TextView>(R.id.gainText).takeIf { it.text.toString() == "+33" } })
        assertNotNull("and closes with the page", later { again.takeIf { it.isFinishing && popup !in Screens.roots() } })
        old = Screens.roots().toSet()
        openGiftList(old)
        assertEquals("the mission's coins are the member's", before + 33, homeCoins(old))
    }

    /**
     * Taps the gift list's row [row]: the code starts AdWebActivity, built here as the system would, and the web view's
     * part is done as a device's does once the page is in (its client's started and finished callbacks).
     */
    private fun openWebPage(row: String): AdWebActivity {
        tapGift(row)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = later { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == AdWebActivity::class.java.name } }
        assertNotNull("the web page opens", intent)
        val page = Robolectric.buildActivity(AdWebActivity::class.java, intent).setup().get()
        val web = shadowOf(page.webView)
        web.webViewClient.onPageStarted(page.webView, web.lastLoadedUrl, null)
        web.webViewClient.onPageFinished(page.webView, web.lastLoadedUrl)
        return page
    }

    @Test
    fun theVideoMissionGivesItsCoinsWhenWatchedToTheEnd() {
        Member.signIn("0912001001")
        // The list's fourth row (the new-member box) lies below its 240dp: the list is waited for by the mission's row.
        var old = emptySet<View>()
        openGiftList(old, "看短片任務：短片")
        val before = homeCoins(old)

        // Leaving early: the close picture asks 確定要離開影片嗎？, and its OK (button_cancel) closes the video; no request is sent.
        var video = openVideo("看短片任務：短片")
        Screens.tap(video.findViewById(R.id.iv_mission_video_controls))
        val leave = later { Screens.withText("確定要離開影片嗎？")?.rootView }
        assertNotNull("the video asks before it closes", leave)
        Screens.tap(leave!!.findViewById(R.id.button_cancel))
        assertNotNull("OK closes the video", later { video.takeIf { it !in Screens.roots() } })
        // The gift list dropped the row as it was tapped (DialogItemClickListener); Home opened again lists it again.
        old = Screens.roots().toSet()
        openGiftList(old, "看短片任務：短片")
        assertEquals("leaving early adds no coins", before, homeCoins(old))

        // Watched to the end (the 5 s countdown), its coin bar takes the coins.
        video = openVideo("看短片任務：短片")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val seen = Screens.roots().toSet()
        Screens.touch(video.findViewById(R.id.con_mission_video_coin))
        assertNotNull("the video closes once its coins are taken", later { video.takeIf { it !in Screens.roots() } })
        val total = later { Screens.roots().filter { it !in seen }.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.totalCoinText) } }
        assertNotNull("the mission pop-up shows", total)
        val popup = total!!.rootView
        // The host's part, as in HomeGuideMissionPopupTest: the pop-up's coin animation plays only in a shown window.
        popup.parent.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(popup.parent, true)
        popup.findViewById<View>(R.id.layoutCoin).performClick()
        assertNotNull("the pop-up shows what it grants", later { popup.findViewById<TextView>(R.id.gainText).takeIf { it.text.toString() == "+22" } })
        assertNotNull("and closes", later { popup.takeIf { it !in Screens.roots() } })
        old = Screens.roots().toSet()
        openGiftList(old)
        assertNull("not listed again", newText(old, "看短片任務：短片"))
        assertEquals("Home after a restart", before + 22, later { homeCoins(old).takeIf { it == before + 22 } } ?: homeCoins(old))
    }

    /** Taps the gift list's row [row]: the mission opens its video (GuideVideoDialog); the player's part is done here. */
    private fun openVideo(row: String): View {
        tapGift(row)
        val video = later { Screens.roots().firstOrNull { it.findViewById<View>(R.id.video_mission) != null } }
        assertNotNull("the video mission shows its video", video)
        // The video can't play here: the player tells its listener it is ready and playing, and no more.
        val listener = ShadowDialog.getShownDialogs().first { it.window?.decorView === video } as Player.Listener
        listener.onPlaybackStateChanged(Player.STATE_READY)
        listener.onIsPlayingChanged(true)
        return video!!
    }

    /** The member's coins as Home shows them, on windows not in [old]. */
    private fun homeCoins(old: Set<View>): Int = later {
        Screens.roots().filter { it !in old }.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_monster_money) }
            ?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString()
    }!!.replace(",", "").toInt()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
