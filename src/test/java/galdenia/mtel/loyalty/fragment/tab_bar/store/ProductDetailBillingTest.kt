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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A paid commodity's page (AnyActivity type 13, as MainActivity opens F11-2) loads its
 * detail; with no Play store on the device billing never connects, so buying is refused and
 * nothing is bought or reported to the backend until a purchase comes from the test's own call; the
 * backend grants a purchase only for the product it was bought for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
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

        val buy = fragment.requireView().findViewById<android.view.View>(R.id.buyButton)
        assertTrue("the buy button lies on the screen", Screens.onScreen(buy))
        buy.performClick()
        Screens.waitFor(2_000) { null }
        val toast = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvContent)?.text.toString()
        assertEquals("網路連線失敗，請稍後再試", toast)
        assertTrue("nothing is bought", Backend.log.none { it.contains("isCommodityPurchasable") || it.contains("inAppPurchase") })

        // Only the test itself, standing in for Play, buys: one purchase of monster_coin_100 and one of
        // monster_coin_500. The backend grants a token only for the product it was bought for.
        play("tok-100", "monster_coin_100")
        play("tok-500", "monster_coin_500")
        BillingManager.purchaseCallback!!.onPurchasesUpdated(listOf(purchase("monster_coin_100", "tok-100")))
        assertNotNull("another product's purchase is refused", Screens.waitFor { Screens.withText("重試次數已達上限，請稍後再試") })
        assertTrue(Backend.log.none { it.contains("inAppPurchaseAndroidV2 -> 2000") })

        BillingManager.purchaseCallback!!.onPurchasesUpdated(listOf(purchase("monster_coin_500", "tok-500")))
        assertNotNull("the page's own purchase is granted", Screens.waitFor { Screens.withText("購買成功：怪獸幣 500 枚") })
    }

    private fun purchase(product: String, token: String) =
        Purchase("""{"orderId":"GPA.$token","productId":"$product","purchaseToken":"$token","purchaseState":0}""", "")

    /** What Play's servers would know of a purchase: the test's own call tells the stand-in. */
    private fun play(token: String, product: String) {
        val connection = java.net.URL(Backend.start() + "/play/purchases").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"purchaseToken":"$token","productId":"$product"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
