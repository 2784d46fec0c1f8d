package galdenia.mtel.loyalty.fragment.tab_bar

import galdenia.mtel.loyalty.testing.Backend
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 14: a guide mission with an ad (guideMethod 1), from Home's gift list, for member 0912001001 (seed M100001): one
 * mission of each ad type. Watching to the end and taking the coins adds them on Home after a restart; leaving early
 * adds none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GuideAdMissionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
