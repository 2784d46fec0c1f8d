/*
 * Dispatches on mode. Mode 0 shows WebViewDebugTestFragment's loader. Any other mode casts target
 * to PerfController and initializes it in a fixed order: context and package name, settings, rate
 * limiter, app-state tracker, then a PerfLogger with a resolved log source name. It then builds
 * the ApplicationInfo protobuf from the app id, package name and version name. Only after all of
 * this does it set the initialized flag and dispatch tasks queued earlier. A target of the wrong
 * type for the mode throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.content.pm.PackageManager
import android.view.View
import appstate.AppStateTracker
import com.google.firebase.perf.config.`ConfigurationConstants$LogSourceName`
import com.google.firebase.perf.util.Rate
import com.google.firebase.perf.v1.AndroidApplicationInfo
import com.google.firebase.perf.v1.ApplicationInfo
import perf.PerfController
import perf.PerfLogger
import perf.PerfRateLimiter
import perf.PerfTaskRunnable
import perfconfig.PerfSettings
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class PerfInitRunnable(
    private val target: Any,
    private val mode: Int
): Runnable{
    override fun run() {
        when (mode) {
            0 -> (target as WebViewDebugTestFragment).binding.loader.run {
                visibility = View.VISIBLE
                show()
            }
            else -> {
                val controller = target as PerfController
                val firebaseApp = controller.firebaseApp
                firebaseApp.checkNotDeleted()
                val context = firebaseApp.applicationContext
                controller.appContext = context
                controller.packageName = context.packageName
                controller.settings = PerfSettings.getInstance()
                val unit = TimeUnit.MINUTES
                // The limiter receives a Rate of 100 with a period of 1 minute, and it is tied to
                // the application context rather than an activity.
                controller.rateLimiter = PerfRateLimiter(controller.appContext, Rate(100L, 1L, unit))
                controller.appStateTracker = AppStateTracker.getInstance()
                PerfLogger.logger
                val transportFactoryProvider = controller.transportFactoryProvider
                val settings = controller.settings
                `ConfigurationConstants$LogSourceName`.a
                // lazily creates the shared log source flag
                val logSourceFlag = synchronized(`ConfigurationConstants$LogSourceName`::class.java) {
                    if (`ConfigurationConstants$LogSourceName`.a == null) {
                        `ConfigurationConstants$LogSourceName`.a = `ConfigurationConstants$LogSourceName`()
                    }
                    `ConfigurationConstants$LogSourceName`.a
                }
                // Log source resolution: when the remote value, which is -1 if unset, has an entry
                // in the lookup table, that name is stored in the device cache and used. Otherwise
                // the name comes from the cached string, or "FIREPERF" if no cached string is
                // available.
                val remoteValue = settings.remoteConfigManager.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                val logSourceMap = `ConfigurationConstants$LogSourceName`.b
                val mappedName = if (logSourceMap.containsKey(remoteValue)) logSourceMap[remoteValue] else null
                val logSourceName: String
                if (mappedName != null) {
                    settings.deviceCache.setValue("com.google.firebase.perf.LogSourceName", mappedName)
                    logSourceName = mappedName
                } else {
                    val cached = settings.getDeviceCacheString(logSourceFlag)
                    logSourceName = if (cached.isAvailable) cached.get() else "FIREPERF"
                }
                controller.perfLogger = PerfLogger(transportFactoryProvider, logSourceName)
                val pendingTasks = controller.pendingTasks
                // PerfController.instance is registered through a WeakReference, so the tracker
                // alone does not keep it reachable.
                controller.appStateTracker.registerForAppState(WeakReference(PerfController.instance))
                val applicationInfoBuilder = ApplicationInfo.newBuilder()
                controller.applicationInfoBuilder = applicationInfoBuilder
                val app = controller.firebaseApp
                app.checkNotDeleted()
                val googleAppId = app.options.applicationId
                // Each direct change to a builder's instance follows copyOnWrite, which gives the
                // builder its own message instance before it is modified.
                applicationInfoBuilder.copyOnWrite()
                ApplicationInfo.y(applicationInfoBuilder.instance, googleAppId)
                val androidAppInfoBuilder = AndroidApplicationInfo.newBuilder()
                val appPackageName = controller.packageName
                androidAppInfoBuilder.copyOnWrite()
                AndroidApplicationInfo.y(androidAppInfoBuilder.instance as AndroidApplicationInfo, appPackageName)
                androidAppInfoBuilder.copyOnWrite()
                AndroidApplicationInfo.z(androidAppInfoBuilder.instance as AndroidApplicationInfo)
                val appContext = controller.appContext
                // The version name stays empty if the package lookup fails or reports a null
                // versionName.
                var versionName = ""
                try {
                    val installedVersion = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
                    if (installedVersion != null) {
                        versionName = installedVersion
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // keeps the empty version name
                }
                androidAppInfoBuilder.copyOnWrite()
                AndroidApplicationInfo.A(androidAppInfoBuilder.instance as AndroidApplicationInfo, versionName)
                applicationInfoBuilder.copyOnWrite()
                ApplicationInfo.C(applicationInfoBuilder.instance, androidAppInfoBuilder.build() as AndroidApplicationInfo)
                // The flag is set before the drain loop, which then dispatches everything queued
                // up to that point. Each task is wrapped in PerfTaskRunnable and run on
                // controller.executor.
                controller.initialized.set(true)
                // dispatches everything queued before initialization finished
                while (!pendingTasks.isEmpty()) {
                    // poll returns null on an empty queue, so the null check covers the queue
                    // being emptied between isEmpty and poll.
                    val task = pendingTasks.poll()
                    if (task != null) {
                        controller.executor.execute(PerfTaskRunnable(controller, task))
                    }
                }
            }
        }
    }

}
