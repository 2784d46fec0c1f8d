/*
 * Click listener whose behaviour is fixed by the constructor type: 0 moves the login-barcode
 * fragment on to the barcode fragment, and any other value shows a notification-permission dialog
 * for PhoneBarcode3Fragment. The fragment must match the type, since each branch casts it
 * unchecked and a mismatch throws ClassCastException. The dialog's cancel buttons use the
 * fragment's onActivateClickListener as read at click time.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.NotificationPermissionRequest
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog

class FragmentClickListener constructor(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (fragment as CarrierApplyLoginBarcodeFragment).apply {
                    // An empty Bundle is passed, so the destination receives no arguments.
                    findNavController()?.navigate(
                        R.id.action_carrierApplyLoginBarcodeFragment_to_carrierApplyBarcodeFragment,
                        Bundle()
                    )
                }
            }

            else -> {
                (fragment as PhoneBarcode3Fragment).apply step3@{
                    // The listener is captured before the dialog is built, so a later change to
                    // the fragment's field does not affect an open dialog.
                    val listener = onActivateClickListener
                    val activity = context
                    TwoButtonDialog(activity).apply {
                        setTitle(getString(R.string.alert_message_notification_msg_title))
                        setMessage(
                            with(getString(R.string.alert_message_notification_msg_content)) {
                                // API 24 and later use FROM_HTML_MODE_LEGACY; older versions fall
                                // back to the single-argument overload.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
                                else
                                    @Suppress("DEPRECATION")
                                    Html.fromHtml(this)
                            }
                        )

                        // Below API 33, or when the activity is no longer alive, only the cancel
                        // button is shown, since POST_NOTIFICATIONS is a runtime permission only
                        // from API 33.
                        if (activity.isActivityAlive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Without the permission, the dialog offers grant plus cancel;
                            // otherwise only cancel.
                            if (ContextCompat.checkSelfPermission(
                                    activity,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                // In this case the grant action sits on the negative button and
                                // cancel on the positive one.
                                setNegativeButton(
                                    getString(R.string.btn_grant),
                                    NotificationPermissionRequest(this@step3)
                                )
                                setPositiveButton(
                                    getString(R.string.common_btn_cancel),
                                    listener
                                )
                            } else {
                                setNegativeButton(
                                    getString(R.string.common_btn_cancel),
                                    listener
                                )
                            }
                        } else {
                            setNegativeButton(
                                getString(R.string.common_btn_cancel),
                                listener
                            )
                        }
                    }.show()
                }
            }
        }
    }
}
