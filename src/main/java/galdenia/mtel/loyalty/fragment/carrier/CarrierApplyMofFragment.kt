/*
 * Shows the toolbar with the carrier-apply title and loads the e-invoice account signup page into
 * an embedded WebView. JavaScript and DOM storage are turned on for the page, and navigation stays
 * inside the view.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.databinding.CarrierApplyMofBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity

class CarrierApplyMofFragment : Fragment() {
    lateinit var binding: CarrierApplyMofBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = CarrierApplyMofBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as CarrierApplyActivity).setToolbarVisible(true)
        (activity as CarrierApplyActivity).setTitleText(getString(R.string.title_carrier_apply_mof))

        val webView = binding.webView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.webViewClient = WebViewClient()

        try {
            val url = "https://www.einvoice.nat.gov.tw/accounts/signup/mw"
            // The header map is empty, so no extra request headers are sent.
            val headerMap: MutableMap<String, String> = LinkedHashMap()
            webView.loadUrl(url, headerMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
