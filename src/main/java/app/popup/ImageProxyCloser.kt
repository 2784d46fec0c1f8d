/*
 * Closes the wrapped camera frame when a Task completes in any way, whether by success, failure or
 * cancellation.
 */
package app.popup

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ImageProxyCloser<T>(
    private val imageProxy: ImageProxy
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        imageProxy.close()
    }
}
