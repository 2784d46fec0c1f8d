package galdenia.mtel.loyalty.fragment.niq_barcode

import android.app.AlertDialog
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * 單一引數的回呼，目標與分派鍵由 [kind] 區分：
 *  - 0：[NIQScanStepFragment]，[AlertDialog] 對話框的分派。
 *  - 1：[PhoneBarcode3Fragment]，更新驗證碼提示的分派。
 *  - 其他：轉交 [SerialDescriptor]，組出元素的說明文字。
 */
class FragmentValueHandler(val target: Any, val kind: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val frag = target as NIQScanStepFragment
                val dialog = p1 as AlertDialog
                // The dialog is always dismissed first.
                dialog.dismiss()
                // Resets only while the binding still exists, so there is no reset after the view
                // is gone.
                if (frag._binding != null) {
                    frag.resetScanState()
                }
                return Unit
            }
            1 -> {
                val frag = target as PhoneBarcode3Fragment
                // p1 must be a non-null Int.
                val codeLength = p1 as Int
                frag.showVerifyCodeHint(codeLength)
                return Unit
            }
            else -> {
                // Requires a SerialDescriptor target and an Int argument.
                val descriptor = target as SerialDescriptor
                val index = p1 as Int
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
        }
    }
}
