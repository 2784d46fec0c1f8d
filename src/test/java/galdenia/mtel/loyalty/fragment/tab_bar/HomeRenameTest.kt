/*
 * Submits a manual invoice through HomeViewModel for an unnamed monster, then walks Home's
 * feeding, upgrade and naming dialogs, checking that a blank name sends no rename call and that a
 * real one is saved and shown. A second test opens the naming dialog directly from NewHomeFragment
 * and checks that a name of spaces is refused. Both judge success by the backend's request log.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import android.widget.EditText
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.openHome
import galdenia.mtel.loyalty.fragment.tab_bar.HomeDashboardTest.Companion.shown
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The invoice that brings the unnamed monster to its next stage shows the upgrade; its
 * confirm opens the naming dialog, which refuses a blank name and saves a name that Home then shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRenameTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    /**
     * Returns the first shown view with this id across all window roots, dialogs included.
     */
    private fun view(id: Int): View? = Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    @Test
    fun levelUpLetsTheMemberNameTheMonster() {
        Member.signIn("0912000313")
        val app = RuntimeEnvironment.getApplication()
        // The member's animation switch (System settings) is on: the upgrade shows without the
        // level-up animation, whose Lottie doesn't run to its end under Robolectric.
        AppPrefs.getPrefs(app).edit().putBoolean("sw_animation", true).apply()
        // Polling the log for the call's 2000 line makes Home open only after the invoice is
        // stored.
        HomeViewModel(app).traditionInvoiceManualInput(app, "AB12345679", "2026-12-12", false, "", 120)
        assertNotNull(Screens.waitFor { Backend.log.firstOrNull { it.contains("traditionInvoiceManualInput -> 2000") } })
        openHome()
        // 森林怪獸 is the monster's name before it is renamed.
        assertEquals("森林怪獸", Screens.waitFor { shown(R.id.tv_nickname) })
        assertEquals("1", Screens.waitFor { shown(R.id.tv_feed_inv_count) })

        // Tapping the feedable area shows a +10 coin award. Closing it brings up the upgrade
        // notice.
        Screens.tap(view(R.id.cl_feedable))
        assertEquals("+10", Screens.waitFor { shown(R.id.txtFeedCoins) })
        Screens.tap(view(R.id.btnClose))
        assertNotNull("the upgrade shows", Screens.waitFor { Screens.withText("森林怪獸升級了！") })
        // The upgrade's confirm opens the naming dialog with its input field.
        Screens.tap(view(R.id.upgrade_info_button_confirm))

        val input = Screens.waitFor { view(R.id.input) as EditText? }!!
        input.setText("")
        Screens.tap(view(R.id.confirm_btn))
        // A refusal leaves the input shown and adds no updateMonsterNickname line to the log.
        assertTrue("a blank name is refused", input.isShown && Backend.log.none { it.contains("updateMonsterNickname") })
        input.setText("阿森")
        Screens.tap(view(R.id.confirm_btn))
        assertNotNull(Screens.waitFor { Backend.log.firstOrNull { it.contains("updateMonsterNickname -> 2000") } })
        // takeIf skips the old name, so the poll waits until Home redraws the nickname.
        assertEquals("阿森", Screens.waitFor { shown(R.id.tv_nickname)?.takeIf { it != "森林怪獸" } })
        assertEquals("2", shown(R.id.tv_grade_no))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aNameOfOnlySpacesIsRefused() {
        Member.signIn("0912000315")
        val main = Screens.openMain()
        // The fragment is only used once monsterGradeInfo has loaded, since the naming dialog is
        // opened from it.
        val home = Screens.waitFor { (main.getCurrentFragment() as? NewHomeFragment)?.takeIf { it.monsterGradeInfo != null } }!!
        // The log is shared across the class, so only entries after this index are checked for a
        // rename call.
        val logged = Backend.log.size
        home.showNicknameSetup(null)
        val input = Screens.waitFor { view(R.id.input) as EditText? }!!
        input.setText("   ")
        Screens.tap(view(R.id.confirm_btn))
        assertTrue("a name of only spaces is refused", input.isShown && Backend.log.drop(logged).none { it.contains("updateMonsterNickname") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
