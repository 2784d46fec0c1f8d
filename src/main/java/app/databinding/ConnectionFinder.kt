package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import okhttp3.internal.connection.c_2
import okhttp3.internal.connection.h_2
import okhttp3.internal.connection.k_2
import okhttp3.internal.connection.m_2
import java.io.IOException

/**
 * Holds either a route planner, for which it tries plans until one connects, or the root view of a layout.
 */
class ConnectionFinder : ViewBinding, c_2 {
    @JvmField
    val value: Any

    constructor(routePlanner: k_2) {
        value = routePlanner
    }

    constructor(root: ConstraintLayout) {
        value = root
    }

    override fun a(): h_2 {
        val routePlanner = value as k_2
        // Keeps the first failure and attaches later ones as suppressed, so the thrown exception
        // records every attempt.
        var firstException: IOException? = null
        while (!routePlanner.c.o) {
            try {
                val routePlan = routePlanner.d()

                if (!routePlan.a()) {
                    var connection = routePlan.e()

                    // Only continue with the second connect step when the first one gave neither a follow-up nor a failure.
                    if (connection.b == null && connection.c == null) {
                        connection = routePlan.g()
                    }

                    val pooledConnection = connection.b

                    val nextRouteToTryException = connection.c

                    // A failure from either step goes to the catch below, which records it and
                    // asks the planner whether to go on.
                    if (nextRouteToTryException != null) {
                        throw nextRouteToTryException
                    }

                    if (pooledConnection != null) {
                        // Placed at the head of h, and then the loop asks for a new plan.
                        routePlanner.h.addFirst(pooledConnection)
                        continue
                    }
                }

                // Reached when a() is true, or when both steps gave neither a follow-up nor a
                // failure.
                return routePlan.d()
            } catch (e: IOException) {
                when (firstException) {
                    null -> firstException = e
                    else -> firstException.addSuppressed(e)
                }

                // A false result ends retrying and throws the collected failure.
                if (!routePlanner.a(null)) {
                    throw firstException
                }
            }
        }

        // Reached only if c.o turns true before any plan returns.
        throw IOException("Canceled")
    }

    override fun b(): m_2 {
        return value as k_2
    }

    override fun getRoot(): View {
        return value as ConstraintLayout
    }
}
