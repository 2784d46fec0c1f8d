package galdenia.mtel.loyalty.testing

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.utils.PushMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** A push as the host (Google Play services) hands it to the app's push service, and the tap on its notification. */
object Push {
    /** The start (Splash) that opens built last, to carry on with it as its user does. */
    lateinit var start: ActivityController<Activity>

    /** Pushes data and returns the intent that a tap on the notification it shows starts. */
    fun tap(vararg data: Pair<String, String>): Intent {
        Robolectric.buildService(PushMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("push@fcm.googleapis.com").setData(mapOf(*data)).build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        return shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
    }

    /** A push for page (with its act), as the backend sends one. */
    fun page(page: String, act: Int): Intent = tap("alertTitle" to page, "alertMsg" to page,
        "transfer" to """{"batch_no":7,"event":1,"destination":{"page_no":"$page","act_id":$act}}""")

    /** Starts what the tap names, as the system does with the app not running, and returns the page (AnyActivity) it opens. */
    fun opens(tap: Intent): Intent? {
        @Suppress("UNCHECKED_CAST")
        start = Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup()
        val start = this.start.get()
        val confirm = start.getString(R.string.all_confirm)
        return Screens.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Screens.withText(confirm)?.takeIf { it.hasOnClickListeners() }?.performClick() // a start's warning, acknowledged
            Screens.termsPage(start)?.agreeToTermsHandler("") // terms not yet agreed come first: agreed
            shadowOf(start).nextStartedActivity?.takeIf { it.component?.className == AnyActivity::class.java.name }
        }
    }
}
