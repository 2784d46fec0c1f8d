package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.DialogClickListener
import galdenia.mtel.loyalty.method.common.CommonUtils

/**
 * Passing false makes this dialog non-cancelable.
 */
class SimpleMessageDialog(context: FragmentActivity) : BaseDialog(context, false) {
    val titleText: TextView?
    val closeButton: ImageView?

    init {
        inflateLayout(R.layout.dialog_single_button)
        // The width is 90% of the screen, e.g. 972 px on a 1080 px screen. -2.0 is the numeric
        // value of WRAP_CONTENT.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2.0)
        titleText = layoutView.findViewById(R.id.dialog_message)
        closeButton = layoutView.findViewById(R.id.dialog_close)
        // The layout's title, content and button are for the dialogs that inflate it through its binding: this notice shows its link and close only.
        for (id in intArrayOf(R.id.tv_title, R.id.tvContent, R.id.btn_confirm)) layoutView.findViewById<View>(id).visibility = View.GONE
        titleText?.visibility = View.VISIBLE
        closeButton?.visibility = View.VISIBLE
        titleText?.setOnClickListener(CarrierApplyClickListener(this))
        closeButton?.setOnClickListener(DialogClickListener(this, 2))
    }
}
