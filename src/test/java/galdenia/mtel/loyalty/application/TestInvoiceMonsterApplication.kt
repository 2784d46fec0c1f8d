package galdenia.mtel.loyalty.application

import android.provider.Settings
import com.google.firebase.FirebaseApp

/**
 * The manifest's application as Robolectric runs it (Robolectric takes a "Test" class beside the
 * application class in its place), with what a device does before the application starts and
 * Robolectric doesn't: the device has an Android ID, and the manifest's FirebaseInitProvider
 * starts Firebase.
 */
class TestInvoiceMonsterApplication : InvoiceMonsterApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
