package galdenia.mtel.loyalty.fragment.tab_bar.mission

import android.Manifest
import android.location.Location
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.location.LocationResult
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Push
import galdenia.mtel.loyalty.testing.Screens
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The GPS check-in (a push for page H02, AnyActivity type 41) for the backend's act 501. The locating dialog stays
 * until a fix comes; far from the stores the check-in is refused (the failure dialog, which stays to be read, and no
 * check-in page); 再試一次 then a fix at a store opens the check-in page, whose
 * v2/mission/checkIn the backend accepts. The device's location is the host's part: the test hands the fused
 * provider's callback the fix, as Play services would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CheckInTest {

    private fun fix(lat: Double, lng: Double) = LocationResult.create(listOf(Location("fused").apply {
        latitude = lat; longitude = lng; accuracy = 10f
    }))

    @Test
    fun checkInOnlyNearAStore() {
        Member.signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A push for page H02 (act 501), tapped: MainActivity hands the act on to page 41 as its "act" extra.
        val opened = Push.opens(Push.page("H02", 501))
        assertEquals(41, opened?.getIntExtra("type", 0))
        val page = Robolectric.buildActivity(AnyActivity::class.java, opened).setup().get()
        val button = Screens.waitFor { Screens.withText("立即打卡")?.takeIf { page.supportFragmentManager.fragments.filterIsInstance<CheckInFragment>().firstOrNull()?.actInfo != null } }
        assertNotNull("the check-in page is ready", button)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<CheckInFragment>().first()

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        button!!.performClick()
        // The locating dialog plays its animation and stays while the fused client waits its interval (2 s) for a fix.
        assertNotNull("the locating dialog plays", Screens.waitFor { fragment.gpsDialog?.takeIf { it.isShowing && it.animationView.composition != null } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("and stays until a fix comes", fragment.gpsDialog.isShowing)
        fragment.locationCallback.onLocationResult(fix(22.6273, 120.3014)) // Kaohsiung, far from both stores
        val retry = Screens.waitFor { Screens.withText("再試一次")?.takeIf { r -> Screens.find(r.rootView) { it is LottieAnimationView && it.composition != null } != null } }
        assertNotNull("far away the check-in fails", retry)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNotNull("the failure stays to be read", Screens.withText("關閉"))
        assertNull("and opens nothing", shadowOf(app).nextStartedActivity)

        Screens.tap(retry) // 再試一次: the locating dialog again
        assertNotNull("it locates again", Screens.waitFor { fragment.gpsDialog?.takeIf { it.isShowing && it.animationView.composition != null } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fragment.locationCallback.onLocationResult(fix(25.0331, 121.5655)) // at 怪獸咖啡 信義店
        val checkIn = Screens.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("at the store the check-in page opens", 36, checkIn?.getIntExtra("type", 0))
        Robolectric.buildActivity(AnyActivity::class.java, checkIn).setup()
        assertNotNull("the backend accepts the check-in", Screens.waitFor { Backend.log.firstOrNull { it.contains("/v2/mission/checkIn -> 2000") } })
        assertNotNull("the page shows its notice", Screens.waitFor { Screens.withText("每位會員限打卡一次") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
