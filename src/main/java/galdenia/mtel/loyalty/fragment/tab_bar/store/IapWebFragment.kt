/*
 * Hosts a WebView for in-app purchase pages, loading the first URL from the fragment arguments and
 * later URLs from ProductDetailHolder events posted on the EventBus. The WebView is configured
 * once in onCreateView. The fragment registers with the bus in onStart and unregisters only in
 * onDestroy, so events posted while it is stopped still reach it. A static helper lets other
 * classes show or hide the loading overlay held in the binding.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import databinding.FragmentIapWebBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.invoice.ProductDetailHolder
import org.greenrobot.eventbus.ThreadMode

class IapWebFragment : Fragment(){

    /**
     * Set in onCreateView, so setBindingVisible throws UninitializedPropertyAccessException if it
     * is called before the view is created.
     */
    lateinit var binding: FragmentIapWebBinding

    companion object {
        /**
         * 變換可視專用
         */
        @SuppressLint("NonConstantResourceId")
        @JvmStatic
        fun setBindingVisible(fragment: IapWebFragment, boolean: Boolean) {
            // True shows the loading include; false sets it to GONE, so it takes no layout space.
            fragment.binding.run {
                loading.root.visibility = if (boolean) View.VISIBLE else View.GONE
            }
        }
    }

    @SuppressLint("InflateParams", "SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentIapWebBinding.inflate(inflater, container, false).apply{
                // When the fragment is not added, this branch is skipped and the WebView stays
                // unconfigured and blank.
                if (isAdded) {
                    webView.apply {
                        settings.builtInZoomControls = true
                        settings.displayZoomControls = false
                        settings.domStorageEnabled = true
                        settings.pluginState = WebSettings.PluginState.ON
                        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        settings.javaScriptEnabled = true
                        settings.javaScriptCanOpenWindowsAutomatically = true
                        // Remote debugging of the page follows the app's debuggable flag, so it is
                        // on only in debuggable builds.
                        WebView.setWebContentsDebuggingEnabled(
                            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                        )
                        settings.useWideViewPort = true
                        settings.loadWithOverviewMode = true
                        webViewClient = StoreWebViewClient(this@IapWebFragment)
                        webChromeClient = StoreWebChromeClient()
                    }
                    arguments?.let {
                        // If the argument key is absent, an empty URL is loaded.
                        webView.loadUrl(it.getString("monster_website", ""))
                    }
                }
            }
        return binding.root
    }

    /*
    * 生命週期側測
   */
    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment returns to the foreground, and EventBus throws if a
        // subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProductDetailHolder) {
        //更新WebView
        event.productDetail.iapWebviewUrl
        // Runs on the main thread as declared, which WebView calls require, and each new product
        // detail replaces the current page.
        binding.webView.loadUrl(event.productDetail.iapWebviewUrl)
    }
}
