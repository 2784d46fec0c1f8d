/*
 * Signs in a member, saves a new card through the add-card screen, then has the card widget built
 * the way a launcher builds it: an update broadcast to the provider, and the row views taken from
 * the widget service's factory. The test then sends the widget's card-tap action and reads the
 * page type of the activity that starts. The card is saved before the factory is read, so its
 * first row shows it.
 */
package galdenia.mtel.loyalty.widgets.barcode_widgets.carrier_barcode_widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.EditText
import android.widget.FrameLayout
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The membership-card home-screen widget lists the member's cards (getMemberMembershipList, as the
 * widget's RemoteViewsService shows them) and its card tap (widget.action.MyCarrier) opens the wallet (G07 -> 56).
 */
@RunWith(RobolectricTestRunner::class)
class CarrierBarcodeWidgetTest {
    @Test
    fun widgetListsTheMembersCardsAndOpensTheWallet() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000064")
        // The "type" extra 59 makes AnyActivity the add-card screen; setup() runs it up to
        // resumed, so its card kinds start loading.
        val add = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 59)).setup().get()
        Screens.waitFor { add.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_card_banner).adapter?.itemCount?.takeIf { it > 0 } } // the card kinds have come
        add.findViewById<EditText>(R.id.et_add_card_name).setText("健身房卡")
        add.findViewById<EditText>(R.id.et_add_card_no).setText("GYM12345")
        add.findViewById<android.view.View>(R.id.btn_save_card).performClick()
        // The screen finishes once the save has gone through, so the card is stored before the
        // widget asks for its rows.
        Screens.waitFor { add.isFinishing.takeIf { it } }

        // Robolectric binds a new widget id to this provider with the given layout; the id goes in
        // the update broadcast.
        val widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(CarrierBarcodeWidget::class.java, R.layout.widget_carrier_barcode)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, CarrierBarcodeWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        // Nothing binds the widget's service here, so its factory is made from the service
        // directly, and its calls are made in a launcher's order: onCreate, then onDataSetChanged,
        // then count and getViewAt.
        val factory = Robolectric.buildService(CarrierBarcodeWidgetService::class.java).create().get().onGetViewFactory(Intent())
        factory.onCreate()
        // onDataSetChanged runs on every poll, so a list that comes back late is read again; the
        // wait ends at the first count above 0.
        Screens.waitFor { factory.onDataSetChanged(); factory.count.takeIf { it > 0 } }
        // RemoteViews become real views only once applied to a parent; the FrameLayout is a
        // throwaway parent, used so the row's texts can be read.
        val row = factory.getViewAt(0).apply(app, FrameLayout(app))
        // The row's texts are the failure message, so a mismatch shows what the row held.
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).containsAll(listOf("健身房卡", "GYM12345")))

        app.sendBroadcast(Intent("widget.action.MyCarrier").setClass(app, CarrierBarcodeWidget::class.java))
        val wallet = Screens.waitFor { shadowOf(app).nextStartedActivity }!!
        // The started activity carries a TransferParentClass under "parcelKey"; its pageType 56 is
        // the wallet page.
        assertEquals(56, wallet.getParcelableExtra<TransferParentClass>("parcelKey")?.pageType)
    }

    companion object {
        /**
         * The backend starts once, before any test in the class.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
