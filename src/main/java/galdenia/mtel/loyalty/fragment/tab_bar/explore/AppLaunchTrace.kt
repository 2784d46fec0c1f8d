package galdenia.mtel.loyalty.fragment.tab_bar.explore

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager

object AppLaunchTrace {
    val appLaunchTrace: Trace

    init {
        // Resolves the performance component before the trace is created
        ie.f_2.c().b(yf.c_2::class.java)

        // Built once on first access; every reader shares this single app_launch trace.
        appLaunchTrace = Trace(
            "app_launch",
            ig.h_2.s,
            com.google.android.gms.internal.mlkit_translate.s_2(),
            zf.a_2.a(),
            GaugeManager.getInstance()
        )
    }
}
