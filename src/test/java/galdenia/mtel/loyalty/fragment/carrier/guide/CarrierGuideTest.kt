package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierGuideViewModel
import galdenia.mtel.loyalty.fragment.carrier.guide.worker.CarrierGuideSubmitWorker
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.SubmitErrorHandler
import app.di.InjectedApplication
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.carrier.guide.SubmitAnswerOptions
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import galdenia.mtel.loyalty.testing.Workers
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.utils.NotificationRouter
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import java.util.concurrent.Executors

/**
 * The carrier link guide (page G11, opened as a push opens it) takes the payment and membership answers step by step and submits them to
 * the stand-in; an answer whose submit failed is kept and sent later by CarrierGuideSubmitWorker, made by the app's
 * worker factory.
 */
@RunWith(RobolectricTestRunner::class)
class CarrierGuideTest {

    /** A tap a second after the last: the guide's buttons drop taps closer together (SafeClickListener). */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    /** The list row showing text (the row takes the tap). */
    private fun row(text: String): View? = Screens.withText(text)?.let { v ->
        generateSequence(v) { it.parent as? View }.firstOrNull { it.parent is androidx.recyclerview.widget.RecyclerView }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun answersAreSubmittedAndAFailedOneIsSentLater() {
        val app = RuntimeEnvironment.getApplication()
        val memberId = Member.signIn("0912000001") // the seed's member with carrier /ABC1234
        NotificationRouter.navigateFromFcm(FcmDestination().apply { setPage_no("G11") }, app) // a push G11
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CarrierGuideActivity::class.java.name, opened.component?.className)
        val guide = Robolectric.buildActivity(CarrierGuideActivity::class.java, opened).setup().get()
        tap(Screens.waitFor { guide.findViewById<View?>(R.id.tv_start) }!!)
        Screens.waitFor { row("LINE Pay") }!!.performClick()
        fun checkMark(name: String) = row(name)?.findViewById<View>(R.id.carrier_guide_item_check_mark)?.takeIf { Screens.onScreen(it) }
        assertNotNull("the picked answer's row shows its check mark", Screens.waitFor { checkMark("LINE Pay") })
        assertNull("an unpicked row shows none", Screens.waitFor { row("信用卡") }!!.let { checkMark("信用卡") })
        tap(Screens.waitFor { guide.findViewById<View?>(R.id.rv_payment)?.let { guide.findViewById<View>(R.id.tv_next) } }!!)
        // Step 2's back picture shows, and a finger on it goes back to step 1, whose 下一步 comes back to step 2.
        val back = Screens.waitFor { guide.findViewById<ImageView?>(R.id.sub_background_panel_skip) }!!
        assertTrue("step 2's back shows its picture on the screen", Screens.onScreen(back) && back.width > 0 && back.height > 0 && back.drawable != null)
        Screens.touch(back)
        assertNotNull("a finger on it goes back to step 1", Screens.waitFor(3_000) { guide.findViewById<View?>(R.id.rv_payment)?.takeIf { guide.findViewById<View?>(R.id.rv_memberships) == null } })
        tap(Screens.waitFor { guide.findViewById<View?>(R.id.rv_payment)?.let { guide.findViewById<View>(R.id.tv_next) } }!!)
        Screens.waitFor { row("momo 點數") }!!.performClick()
        tap(Screens.waitFor { guide.findViewById<View?>(R.id.rv_memberships)?.let { guide.findViewById<View>(R.id.tv_next) } }!!)
        assertNotNull(Screens.waitFor { Backend.log.lastOrNull { it.startsWith("GUIDE_ANSWER $memberId ") && it.endsWith(" 1+1") } })
        assertNotNull("the result page shows", Screens.waitFor { guide.findViewById<View?>(R.id.rv_result_payments) })
        assertNotNull(Screens.waitFor { Screens.withText("中獎機會提升 5.6%") }) // LINE Pay's row, and both together:
        assertNotNull(Screens.withText("完成以下載具歸戶，中獎機會提升 +10.5%"))

        // a submit that fails keeps the answer and queues the worker, which sends it later
        val host = guide.supportFragmentManager.findFragmentById(R.id.carrier_guide_nav_container) as NavHostFragment
        val model = ViewModelProvider(host.navController.getBackStackEntry(R.id.carrierGuideNavGraph))[CarrierGuideViewModel::class.java]
        SubmitErrorHandler(arrayListOf(SubmitAnswerOptions("1H0001", "街口支付")), arrayListOf(), model)(IOException("no network"))
        assertNotNull(AppPrefs.getPendingCarrierGuideAnswer(app as InjectedApplication))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CARRIER_GUIDE_SUBMIT_WORK").get().single()
        assertEquals(ListenableWorker.Result.success(),
            Workers.run(app as InvoiceMonsterApplication, work.id, androidx.work.Data.EMPTY, CarrierGuideSubmitWorker::class.java.name))
        assertNotNull(Backend.log.lastOrNull { it.startsWith("GUIDE_ANSWER $memberId ") && it.endsWith(" 1+0") })
        assertNull(AppPrefs.getPendingCarrierGuideAnswer(app as InjectedApplication))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
