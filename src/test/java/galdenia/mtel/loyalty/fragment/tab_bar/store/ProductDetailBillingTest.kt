package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.content.Intent
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.google.billing.BillingManager
import com.android.billingclient.api.Purchase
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
import org.robolectric.shadows.ShadowToast

/**
 * Job 38: a paid commodity's page (AnyActivity type 13, as MainActivity opens F11-2) loads its
 * detail; with no Play store on the device billing never connects, so buying is refused and
 * nothing is bought or reported to the backend until a purchase comes from the test's own call.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailBillingTest {

    @Test
    fun paidItemWithoutPlayStoreStaysUnpaid() {
        Member.signIn()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnyActivity::class.java)
            .putExtra("title", app.getString(R.string.coins)).putExtra("type", 13).putExtra("product_id", 301)
        val activity = Robolectric.buildActivity(AnyActivity::class.java, intent).setup().get()
        val fragment = Screens.waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<ProductDetailFragment>()
                .firstOrNull { it.productDetailInfo != null }
        }!!
        assertEquals("monster_coin_500", fragment.productDetailInfo.iapProductId)

        fragment.requireView().findViewById<android.view.View>(R.id.buyButton).performClick()
        Screens.waitFor(2_000) { null }
        val toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvContent)?.text.toString()
        assertEquals("網路連線失敗，請稍後再試", toast)
        assertTrue("nothing is bought", Backend.log.none { it.contains("isCommodityPurchasable") || it.contains("inAppPurchase") })

        // Only the test itself, standing in for Play, hands the page a completed purchase: the app
        // reports it to the backend, which counts it. (Its answer's dialog is not checked: off Android,
        // Retrofit delivers Call answers on OkHttp's thread, where no dialog can be built.)
        BillingManager.purchaseCallback!!.onPurchasesUpdated(listOf(Purchase(
            """{"orderId":"GPA.1","productId":"monster_coin_500","purchaseToken":"tok-301","purchaseState":0}""", "")))
        assertNotNull("the purchase is reported", Screens.waitFor { Backend.log.firstOrNull { it.contains("inAppPurchaseAndroidV2 -> 2000") } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
