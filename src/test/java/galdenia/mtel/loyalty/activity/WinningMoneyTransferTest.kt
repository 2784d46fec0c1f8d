package galdenia.mtel.loyalty.activity

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.utils.NotificationRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The winning-money transfer page (G06-2), opened as a push opens it (NotificationRouter), is the carrier
 * page; a member whose carrier the stand-in holds binds it there in one tap and goes on to the phone-barcode page (52).
 */
@RunWith(RobolectricTestRunner::class)
class WinningMoneyTransferTest {
    @Test
    fun pushOpensTheCarrierPageWhichBindsTheMembersCarrier() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001") // the seed's member with a carrier
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("G06-2") }, app)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CarrierApplyActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(CarrierApplyActivity::class.java, opened).setup().get()
        page.findViewById<View>(R.id.primary_button).performClick()
        assertNotNull("the bound carrier is confirmed", Screens.waitFor { Screens.withText(app.getString(R.string.carrier_apply_success_title)) })
        assertEquals("/ABC1234", AppPrefs.getPhoneBarcode(app))
        generateSequence(Screens.withText(app.getString(R.string.got_it))) { it.parent as? View }.first(View::hasOnClickListeners).performClick()
        assertEquals(52, Screens.waitFor { shadowOf(page).nextStartedActivity }?.getIntExtra("type", 0))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
