package camera

import android.hardware.camera2.TotalCaptureResult

/**
 * Capture-result listeners of a camera session: every completed capture is offered to each pending
 * request, and the requests it matches are dropped.
 */
class SessionConfigUpdater {

    class PendingRequests {
        val requests: MutableSet<PendingRequest> = mutableSetOf()
    }

    fun interface PendingRequest {
        /**
         * True once the given capture result is the one this request waits for.
         */
        fun matches(result: TotalCaptureResult): Boolean
    }
}
