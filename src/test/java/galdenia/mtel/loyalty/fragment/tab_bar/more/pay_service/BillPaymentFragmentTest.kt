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

/** Job 55: the bill-payment hub (AnyActivity page 64) on a phone's screen shows its kinds of bill; a signed-in member taps credit-card fees and the page opens with the banks the backend lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BillPaymentFragmentTest {

    /** A fresh process: ServiceLocator's shared objects hold the application they were first made with. */
    @Before
    fun freshProcess() {
        ServiceLocator::class.java.declaredFields.filter { it.name != "INSTANCE" && !it.type.isPrimitive }
            .forEach { it.isAccessible = true; it.set(ServiceLocator, null) }
    }

    @Test
    fun creditCardFeeOpensWithTheBackendsBanks() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn()
        val intent = Intent(app, AnyActivity::class.java).putExtra("type", 64).putExtra("title", "生活繳費")
        val activity = Robolectric.buildActivity(AnyActivity::class.java, intent).setup().get()
        Screens.waitFor(5_000) { null }
        for (kind in listOf(R.id.more_fun_service_credit_card_fee, R.id.more_fun_service_parking_fee, R.id.more_fun_service_other_fee,
                R.id.more_fun_service_telecom_fee, R.id.more_fun_service_e_tag, R.id.more_fun_service_water_fee,
                R.id.more_fun_service_history, R.id.more_fun_service_faq))
            assertTrue(app.resources.getResourceEntryName(kind) + " shows on the screen", Screens.onScreen(activity.findViewById(kind)))
        activity.findViewById<android.view.View>(R.id.more_fun_service_credit_card_fee).performClick()
        val next = Screens.waitFor { shadowOf(activity).nextStartedActivity }
        assertNotNull("the credit-card page opens", next)
        assertEquals(69, next!!.getIntExtra("type", -1))
        val fees = next.extras!!.getParcelableArrayList<android.os.Parcelable>("payment_fee")
        assertTrue("the banks the backend lists are handed on", !fees.isNullOrEmpty())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
