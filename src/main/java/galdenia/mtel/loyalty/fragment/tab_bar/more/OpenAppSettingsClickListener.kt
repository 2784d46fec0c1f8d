/*
 * Opens the system details screen for this app, addressed by a "package:" URI built from the
 * clicked view's context package name, and then dismisses the dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog

class OpenAppSettingsClickListener(
    private val fragment:MoreV2Fragment,
    private val dialog: AlertDialog

): View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)


        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)

        // The dialog is dismissed only after startActivity returns.
        dialog.dismiss()

    }
}
