/*
 * Lets the user choose between two numbers, each with its own click listener, plus OK and close
 * buttons. Each number is shown with " - " inserted after its second character. Every dismiss
 * passes selectedNumber to onResultCallback.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.NavOrDismissClickListener
import galdenia.mtel.loyalty.fragment.carrier.SendCodeOrDismissClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.GiftBoxOrInvoiceHandler
import galdenia.mtel.loyalty.method.common.CommonUtils

class PhoneNumberDialog(mContext: Context, num1: String, num2: String
) : BaseDialog(mContext, false) {
    @JvmField
    var selectedNumber: String = ""
    val dialogContext: Context = mContext
    @JvmField
    val number1: String = num1
    @JvmField
    val number2: String = num2

    var onResultCallback: GiftBoxOrInvoiceHandler? = null

    init {
        inflateLayout(R.layout.widget_phone_number)
        setDialogSize(CommonUtils.getScreenWidth(mContext) * 0.9, -2.0)
        layoutView?.findViewById<TextView?>(R.id.PhoneNum1)?.apply {
            // insert(2) needs at least two characters, otherwise it throws. For example, "0912" is
            // shown as "09 - 12".
            text = StringBuilder(num1).apply {
                insert(2, " - ")
            }.toString()
            setOnClickListener(
                NavOrDismissClickListener (
                    this@PhoneNumberDialog, 1
                )
            )
        }
        layoutView?.findViewById<TextView?>(R.id.PhoneNum2)?.apply {
            text = StringBuilder(num2).apply {
                insert(2, " - ")
            }.toString()
            setOnClickListener(
                SendCodeOrDismissClickListener (
                    this@PhoneNumberDialog, 1
                )
            )
        }
        layoutView?.findViewById<View?>(R.id.btn_OK)?.apply {
            setOnClickListener(ActionClickListener2(this@PhoneNumberDialog, 0))
        }
        layoutView?.findViewById<ImageView?>(R.id.btn_close)?.apply {
            setOnClickListener(DialogClickListener(this@PhoneNumberDialog, 0))
        }
    }

    /**
     * The callback runs after the dialog has closed and dismissed is set, so it receives the final
     * selection.
     */
    override fun dismiss() {
        super.dismiss()
        dismissed = true

        onResultCallback?.invoke(selectedNumber)
    }
}
