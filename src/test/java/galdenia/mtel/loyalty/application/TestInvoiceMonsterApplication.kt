package galdenia.mtel.loyalty.application

import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import galdenia.mtel.loyalty.testing.Backend
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The manifest's application as Robolectric runs it (Robolectric takes a "Test" class beside the
 * application class in its place), with what a device does before the application starts and
 * Robolectric doesn't: the device has an Android ID, the manifest's FirebaseInitProvider starts
 * Firebase and its MlKitInitProvider ML Kit, the device's media player knows the app's sounds, and Retrofit sees an
 * Android VM (its callbacks come on the main thread). The backend
 * stand-in is started first (once per test JVM), so that the app reads its address.
 */
class TestInvoiceMonsterApplication : InvoiceMonsterApplication() {
    override fun onCreate() {
        Backend.start()
        // Each test's application is a new process on a device: ServiceLocator starts without the
        // repositories an earlier test's application built (they hold that application).
        app.provider.ServiceLocator::class.java.declaredFields
            .filter { !java.lang.reflect.Modifier.isFinal(it.modifiers) && java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(null, null) }
        // Nor AndroidX's view-model factory, which keeps the first application it was given (a second test's Splash
        // would get view models of the first test's application, its member and its keys).
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // Nor WorkManager, whose instance stays bound to the first application (its database, and its worker factory,
        // whose workers read that test's member): super.onCreate binds it to this one.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance")
            .apply { isAccessible = true }.set(null, null)
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        FirebaseApp.initializeApp(this)
        MlKitContext.initializeIfNeeded(this)
        // An hour each: Robolectric's player posts each round of a looping sound twice, so the looped background music's
        // events doubled every (fake) second it played and a wait's idling could run for many minutes.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // Retrofit delivers Call callbacks on the main looper when the VM is Android's ("Dalvik"), as on a
        // device; it reads the VM's name once, when its Platform class loads, so load it under that name.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        super.onCreate()
    }
}
