package galdenia.mtel.loyalty.widgets.dialog.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.common.CommonUtils

/**
 * Shows what the voucher gave (eggs or magic fruit): a title, an image and a message. The confirm
 * button closes the dialog, then runs confirmAction.
 */
class GetEggsDialog : DialogFragment() {
    var title = ""
    var message = ""
    var imageUrl = ""
    var confirmAction: ConfirmAction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_get_eggs, container, false)
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_message).text = message
        val image = view.findViewById<ImageView>(R.id.iv_image)
        // Nothing is loaded for an empty URL, so the image keeps the layout's placeholder.
        if (imageUrl.isNotEmpty()) {
            CommonUtils.loadImageInto(requireContext(), image, imageUrl, "width", false)
        }
        view.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            dismiss()
            confirmAction?.run(it)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
