/*
 * Covers the monster widget styles and the widget dialog, with Backend.awaitQuiet after each test.
 * The first test picks and uploads "發票怪獸" on page 63, then adds the widget from page 52. Pinning
 * is marked supported, id 1 is bound to PhoneBarcodeWidget, an update broadcast goes straight to
 * it, and the main looper is run 1 s. Its static remoteViews are then applied until the text turns
 * the style's color and the image has been fetched. The second test reads the dialog pager's
 * widget names in order.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The widget style page (AnyActivity 63) lists the monster styles the backend has
 * (monsterWidgetStyleList); the style picked and saved then shows on the phone-barcode widget added from the
 * phone-barcode page's widget dialog (WidgetSelectDialog).
 */
@RunWith(RobolectricTestRunner::class)
class MonsterWidgetStyleTest {

    /** The calls still under way are answered before the next test starts (Backend.awaitQuiet). */
    @After
    fun letCallsEnd() = Backend.awaitQuiet()

    /**
     * The same member and carrier number as the next test are used.
     */
    @Test
    fun stylePageListsTheBackendsStylesAndTheSavedOneShowsOnTheWidget() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001") // the seed's member with a carrier
        // The carrier number is set before any page is built.
        AppPrefs.setPhoneBarcode(app, "/ABC1234")
        val page = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 63)).setup().get()
        // "預設怪獸" showing means the style list has loaded; on failure every window's texts are
        // printed.
        assertNotNull("the styles are listed: " + Screens.roots().map { Screens.texts(it) }, Screens.waitFor { Screens.withText("預設怪獸") })
        (Screens.withText("發票怪獸")!!.parent as View).findViewById<View>(R.id.imgWidgetBarCode).performClick()
        // Polls until the selected mark inside the picked row is on screen.
        assertNotNull("the picked style is marked", Screens.waitFor {
            (Screens.withText("發票怪獸")!!.parent as View).findViewById<View>(R.id.image_item_selected).takeIf { Screens.onScreen(it) } })
        // upload_btn saves the picked style.
        page.findViewById<View>(R.id.upload_btn).performClick()

        // The widget is added from the phone-barcode page (52): its widget dialog asks the launcher to pin it, and the launcher places it.
        val manager = AppWidgetManager.getInstance(app)
        // Pinning is marked supported before page 52 is built.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        val barcodePage = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 52)).setup().get()
        // The not-set layout is clicked only once it shows, which opens the widget dialog.
        Screens.waitFor { barcodePage.findViewById<View>(R.id.cl_widget_not_setting).takeIf { it.isShown } }!!.performClick()
        // The dialog is its own window, so all roots are searched for tvHowToAdd.
        Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<View>(R.id.tvHowToAdd) } }!!.performClick()
        val provider = ComponentName(app, PhoneBarcodeWidget::class.java)
        // Id 1 is bound to the provider, as a launcher would do after pinning.
        shadowOf(manager).bindAppWidgetId(1, provider)
        // The update broadcast goes straight to a new widget instance rather than through the
        // system.
        PhoneBarcodeWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        // Moves the main looper's clock forward 1 s and runs the tasks posted in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Page 52 must hide its not-set layout once the widget exists.
        assertFalse("the page sees the widget added", barcodePage.findViewById<View>(R.id.cl_widget_not_setting).isShown)
        // The widget pushes the style with partiallyUpdateAppWidget, which Robolectric doesn't record: its views are applied as the launcher would.
        val orange = ContextCompat.getColor(app, R.color.widget_recrange)
        assertNotNull("the widget takes the saved style", Screens.waitFor {
            // remoteViews are applied to a fresh FrameLayout on each poll, so later pushes are
            // seen. Both the color and a logged image request are needed.
            PhoneBarcodeWidget.remoteViews.apply(app, FrameLayout(app)).takeIf { v ->
                v.findViewById<TextView>(R.id.tv_phone_barcode).currentTextColor == orange &&
                    Backend.log.any { it.startsWith("GET /images/widget_monster_1.png") }
            }
        })
    }

    @Test
    fun widgetDialogNamesEachWidgetBySize() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        AppPrefs.setPhoneBarcode(app, "/ABC1234")
        val barcodePage = Robolectric.buildActivity(AnyActivity::class.java, Intent(app, AnyActivity::class.java).putExtra("type", 52)).setup().get()
        Screens.waitFor { barcodePage.findViewById<View>(R.id.cl_widget_not_setting).takeIf { it.isShown } }!!.performClick()
        // The pager lives in the dialog's window, so every root is searched.
        val pager = Screens.waitFor { Screens.roots().firstNotNullOfOrNull { it.findViewById<ViewPager>(R.id.bannerViewPager) } }!!
        // Visits every adapter page in order.
        val names = (0 until pager.adapter!!.count).map { page ->
            pager.setCurrentItem(page, false)
            // Neighbouring pages also hold a tv_name, so only the one on screen is read.
            Screens.waitFor { (Screens.find(pager) { it.id == R.id.tv_name && Screens.onScreen(it) } as TextView?)?.text?.toString() }
        }
        // The names must come in this order: 1x4, 2x4, 2x2.
        assertEquals(listOf("1x4", "2x4", "2x2"), names)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Backend.start runs once per class, before its tests.
            Backend.start()
        }
    }
}
