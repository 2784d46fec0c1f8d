/*
 * Non-cancelable dialog, 90% of the screen width and as tall as its content, that shows the given
 * HTML in a JavaScript-enabled WebView above an agree checkbox and a confirm button. The HTML is
 * UTF-8 encoded, converted to base64 and loaded as data, so non-ASCII text and characters like #
 * or % are not read as URL syntax. Empty HTML leaves the WebView unloaded. The checkbox enables or
 * disables confirm through CheckEnabledListener, and confirm clicks go to MultiActionClickListener
 * with action 2.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.util.Base64
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.MultiActionClickListener
import galdenia.mtel.loyalty.method.common.CommonUtils

class WebContentDialog(
    context: Context,
    htmlContent: String
) : BaseDialog(context, false) {
    /**
     * Each view is null if the layout lacks its ID, and every use below is null-safe.
     */
    val webView: WebView?
    val agreeCheckBox: AppCompatCheckBox?
    val confirmButton: Button?

    var dismissCallback: (() -> Unit)? = null

    init {
        inflateLayout(R.layout.web_content_dialog)

        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, ViewGroup.LayoutParams.WRAP_CONTENT.toDouble())

        webView = layoutView.findViewById<WebView>(R.id.webView2) ?: null
        agreeCheckBox = layoutView.findViewById<AppCompatCheckBox>(R.id.agreeCheckBox) ?: null
        confirmButton = layoutView.findViewById<Button>(R.id.confirmButton) ?: null

        webView?.apply {
            settings.javaScriptEnabled = true
            webViewClient = BlankPageClient()
            if (htmlContent.isNotEmpty()) {
                val htmlData: ByteArray = htmlContent.toByteArray(Charsets.UTF_8)
                val encodedHtmlContent: String? =
                    Base64.encodeToString(htmlData, Base64.NO_PADDING)
                loadData(encodedHtmlContent ?: "", "text/html", "base64")
            }
        }

        agreeCheckBox?.setOnCheckedChangeListener(CheckEnabledListener(this))

        confirmButton?.setOnClickListener(MultiActionClickListener(this, 2))
    }
}
