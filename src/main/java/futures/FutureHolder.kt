package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Holders of the completers of futures built with CallbackToFutureAdapter.
 */
class FutureHolder {
    /**
     * Waits on the 3D animation of an NFT card; completer ends the future when the animation is done.
     */
    class NFT3DAnimator {
        var completer: CallbackToFutureAdapter.Completer<Any>? = null
    }
}
