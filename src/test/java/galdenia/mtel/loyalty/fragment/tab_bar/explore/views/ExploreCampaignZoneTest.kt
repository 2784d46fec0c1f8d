package galdenia.mtel.loyalty.fragment.tab_bar.explore.views

import android.content.Intent
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 32: the Explore campaign zone (AnyActivity type 99) shows the backend's campaign: its name becomes the page title. */
@RunWith(RobolectricTestRunner::class)
class ExploreCampaignZoneTest {

    @Test
    fun campaignZoneShowsCampaign() {
        Member.signIn()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnyActivity::class.java).putExtra("type", 99)
        Robolectric.buildActivity(AnyActivity::class.java, intent).setup()
        val shown = Screens.waitFor { Screens.withText("年終發票季") }
        assertNotNull("the zone's name is the page title", shown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }
}
