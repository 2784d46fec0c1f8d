/*
 * Hosts a web page fragment under a toolbar and accepts two launch styles. One is a
 * TransferParentClass parcel under "parcelKey". The other is plain extras with a title, a
 * hide-title flag and a test flag. onCreate reads whichever style is present and then sets the
 * toolbar title, visibility and close listener. It then commits either the debug web fragment or
 * the common one, using the arguments it built.
 */
package galdenia.mtel.loyalty.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.databinding.ToolbarLayoutBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyTopInset
import galdenia.mtel.loyalty.fragment.webview.views.CommonWebFragment
import galdenia.mtel.loyalty.fragment.webview.views.WebViewDebugTestFragment
import galdenia.mtel.loyalty.model.page_no.TransferParentClass

class WebActivity : BaseActivity() {
    lateinit var binding: ToolbarLayoutBinding
    private var arguments: Bundle? = null
    private var pageParams: TransferParentClass? = null
    private var testWebView: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = getColor(R.color.white)
        }
        // This runs on every API level after the M-only block, so the flags and colour that remain
        // are these: light status bar plus stable layout, with a transparent bar.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.statusBarColor = Color.TRANSPARENT
        binding.root.applyTopInset()
        // API 33 and later use the typed getParcelableExtra, and older levels use the untyped
        // form. Both return null when the key is absent, which selects the plain-extras branch.
        pageParams =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("parcelKey", TransferParentClass::class.java)
            else intent.getParcelableExtra("parcelKey")

        if (pageParams != null) {
            testWebView = pageParams!!.isTestWebView
            // A null or empty page title falls back to the string20 resource. The plain-extras
            // branch uses the same fallback for a missing "title".
            binding.toolbar.title = pageParams!!.getPageTitle(binding.toolbar.context)
                .orEmpty()
                .ifEmpty { getString(R.string.string_string20) }
            if (pageParams!!.webPageHideTitle) {
                binding.toolbar.visibility = View.GONE
            }
            binding.toolbar.setNavigationOnClickListener(
                WebCloseOrDismissListener(this@WebActivity, 0))
            // Only the parcel is passed on, re-wrapped under the same key. Any other intent extras
            // do not reach the fragment in this branch.
            val temp = Bundle()
            temp.putParcelable("parcelKey", pageParams)
            arguments = temp
        } else {
            // In this branch the whole intent extras bundle, possibly null, becomes the fragment
            // arguments.
            arguments = intent.extras
            binding.toolbar.title = arguments?.getString("title")
                .orEmpty()
                .ifEmpty { getString(R.string.string_string20) }

            if (arguments?.getBoolean("web_page_hide_title") == true) {
                binding.toolbar.visibility = View.GONE
            }
            testWebView = arguments?.getBoolean("isTestWebView") == true
            binding.toolbar.setNavigationOnClickListener(
                WebOrProfileCloseListener(this@WebActivity, 0))
        }

        // allowStateLoss lets the commit proceed even if state was already saved. replace makes
        // R.id.fragment hold only the web fragment.
        supportFragmentManager.commit(allowStateLoss = true) {
            val webFragment =
                if (testWebView) WebViewDebugTestFragment() else CommonWebFragment()
            webFragment.arguments = arguments
            replace(R.id.fragment, webFragment)
        }
    }

    fun hideNavContent() {
        binding.toolbar.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
