/*
 * Runs one deferred task, picked by clickType, against a target of the matching type. The tasks
 * are copying the preview height to the scan area, hiding a web fragment's loader, or completing a
 * held future.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.core.view.isVisible
import app.databinding.FragmentNiqBarcodeBinding
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import futures.FutureCallbackHolder

class DeferredRunnable(
    private val target: Any,
    private val clickType: Int
) : Runnable {
    override fun run() {
        when (clickType) {
            0 -> {
                val binding = target as FragmentNiqBarcodeBinding
                // The height is read when the runnable runs. Before the preview is laid out it is
                // 0, which gives the scan area no minimum height.
                binding.scanArea.minimumHeight = binding.scanPreview.height
            }

            1 -> {
                val fragment = target as CommonWebFragment
                // A null binding or loader skips both steps.
                fragment.binding?.loader?.apply {
                    isVisible = false
                    hide()
                }
            }

            else -> {
                val holder = target as FutureCallbackHolder
                // Complete the pending future once, then release it
                if (holder.completer != null) {
                    holder.completer!!.set(null)
                    holder.completer = null
                }
            }
        }
    }
}
