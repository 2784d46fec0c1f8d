/*
 * Runs one of three deferred actions on target, chosen by kind. With 0 it adds onDraw subtraces to
 * an AppStartTrace. With 1 it hides a web fragment's loading indicator. Any other value opens a
 * fixed notification destination from a ScratchCardDialog. Each branch casts target to the type it
 * expects, so a kind paired with the wrong target throws ClassCastException.
 */
package app.trace.tasks

import android.view.View
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric
import com.wang.avi.AVLoadingIndicatorView

import galdenia.mtel.loyalty.activity.FcmDestinationFactory
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import galdenia.mtel.loyalty.utils.NotificationRouter
import galdenia.mtel.loyalty.widgets.dialog.ScratchCardDialog

// Runs one of several deferred actions on [target], selected by [kind].
class DeferredActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as AppStartTrace).run {
                    val onCreateTraceBuilder = d
                    // Setting p inside this check means the subtraces, counters and sessions are
                    // added on the first run only, and later runs change nothing.
                    if (p == null) {
                        p = Timer()
                        val onDrawFoQ = TraceMetric.newBuilder().setName("_experiment_onDrawFoQ").setClientStartTimeUs(d().a).setDurationUs(d().b(p)).build()
                        onCreateTraceBuilder.addSubtraces(onDrawFoQ)
                        // The procStart-to-classLoad subtrace is added only when g is non-null, so
                        // the builder may carry one or two subtraces.
                        if (g != null) {
                            val procStartToClassLoad = TraceMetric.newBuilder().setName("_experiment_procStart_to_classLoad").setClientStartTimeUs(d().a).setDurationUs(d().b(a())).build()
                            onCreateTraceBuilder.addSubtraces(procStartToClassLoad)
                        }
                        // The flag is stored as the text "true" or "false" because custom
                        // attributes take string values.
                        val systemDeterminedForeground = if (u) "true" else "false"
                        onCreateTraceBuilder.putCustomAttributes("systemDeterminedForeground", systemDeterminedForeground)
                        onCreateTraceBuilder.putCounters("onDrawCount", s)
                        val subProcessMetrics = q.a()
                        onCreateTraceBuilder.addPerfSessions(subProcessMetrics)
                        // f receives the builder only after every subtrace, attribute, counter and
                        // session has been added to it.
                        f(onCreateTraceBuilder)
                    }
                }
            }
            1 -> {
                (target as CommonWebFragment).binding?.run {
                    val indicator: AVLoadingIndicatorView = loader!!
                    indicator.visibility = View.GONE
                    indicator.hide()
                }
            }
            else -> {
                val dialog = target as ScratchCardDialog
                val destination = FcmDestinationFactory.create("D54")
                // The destination is already built when this check runs, and the check throws
                // before any navigation when no router instance exists.
                if (NotificationRouter.instance == null) {
                    throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                }
                NotificationRouter.navigateFromFcm(destination, dialog.getContext())
            }
        }
    }
}
