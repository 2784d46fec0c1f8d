/*
 * Hides WebViewDebugTestFragment's loader by setting its visibility to GONE and then calling
 * hide().
 */
package galdenia.mtel.loyalty.fragment.webview.views

import android.view.View

class HideLoaderRunnable(private val fragment: WebViewDebugTestFragment): Runnable{
    override fun run() {
        fragment.binding.loader.run {
            visibility = View.GONE
            hide()
        }
    }

}
