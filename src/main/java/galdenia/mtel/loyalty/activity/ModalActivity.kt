package galdenia.mtel.loyalty.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs

/**
 * The modal of a notice a push notification brought in (shown by the splash screen): the stored
 * notice with this noticeSeq, cleared once the user closes it.
 */
class ModalActivity : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(noticeSeq: String): ModalActivity = ModalActivity().apply {
            arguments = Bundle().apply { putString("notice_seq", noticeSeq) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val seq = arguments?.getString("notice_seq")
        val notice = AppPrefs.getNoticeDetail(context)?.takeIf { it.noticeSeq == seq }
        return AlertDialog.Builder(context)
            .setTitle(notice?.title ?: getString(R.string.title_notice))
            .setMessage(notice?.content.orEmpty())
            .setPositiveButton(getString(R.string.all_close)) { dialog, _ ->
                AppPrefs.setNoticeDetail(context, null)
                dialog.dismiss()
            }
            .create()
    }
}
