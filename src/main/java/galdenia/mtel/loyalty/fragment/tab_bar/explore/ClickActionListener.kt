/*
 * Click listener whose action depends on kind. Kind 0 dismisses the AlertDialog in data through a
 * DismissDialogFunction. Any other kind opens the PincodeInfo link_url with an ACTION_VIEW intent,
 * started from the PincodeDialog's context.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_pincode.PincodeInfo
import galdenia.mtel.loyalty.widgets.dialog.PincodeDialog

class ClickActionListener(private val kind: Int, private val target: Any, private val data: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // target and data must match the types kind expects, otherwise the cast throws
            // ClassCastException when the view is clicked.
            0 -> (target as DismissDialogFunction).invoke(data as AlertDialog)
            else -> {
                val dialog = target as PincodeDialog
                val info = data as PincodeInfo
                val isLink = URLUtil.isNetworkUrl(info.link_url)
                // If URLUtil.isNetworkUrl rejects the link, the click does nothing.
                if (!isLink) return
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(info.link_url))
                    dialog.getContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
