package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

// Keeps the completer of a pending future until the work it waits for has run.
class FutureCallbackHolder {
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
