/*
 * Either logs an app-start TraceMetric or hides WebActivity's toolbar, depending on kind. For kind
 * 0 it builds a root metric that always has an onCreate subtrace and gets onStart and onResume
 * subtraces only when j is non-null. It then attaches sessions and passes the built metric to
 * b.log with the FOREGROUND_BACKGROUND state. Any other kind casts target to WebActivity, so a
 * mismatched target throws ClassCastException.
 */
package app.trace.tasks

import android.view.View
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants.TraceNames
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric

import galdenia.mtel.loyalty.activity.WebActivity

import java.util.ArrayList

class TraceLogRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as AppStartTrace).run {
                    val v = AppStartTrace.v
                    val traceMetric = TraceMetric.newBuilder().setName(TraceNames.APP_START_TRACE_NAME.toString())
                        .setClientStartTimeUs(a().a)
                        .setDurationUs(a().b(k)).apply {
                            // The capacity of 3 matches the most subtraces that can be added:
                            // onCreate, onStart and onResume.
                            val subtraces: MutableList<TraceMetric> = ArrayList(3)
                            val onCreate = TraceMetric.newBuilder().setName(TraceNames.ON_CREATE_TRACE_NAME.toString())
                                .setClientStartTimeUs(this@run.a().a).setDurationUs(this@run.a().b(i)).build()
                            subtraces.add(onCreate)
                            // When j is null only the onCreate subtrace is recorded, because both
                            // onStart and onResume need j as an endpoint.
                            if (j != null) {
                                val onStart =
                                    TraceMetric.newBuilder().setName(TraceNames.ON_START_TRACE_NAME.toString())
                                        .setClientStartTimeUs(i.a).setDurationUs(i.b(j)).build()
                                subtraces.add(onStart)
                                val onResume =
                                    TraceMetric.newBuilder().setName(TraceNames.ON_RESUME_TRACE_NAME.toString())
                                        .setClientStartTimeUs(j.a).setDurationUs(j.b(k)).build()
                                subtraces.add(onResume)
                            }
                            addAllSubtraces(subtraces)
                            val subProcessMetrics = q.a()
                            addPerfSessions(subProcessMetrics)
                        }
                    // build() runs after apply has finished, so the logged metric already holds
                    // its subtraces and sessions.
                    b.log(traceMetric.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
                }
            }
            else -> (target as WebActivity).binding.toolbar.visibility = View.GONE
        }
    }
}
