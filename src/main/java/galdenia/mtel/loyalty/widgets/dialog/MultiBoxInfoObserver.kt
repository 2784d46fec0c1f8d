/*
 * Opens a full-screen TreasureBoxDialog each time the observed LiveData emits a non-null
 * MultiBoxInfo, using the context of the GiftListDialog it was given. A null value or a null
 * dialog context is ignored, and no dialog appears. Every property is set before show().
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import androidx.lifecycle.Observer
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo

class MultiBoxInfoObserver(
    private val fragment: GiftListDialog
) : Observer<MultiBoxInfo?> {

    override fun onChanged(value: MultiBoxInfo?) {
        if (value != null) {
            val context: Context? = fragment.dialogContext
            if (context != null) {
                val isDismiss: Boolean = fragment.isDismissPending
                val treasureBoxDialog = TreasureBoxDialog(context, true)
                treasureBoxDialog.isDismissed = true
                treasureBoxDialog.hostContext = context
                treasureBoxDialog.boxInfo = value
                // darkMode copies the fragment's isDismissPending flag as it is at the moment the
                // value arrives.
                treasureBoxDialog.darkMode = isDismiss
                // The box list is passed through ResponseData.init with the MutableList class and
                // cast to a nullable list.
                treasureBoxDialog.boxInfoList = ResponseData.init(value.boxInfoList, MutableList::class.java) as List<Any>?
                treasureBoxDialog.setDialogSize(
                    CommonUtils.getScreenWidth(context).toDouble(),
                    CommonUtils.getScreenHeight(context).toDouble()
                )
                treasureBoxDialog.show()
            }
        }
    }
}
