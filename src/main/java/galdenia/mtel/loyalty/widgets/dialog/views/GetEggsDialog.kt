package galdenia.mtel.loyalty.widgets.dialog.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage

/**
 * Shows one prize of a random egg choice (a monster or magic fruit): its picture, its message and
 * a button labelled with [title]. The button closes the dialog and then runs [confirmAction].
 */
class GetEggsDialog : DialogFragment() {
    var message: String = ""
    var imageUrl: String = ""
    var title: String = ""
    var confirmAction: ConfirmAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_get_eggs, container, false)
        view.findViewById<TextView>(R.id.tv_get_eggs_message).text = message
        view.findViewById<ImageView>(R.id.iv_get_eggs_image).loadImage(requireContext(), imageUrl, "width")
        view.findViewById<TextView>(R.id.tv_get_eggs_confirm).apply {
            text = title
            setOnClickListener {
                dismiss()
                confirmAction?.run(it)
            }
        }
        return view
    }
}
