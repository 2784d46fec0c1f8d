/*
 * Holds a single "app_launch" performance trace, built the first time the object is used. Setup
 * fetches the performance component from the default FirebaseApp, then builds the trace from the
 * transport, app-state and gauge singletons with a new Clock. start and stop pass straight through
 * to that trace.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock

object AppLaunchTrace {
    val appLaunchTrace: Trace

    init {
        // Resolves the performance component before the trace is created
        FirebaseApp.getInstance().get(FirebasePerformance::class.java)

        appLaunchTrace = Trace(
            "app_launch",
            TransportManager.getInstance(),
            Clock(),
            AppStateMonitor.getInstance(),
            GaugeManager.getInstance()
        )
    }

    fun start() = appLaunchTrace.start()

    fun stop() = appLaunchTrace.stop()
}
