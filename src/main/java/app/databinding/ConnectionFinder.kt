/*
 * Wraps one value that is either a RealRoutePlanner, used by find to open a connection, or a
 * ConstraintLayout, returned by getRoot as a view binding root. find, routePlanner and getRoot
 * each cast that value, so they only work on an instance built with the matching constructor.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import okhttp3.internal.connection.ExchangeFinder
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealRoutePlanner
import okhttp3.internal.connection.RoutePlanner
import java.io.IOException

/**
 * Holds either a route planner, for which it tries plans until one connects, or the root view of a layout.
 */
class ConnectionFinder : ViewBinding, ExchangeFinder {
    @JvmField
    val value: Any

    constructor(routePlanner: RealRoutePlanner) {
        value = routePlanner
    }

    constructor(root: ConstraintLayout) {
        value = root
    }

    /**
     * Tries plans until one succeeds. The first IOException is kept and later ones are attached to
     * it as suppressed, and it is thrown once the planner reports no further route.
     */
    override fun find(): RealConnection {
        val routePlanner = value as RoutePlanner
        var firstException: IOException? = null
        while (!routePlanner.isCanceled()) {
            try {
                val routePlan = routePlanner.plan()

                // A ready plan skips connecting and goes straight to handleSuccess.
                if (!routePlan.isReady) {
                    var connection = routePlan.connectTcp()

                    // Only continue with the second connect step when the first one gave neither a follow-up nor a failure.
                    if (connection.nextPlan == null && connection.throwable == null) {
                        connection = routePlan.connectTlsEtc()
                    }

                    val pooledConnection = connection.nextPlan

                    val nextRouteToTryException = connection.throwable

                    if (nextRouteToTryException != null) {
                        throw nextRouteToTryException
                    }

                    // A follow-up plan is put at the head of the deferred plans, so the next pass
                    // of the loop plans it first.
                    if (pooledConnection != null) {
                        routePlanner.deferredPlans.addFirst(pooledConnection)
                        continue
                    }
                }

                return routePlan.handleSuccess()
            } catch (e: IOException) {
                when (firstException) {
                    null -> firstException = e
                    else -> firstException.addSuppressed(e)
                }

                if (!routePlanner.hasNext(null)) {
                    throw firstException
                }
            }
        }

        // Reached only when the planner is canceled.
        throw IOException("Canceled")
    }

    override val routePlanner: RoutePlanner
        get() = value as RealRoutePlanner

    override fun getRoot(): View {
        return value as ConstraintLayout
    }
}
