package galdenia.mtel.loyalty.widgets.barcode_widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone-barcode widget, placed and updated as the system does, shows the stored carrier barcode in the monster style the stand-in gives, or asks to add one. */
@RunWith(RobolectricTestRunner::class)
class PhoneBarcodeWidgetTest {

    @Test
    fun placedWidgetShowsStoredBarcodeOrAsksToAddOne() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000002") // the seed's member without a carrier
        val manager = AppWidgetManager.getInstance(app)
        val provider = ComponentName(app, PhoneBarcodeWidget::class.java)
        val id = 1
        shadowOf(manager).bindAppWidgetId(id, provider)
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))

        PhoneBarcodeWidget().onReceive(app, update)
        shadowOf(Looper.getMainLooper()).idle()
        var shown = shadowOf(manager).getViewFor(id)
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.iconImageView).visibility)
        assertEquals(View.INVISIBLE, shown.findViewById<View>(R.id.tv_phone_barcode).visibility)
        // a tap asks to add a barcode: the signed-in member without one is taken to the carrier journey
        shown.findViewById<View>(R.id.ll_widget_base).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CarrierApplyActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        AppPrefs.setPhoneBarcode(app, "/ABC+123")
        PhoneBarcodeWidget().onReceive(app, update)
        shadowOf(Looper.getMainLooper()).idle()
        shown = shadowOf(manager).getViewFor(id)
        val barcode = shown.findViewById<TextView>(R.id.tv_phone_barcode)
        assertEquals(View.VISIBLE, barcode.visibility)
        assertEquals("/ABC+123", barcode.text.toString())
        assertEquals(View.GONE, shown.findViewById<View>(R.id.iconImageView).visibility)
        // the stand-in's style of the chosen monster (0): the barcode takes the style's colour and its images are fetched.
        // The widget pushes these with partiallyUpdateAppWidget, which Robolectric's widget manager doesn't record, so
        // the pushed views are applied here as the launcher would.
        val blue = ContextCompat.getColor(app, R.color.widget_dark_blue)
        val styled = Screens.waitFor {
            PhoneBarcodeWidget.remoteViews.apply(app, FrameLayout(app)).takeIf { v ->
                v.findViewById<TextView>(R.id.tv_phone_barcode).currentTextColor == blue &&
                    Backend.log.any { it.startsWith("GET /images/widget_background.png") }
            }
        }!!
        assertEquals("/ABC+123", styled.findViewById<TextView>(R.id.tv_phone_barcode).text.toString())
        assertTrue(Backend.log.any { it.startsWith("GET /images/widget_monster.png") && it.endsWith("-> 200") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
