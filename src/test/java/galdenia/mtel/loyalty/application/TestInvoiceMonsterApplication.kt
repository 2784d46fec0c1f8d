package galdenia.mtel.loyalty.application

import android.provider.Settings

/**
 * The manifest's application as Robolectric runs it (Robolectric takes a "Test" class beside the
 * application class in its place): the emulated device first gets the Android ID that every real
 * device has and Robolectric leaves unset.
 */
class TestInvoiceMonsterApplication : InvoiceMonsterApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        super.onCreate()
    }
}
