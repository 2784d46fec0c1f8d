/*
 * Removes a WebViewHeightListener from the web container's view tree observer when the observed
 * lifecycle reaches onDestroy, so layout passes after destruction no longer call into the
 * listener.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.databinding.CommonWebBinding

internal class LayoutListenerLifecycleObserver(
    private val binding: CommonWebBinding,
    private val listener: WebViewHeightListener
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        binding.webContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

}
