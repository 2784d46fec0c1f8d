package app.membership

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.widget.EditText
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * Job 48, the membership card wallet: page G07 opens the member's cards (AnyActivity 56); the
 * search lists the stand-in's catalogue, picking a store card opens 58's barcode scan (CameraX), whose
 * action hands the same card to the add form (57), and the saved card is listed in the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipWalletTest {

    @Test
    fun pickCatalogueCardAddItAndSeeItInTheWallet() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000048")
        val open = Intent(app, AnyActivity::class.java).putExtra("type", 56).putExtra("title", "會員卡")
        val wallet = Robolectric.buildActivity(AnyActivity::class.java, open).setup().get()
        Screens.waitFor { Screens.withText("全聯福利卡") ?: run { wallet.findViewById<android.view.View>(R.id.search_button).performClick(); null } }
            ?.let { (it.parent as android.view.View).performClick() }
        val scan = Screens.waitFor { shadowOf(wallet).nextStartedActivity }
        assertNotNull("picking a catalogue card goes on to the barcode scan", scan)
        assertEquals(58, scan!!.getIntExtra("type", -1))

        // The scan page (58) opens its camera; its action button goes on to the add form (57) with the card.
        // The phone has a back camera, as a device does.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        val scanner = Robolectric.buildActivity(AnyActivity::class.java, scan).setup().get()
        Screens.waitFor(2_000) { null }
        scanner.findViewById<android.view.View>(R.id.barback_action).performClick()
        val next = Screens.waitFor { shadowOf(scanner).nextStartedActivity }
        assertEquals(57, next!!.getIntExtra("type", -1))
        val form = Robolectric.buildActivity(AnyActivity::class.java, next).setup().get()
        form.findViewById<EditText>(R.id.membership_card_name_edit).setText("我的全聯卡")
        form.findViewById<EditText>(R.id.membership_card_no_edit).setText("4710088123456")
        form.findViewById<android.view.View>(R.id.membership_card_save_button).performClick()
        assertNotNull("the saved card closes the form", Screens.waitFor { form.isFinishing.takeIf { it } })

        // A member who has seen the wallet's guide before (the list's own flag), so no guide covers it.
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("membership_card_guild", true).commit()
        val again = Robolectric.buildActivity(AnyActivity::class.java, open).setup().get()
        assertNotNull("the wallet lists the added card", Screens.waitFor { Screens.withText("我的全聯卡") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
