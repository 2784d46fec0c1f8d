package galdenia.mtel.loyalty.widgets.barcode_widgets

import android.appwidget.AppWidgetManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 63: the status widget, updated as the system does, shows the stored barcode, and a tap on it copies the code. */
@RunWith(RobolectricTestRunner::class)
class PhoneBarcodeStatusWidgetTest {

    @Test
    fun showsBarcodeAndTapCopiesIt() {
        val app = RuntimeEnvironment.getApplication()
        AppPrefs.setPhoneBarcode(app, "/XYZ+789")
        val manager = AppWidgetManager.getInstance(app)
        val provider = ComponentName(app, PhoneBarcodeStatusWidget::class.java)
        val id = 7
        shadowOf(manager).bindAppWidgetId(id, provider)
        PhoneBarcodeStatusWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        shadowOf(Looper.getMainLooper()).idle()

        val shown = shadowOf(manager).getViewFor(id)
        val barcode = shown.findViewById<TextView>(R.id.tv_widget_barcode)
        assertEquals(View.VISIBLE, barcode.visibility)
        assertEquals("/XYZ+789", barcode.text.toString())

        shown.findViewById<View>(R.id.rl_barcode_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("/XYZ+789", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
