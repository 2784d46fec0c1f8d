package app.trace.tasks

import android.view.View
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants.TraceNames
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.i_2

import galdenia.mtel.loyalty.activity.WebActivity

import java.util.ArrayList

class TraceLogRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // Kind 0 expects an AppStartTrace. Any other kind treats target as a WebActivity and hides
        // its toolbar.
        when (kind) {
            0 -> {
                (target as AppStartTrace).run {
                    val v = AppStartTrace.v
                    val traceMetric = i_2.R().t(TraceNames.APP_START_TRACE_NAME.toString())
                        .r(a().a)
                        .s(a().b(k)).apply {
                            // Capacity 3 covers the most this list can hold: onCreate always, plus
                            // onStart and onResume.
                            val subtraces: MutableList<i_2> = ArrayList(3)
                            val onCreate = i_2.R().t(TraceNames.ON_CREATE_TRACE_NAME.toString())
                                .r(this@run.a().a).s(this@run.a().b(i)).k()
                            subtraces.add(onCreate)
                            // onStart and onResume both depend on j, so both are added or neither
                            // is.
                            if (j != null) {
                                val onStart =
                                    i_2.R().t(TraceNames.ON_START_TRACE_NAME.toString())
                                        .r(i.a).s(i.b(j)).k()
                                subtraces.add(onStart)
                                val onResume =
                                    i_2.R().t(TraceNames.ON_RESUME_TRACE_NAME.toString())
                                        .r(j.a).s(j.b(k)).k()
                                subtraces.add(onResume)
                            }
                            o()
                            i_2.B(b, subtraces)
                            val subProcessMetrics = q.a()
                            o()
                            i_2.D(b, subProcessMetrics)
                        }
                    // apply has already attached the subtraces and sub-process metrics, so the
                    // built trace includes them.
                    b.c(traceMetric.k(), ApplicationProcessState.FOREGROUND_BACKGROUND)
                }
            }
            else -> (target as WebActivity).binding.toolbar.visibility = View.GONE
        }
    }
}
