package app.trace.tasks

import android.view.View
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.i_2
import com.wang.avi.AVLoadingIndicatorView

import galdenia.mtel.loyalty.activity.FcmDestinationFactory
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import galdenia.mtel.loyalty.utils.NotificationRouter
import galdenia.mtel.loyalty.widgets.dialog.ScratchCardDialog

// Runs one of several deferred actions on [target], selected by [kind].
class DeferredActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // Kind 0 expects an AppStartTrace and kind 1 a CommonWebFragment. Any other value treats
        // target as a ScratchCardDialog, and a mismatched target throws ClassCastException.
        when (kind) {
            0 -> {
                (target as AppStartTrace).run {
                    val onCreateTraceBuilder = d
                    // This block runs only while p is null. Assigning p first means a second run
                    // of this action records nothing.
                    if (p == null) {
                        p = Timer()
                        val onDrawFoQ = i_2.R().t("_experiment_onDrawFoQ").r(d().a).s(d().b(p)).k()
                        onCreateTraceBuilder.p(onDrawFoQ)
                        // The procStart-to-classLoad metric is added only when g is non-null. The
                        // onDrawFoQ metric is always added.
                        if (g != null) {
                            val procStartToClassLoad = i_2.R().t("_experiment_procStart_to_classLoad").r(d().a).s(d().b(a())).k()
                            onCreateTraceBuilder.p(procStartToClassLoad)
                        }
                        val systemDeterminedForeground = if (u) "true" else "false"
                        onCreateTraceBuilder.o()
                        i_2.C(onCreateTraceBuilder.b).put("systemDeterminedForeground", systemDeterminedForeground)
                        onCreateTraceBuilder.q(s, "onDrawCount")
                        val subProcessMetrics = q.a()
                        onCreateTraceBuilder.o()
                        i_2.D(onCreateTraceBuilder.b, subProcessMetrics)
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
                // Throws IllegalStateException before any navigation if
                // NotificationRouter.instance is null.
                if (NotificationRouter.instance == null) {
                    throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                }
                NotificationRouter.navigateFromFcm(destination, dialog.getContext())
            }
        }
    }
}
