package galdenia.mtel.loyalty.widgets.barcode_widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.SplashActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 62: the phone-barcode widget, placed and updated as the system does, shows the stored carrier barcode, or asks to add one. */
@RunWith(RobolectricTestRunner::class)
class PhoneBarcodeWidgetTest {

    @Test
    fun placedWidgetShowsStoredBarcodeOrAsksToAddOne() {
        val app = RuntimeEnvironment.getApplication()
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
        // a tap asks to add a barcode: with no member signed in, the app's start screen opens
        shown.findViewById<View>(R.id.ll_widget_base).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        AppPrefs.setPhoneBarcode(app, "/ABC+123")
        PhoneBarcodeWidget().onReceive(app, update)
        shadowOf(Looper.getMainLooper()).idle()
        shown = shadowOf(manager).getViewFor(id)
        val barcode = shown.findViewById<TextView>(R.id.tv_phone_barcode)
        assertEquals(View.VISIBLE, barcode.visibility)
        assertEquals("/ABC+123", barcode.text.toString())
        assertEquals(View.GONE, shown.findViewById<View>(R.id.iconImageView).visibility)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
