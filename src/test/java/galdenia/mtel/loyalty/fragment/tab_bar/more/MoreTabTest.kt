package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A signed-in member opens the More tab (as Splash opens MainActivity) and sees the level
 * and menu (the host's loading overlay covers the tab while it loads); a picture picked from the gallery (the host's picker and cropper answered as a device
 * would) is uploaded and shown as the avatar; the invite card opens the invite page, whose 分享邀請碼 and code answer a finger.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    /** Lets the screen draw its next frames (dialogs and lists lay out on the choreographer's frames). */
    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    @Test
    fun moreTabShowsLevelAndMenuAndTakesANewAvatar() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000043")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        val level = Screens.waitFor { frames(); Screens.withText("新手訓練家") }
        println("more screen: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertNotNull("the More tab shows the member's level", level)
        assertNotNull("the More tab shows its menu", Screens.withText("我的徽章"))
        // While the tab loaded, the host's loading overlay covered it; it goes once the tab has loaded.
        val overlay = (main as BaseActivity).loadingOverlay
        assertNotNull("the loading overlay showed while the tab loaded", overlay)
        assertNotNull("the overlay goes once the tab has loaded", Screens.waitFor { overlay!!.takeIf { it.visibility == View.GONE } })

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // a user reads before tapping
        main.findViewById<View>(R.id.cl_member_avatar).performClick()
        // The choices dialog (the latest dialog's window).
        var option = Screens.waitFor { frames(); org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView
            ?.let { Screens.find(it) { v -> v is android.widget.TextView && v.text.toString() == "從相簿選取" } } }
            ?: error("no avatar choices: " + org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { Screens.texts(it) })
        while (!option.hasOnClickListeners()) option = option.parent as View
        option.performClick()
        val pick = Screens.waitFor { frames(); shadowOf(main).nextStartedActivityForResult }!!
        val picked = File(app.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = Screens.waitFor { frames(); shadowOf(main).nextStartedActivityForResult }!!
        val output = crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        picked.copyTo(File(output.path!!), overwrite = true)
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", output))

        // The More tab reloads and shows the uploaded picture (fetched from its address) in place of the default avatar.
        val avatar = main.findViewById<ImageView>(R.id.avatar_image)
        val shown = Screens.waitFor { frames(); avatar.drawable?.takeIf { Backend.log.any { l -> l.contains("/t26/photo/") && l.endsWith("200") }
            && shadowOf(it).createdFromResId != R.drawable.image_default_avatar } }
        assertNotNull("the uploaded picture is shown as the avatar", shown)
    }

    /** A finger's touch, twice in a hurry, on 邀請好友 on a new More tab; what the card opened (type and page). */
    private fun touchInviteCard(): Pair<Int, AnyActivity> {
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        fun shown(test: (String) -> Boolean) = Screens.find(main.window.decorView) { it is android.widget.TextView && test(it.text.toString()) }
        Screens.waitFor { frames(); shown { "訓練家" in it } } // the member's page has come
        val card = shown { it == "邀請好友" }!!
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // a user reads before tapping
        while (shadowOf(main).nextStartedActivity != null) Unit // pages the earlier screens opened
        val at = IntArray(2).also { card.getLocationInWindow(it) }
        for (tap in 1..2) for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            card.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + card.width / 2f, at[1] + card.height / 2f, 0))
        val opened = Screens.waitFor { frames(); shadowOf(main).nextStartedActivity }
            ?: error("the invite card opened nothing: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        Screens.waitFor(1_000) { frames(); null }
        assertNull("a hurried second tap opens nothing more", shadowOf(main).nextStartedActivity)
        return opened.getIntExtra("type", -1) to Robolectric.buildActivity(AnyActivity::class.java, opened).setup().get()
    }

    /**
     * The invite card: a finger on 邀請好友 opens the invite page (AnyActivity 46) with the member's own code;
     * once a friend signed up with that code (typed in small letters), it opens the friend's sub-monster (47).
     */
    @Test
    fun aFingerOnTheInviteCardOpensTheInvitePage() {
        val id = Member.signIn("0912003743")
        val (type, page) = touchInviteCard()
        assertEquals(46, type)
        val code = Screens.waitFor { frames(); Screens.find(page.window.decorView) { it is android.widget.TextView && it.text.toString() == "QM" + id.substring(1) } }
        println("invite page: " + Screens.texts(page.window.decorView))
        assertNotNull("the invite page shows the member's own code", code)
        // 分享邀請碼 opens the share page (89); a finger on the shown code copies it (已複製).
        fun seen(v: View) = Screens.onScreen(v) && v.height > 0 && v.width > 0
        val share = page.findViewById<View>(R.id.cl_app_share)
        while (shadowOf(page).nextStartedActivity != null) Unit // the intro the page opens on each visit
        Screens.touch(share)
        val opened = Screens.waitFor(3_000) { frames(); shadowOf(page).nextStartedActivity }
        assertTrue("分享邀請碼 shows (${share.width}x${share.height}, ${Screens.texts(share)}) and opens the share page: $opened",
            seen(share) && Screens.texts(share) == listOf("分享邀請碼") && opened?.getIntExtra("type", -1) == 89)
        val copy = page.findViewById<View>(R.id.cl_slave_share_code)
        Screens.touch(copy)
        val clip = Screens.waitFor(3_000) { frames(); page.getSystemService(android.content.ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString() }
        assertTrue("the code shows (${copy.width}x${copy.height}, ${Screens.texts(copy)}) and a finger copies it: $clip, ${ShadowToast.getTextOfLatestToast()}",
            seen(copy) && Screens.texts(copy) == listOf("QM" + id.substring(1)) && clip == "QM" + id.substring(1) && ShadowToast.getTextOfLatestToast() == "已複製")

        Member.signIn("0912003744", "qm" + id.substring(1))
        Member.signIn("0912003743")
        val (type2, page2) = touchInviteCard()
        assertEquals(47, type2)
        val slave = Screens.waitFor { frames(); Screens.find(page2.window.decorView) { it is android.widget.TextView && it.text.toString() == "子怪獸 744" } }
        println("sub-monster page: " + Screens.texts(page2.window.decorView))
        assertNotNull("the friend's sub-monster is shown", slave)
    }

    /**
     * A level-up: a new member, seen at 新手訓練家 on the More tab, feeds 24 invoices on Home (120 EXP) and opens
     * More again: the EXP summary lists the fed invoices' +120; after its 關閉 the level-up dialog shows one block on a
     * phone, 前往 shares its card with the level's message, and after 關閉 the header reads the new level. More opened
     * once more, with no new EXP, shows no summary.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLevelUpShowsOnceSharesItsCardAndLeavesTheNewLevel() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912105201")
        Screens.openMain().findViewById<View>(R.id.navigation_more).performClick()
        assertNotNull("More has shown the member at 0 EXP", Screens.waitFor { frames(); Screens.withText("新手訓練家") })
        val main = Member.feedTyped((1..24).map { "QB105200%02d".format(it) })
        main.findViewById<View>(R.id.navigation_more).performClick()
        fun summary() = Screens.roots().firstOrNull { it.findViewById<View>(R.id.sum_of_exp)?.isShown == true }
        val exp = Screens.waitFor { frames(); summary() } ?: error("no EXP summary: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        assertEquals("the EXP summary lists what the fed invoices raised", listOf("餵食發票", "+120"), Screens.texts(exp.findViewById(R.id.sum_of_exp)))
        Screens.tap(exp.findViewById(R.id.page_item_button))
        val dialog = Screens.waitFor { frames(); Screens.roots().firstOrNull { it.findViewById<View>(R.id.btn_niq)?.isShown == true } }
            ?: error("no level-up: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })

        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        assertEquals("one block of title, picture and congratulation shows on a phone", 1,
            all(dialog).count { it.id == R.id.iv_level_up_icon && Screens.onScreen(it) })
        assertEquals("it congratulates on the level reached", listOf("恭喜升級！", "你已成為見習訓練家，繼續收集發票升級吧！"),
            all(dialog).filter { (it.id == R.id.title || it.id == R.id.description) && it.isShown }.map { (it as TextView).text.toString() })

        while (shadowOf(app).nextStartedActivity != null) Unit // pages the earlier screens opened
        Screens.tap(dialog.findViewById(R.id.btn_niq))
        val chooser = Screens.waitFor(3_000) { frames(); shadowOf(app).nextStartedActivity }
        val shared = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertTrue("前往 opens the chooser with the card's picture and the level's message: $chooser ${shared?.extras}",
            chooser?.action == Intent.ACTION_CHOOSER && shared?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null
                && shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty().startsWith("我在發票怪獸的等級是見習訓練家"))

        Screens.tap(dialog.findViewById(R.id.btn_close))
        fun header() = listOf(R.id.level_text, R.id.tv_level).joinToString(" ") { main.findViewById<TextView>(it).text }
        Screens.waitFor(3_000) { frames(); header().takeIf { it == "見習訓練家 20/400" } }
        assertEquals("after 關閉 More's header reads the new level", "見習訓練家 20/400", header())

        val asked = Backend.log.count { "getMyPageInfoV2 -> 2000" in it }
        val again = Screens.openMain().apply { findViewById<View>(R.id.navigation_more).performClick() }
        Screens.waitFor { frames(); Backend.log.count { "getMyPageInfoV2 -> 2000" in it }.takeIf { it > asked } }
        Screens.waitFor(3_000) { frames(); again.findViewById<TextView>(R.id.level_text).text.takeIf { it == "見習訓練家" } }
        assertNull("without new EXP More shows no EXP summary", summary())
    }

    /** With the camera refused, 確定 on the camera notice (請至設定開啟) opens this app's settings page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theRefusedCamerasOkOpensTheAppSettings() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912011543")
        val main = Screens.openMain()
        main.findViewById<View>(R.id.navigation_more).performClick()
        assertNotNull("the More tab shows the member's level", Screens.waitFor { frames(); Screens.withText("新手訓練家") })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // a user reads before tapping
        main.findViewById<View>(R.id.cl_member_avatar).performClick()
        var option = Screens.waitFor { frames(); Screens.withText("使用相機") }
            ?: error("no avatar choices: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        while (!option.hasOnClickListeners()) option = option.parent as View
        option.performClick()
        val asked = Screens.waitFor { frames(); shadowOf(main).lastRequestedPermission }!!
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        val ok = Screens.waitFor { frames(); Screens.withText(app.getString(R.string.permission_change_avatar_title))?.rootView
            ?.let { Screens.find(it) { v -> v is TextView && v.text.toString() == app.getString(R.string.ok) } } }
            ?: error("no camera notice: " + Screens.roots().joinToString(" | ") { Screens.texts(it).joinToString(" / ") })
        while (shadowOf(app).nextStartedActivity != null) Unit // pages the earlier screens opened
        ok.performClick()
        val opened = Screens.waitFor(3_000) { frames(); shadowOf(app).nextStartedActivity }
        assertEquals("確定 opens this app's settings page", android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened?.action)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
