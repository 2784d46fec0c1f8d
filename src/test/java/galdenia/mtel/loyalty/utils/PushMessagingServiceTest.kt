package galdenia.mtel.loyalty.utils

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.testing.Backend
import galdenia.mtel.loyalty.testing.Member
import galdenia.mtel.loyalty.testing.Push
import galdenia.mtel.loyalty.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The manifest's push service sends a new token to the backend, and a push for page G07
 * shows a notification whose tap opens that page (membership cards, in AnyActivity) from the main
 * screen through NotificationRouter; a pushed notice (type 1), tapped, shows at the start, and closed, the start leads on.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {

    @Test
    fun newTokenIsSentAndPushOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("page", "A01").putExtra("event", 1)).setup()
        val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        assertEquals("the manifest names the push service", PushMessagingService::class.java.name,
            app.packageManager.resolveService(serviceIntent, 0)?.serviceInfo?.name)
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()

        service.onNewToken("token-of-this-device")
        assertNotNull(Screens.waitFor { Backend.log.firstOrNull { it.startsWith("POST /v2/member/updateDeviceToken -> 2000") } })

        // What the host (Google Play services) hands the service for a data push.
        service.onMessageReceived(RemoteMessage.Builder("push@fcm.googleapis.com")
            .addData("alertTitle", "會員卡")
            .addData("alertMsg", "新增你的會員卡")
            .addData("transfer", """{"batch_no":7,"event":1,"destination":{"page_no":"G07"}}""")
            .build())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("會員卡", shadowOf(notification).contentTitle)
        main.newIntent(shadowOf(notification.contentIntent).savedIntent)
        val page = Screens.waitFor { shadowOf(main.get()).nextStartedActivity }
        assertEquals(AnyActivity::class.java.name, page?.component?.className)
        assertEquals("G07", page!!.extras!!.getParcelable("parcelKey", TransferParentClass::class.java)!!.fcm!!.page_no)
        assertNotNull(Screens.waitFor { Backend.log.firstOrNull { it.startsWith("POST /v2/collect/recordOpenedPushingNotify -> 2000") } })
    }

    @Test
    fun closingAPushedNoticeLeadsOn() {
        val app = RuntimeEnvironment.getApplication()
        Member.signIn("0912000001")
        // 關閉, or by mistake back: either way the start hands on once, as it does without a notice.
        for ((seq, close) in listOf<Pair<String, () -> Unit>>("N9" to { Screens.tap(Screens.withText(app.getString(R.string.all_close))) },
                "N10" to { ShadowDialog.getLatestDialog().onBackPressed() })) {
            assertNull("a notice opens no page", Push.opens(Push.tap("alertTitle" to "系統維護", "alertMsg" to "今晚維護 $seq", "noticeType" to "1", "noticeSeq" to seq)))
            assertNotNull("the notice shows", Screens.withText("今晚維護 $seq"))
            close()
            assertEquals(seq, listOf(MainActivity::class.java.name),
                Screens.startScreens(Push.start.get(), app.getString(R.string.all_confirm)).map { it.component?.className })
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
