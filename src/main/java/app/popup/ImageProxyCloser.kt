package app.popup

import w.s0_2

class ImageProxyCloser<T>(
    private val imageProxy: s0_2
) : cd.d_2<T> {
    /**
     * Releases the frame once the task completes, whatever the result.
     */
    override fun onComplete(task: cd.h_2<T>) {
        imageProxy.close()
    }
}
