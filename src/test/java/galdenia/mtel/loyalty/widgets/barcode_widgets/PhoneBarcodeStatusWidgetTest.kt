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
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The status widget, updated as the system does, shows the stored barcode and the member's status board from the stand-in, and a tap on the barcode copies the code. */
@RunWith(RobolectricTestRunner::class)
class PhoneBarcodeStatusWidgetTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    @Test
    fun showsBarcodeAndTapCopiesIt() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001") // the seed's member with carrier /ABC1234 and 320 coins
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

        // the status board the stand-in gives for the member: its image, the coins and the invoice count
        val board = Screens.waitFor { shadowOf(manager).getViewFor(id).takeIf { it.findViewById<TextView>(R.id.tv_upper_board).text.isNotEmpty() } }!!
        assertEquals("怪獸幣", board.findViewById<TextView>(R.id.tv_upper_board).text.toString())
        assertEquals("320", board.findViewById<TextView>(R.id.tv_middle_board_num).text.toString())
        assertEquals("枚", board.findViewById<TextView>(R.id.tv_middle_board_unit).text.toString())

        shown.findViewById<View>(R.id.rl_barcode_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("/XYZ+789", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    /** With two status widgets placed, the member's board shows on each, not only on the one updated last. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun boardShowsOnEveryPlacedWidget() {
        // The widget's fetch times are statics that an earlier case of this JVM set: a fresh start fetches.
        listOf("lastFetchTime", "nextCallTime").forEach {
            PhoneBarcodeStatusWidget::class.java.getDeclaredField(it).apply { isAccessible = true }.setLong(null, 0L)
        }
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        val manager = AppWidgetManager.getInstance(app)
        val provider = ComponentName(app, PhoneBarcodeStatusWidget::class.java)
        val ids = intArrayOf(7, 8)
        ids.forEach { shadowOf(manager).bindAppWidgetId(it, provider) }
        PhoneBarcodeStatusWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))

        for (id in ids) {
            val board = Screens.waitFor { shadowOf(manager).getViewFor(id).takeIf { it.findViewById<TextView>(R.id.tv_upper_board).text.isNotEmpty() } }
            assertNotNull("widget $id shows the board", board)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
