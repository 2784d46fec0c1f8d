/*
 * Runs the terms-then-hub flow under Robolectric against the local Backend, which starts once per
 * class. The terms page (type 66) is opened and left through its toolbar arrow, then opened again
 * and agreed to by tapping its two words. The intent that page starts builds the hub (64). The
 * hub's eight entries must lie on screen, its credit-card entry must start type 69 with a
 * non-empty "payment_fee" list, and its own arrow must finish it. Before each test, freshProcess
 * empties ServiceLocator's fields.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service

import android.content.Intent
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in member agrees to the terms (G08's page 66) by their words and reaches the bill-payment hub (64), which on a phone's screen shows its kinds of bill; credit-card fees opens with the banks the backend lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BillPaymentFragmentTest {

    /** A fresh process: ServiceLocator's shared objects hold the application they were first made with. */
    @Before
    fun freshProcess() {
        // INSTANCE is skipped because it holds the object itself, and primitive fields are skipped
        // because they cannot take null; every other declared field is made accessible and nulled.
        ServiceLocator::class.java.declaredFields.filter { it.name != "INSTANCE" && !it.type.isPrimitive }
            .forEach { it.isAccessible = true; it.set(ServiceLocator, null) }
    }

    @Test
    fun creditCardFeeOpensWithTheBackendsBanks() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn()
        // G08's page as NotificationRouter opens it before the member has agreed (TransferParentClass): its way back (the toolbar's arrow) leaves it.
        val left = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 66)).setup().get()
        // Waits for the agree button's words so the page has loaded before its arrow is touched.
        Screens.waitFor(5_000) { Screens.withText("同意並繼續") }
        Screens.touchNavigation(left.window.decorView, R.id.materialToolbar_tab_event, R.drawable.back_bar_btn_icon)
        // takeIf turns false into null, so waitFor keeps polling until the activity is finishing;
        // a timeout gives null, and null == true fails the assertion.
        assertTrue("a finger on the terms page's way back leaves it", Screens.waitFor(3_000) { left.isFinishing.takeIf { it } } == true)
        // A second instance is built because the first one is already finishing.
        val terms = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 66)).setup().get()
        // The words are tapped in list order: the consent line first, then the continue button.
        for (word in listOf("我已閱讀並同意以上條款", "同意並繼續")) {
            // On failure the message lists every text on the page.
            val control = Screens.waitFor(5_000) { Screens.find(terms.window.decorView) { it is android.widget.TextView && it.text.toString() == word } } ?: error("no $word on the terms page: " + Screens.texts(terms.window.decorView))
            assertTrue("$word lies on the screen", Screens.onScreen(control))
            Screens.tap(control)
        }
        // Robolectric hands each started intent out once, so this is the intent the agreed terms
        // page started.
        val intent = Screens.waitFor { shadowOf(terms).nextStartedActivity }
        // intent?. turns "nothing started" into null, which makes this a failed assertion rather
        // than a crash.
        assertEquals("the hub opens", 64, intent?.getIntExtra("type", -1))
        val activity = Robolectric.buildActivity(AnyActivity::class.java, intent).setup().get()
        // The block never yields a value, so this only lets the hub run for up to 5 s while its
        // content loads.
        Screens.waitFor(5_000) { null }
        for (kind in listOf(R.id.more_fun_service_credit_card_fee, R.id.more_fun_service_parking_fee, R.id.more_fun_service_other_fee,
                R.id.more_fun_service_telecom_fee, R.id.more_fun_service_e_tag, R.id.more_fun_service_water_fee,
                R.id.more_fun_service_history, R.id.more_fun_service_faq))
            // The entry's resource name in the message tells which one is off screen.
            assertTrue(app.resources.getResourceEntryName(kind) + " shows on the screen", Screens.onScreen(activity.findViewById(kind)))
        // performClick calls the entry's listener directly, whatever its position on screen.
        activity.findViewById<android.view.View>(R.id.more_fun_service_credit_card_fee).performClick()
        val next = Screens.waitFor { shadowOf(activity).nextStartedActivity }
        assertNotNull("the credit-card page opens", next)
        assertEquals(69, next!!.getIntExtra("type", -1))
        // isNullOrEmpty also fails the check when the extras have no "payment_fee" key at all.
        val fees = next.extras!!.getParcelableArrayList<android.os.Parcelable>("payment_fee")
        assertTrue("the banks the backend lists are handed on", !fees.isNullOrEmpty())
        // The hub's way back (the toolbar's arrow) leaves it.
        Screens.touchNavigation(activity.window.decorView, R.id.materialToolbar_tab_event, R.drawable.back_bar_btn_icon)
        assertTrue("a finger on the hub's way back leaves it", Screens.waitFor(3_000) { activity.isFinishing.takeIf { it } } == true)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Backend.start runs once, before any test in the class.
            Backend.start()
        }
    }
}
