package galdenia.mtel.loyalty.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.utils.TransferUtil

/**
 * The modal of a notice a push notification brought in (shown by the splash screen): the stored
 * notice with this noticeSeq, taken when the modal is made (the splash clears a quick-lottery
 * notice right after showing it), and cleared once the user closes it, when the splash moves on.
 */
class ModalActivity : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(noticeSeq: String): ModalActivity = ModalActivity().apply {
            val notice = AppPrefs.getNoticeDetail(TransferUtil.appContext)?.takeIf { it.noticeSeq == noticeSeq }
            arguments = Bundle().apply {
                putString("title", notice?.title)
                putString("content", notice?.content)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(arguments?.getString("title") ?: getString(R.string.title_notice))
            .setMessage(arguments?.getString("content").orEmpty())
            .setPositiveButton(getString(R.string.all_close)) { dialog, _ ->
                AppPrefs.setNoticeDetail(context, null)
                (activity as? SplashActivity)?.navigateNext()
                dialog.dismiss()
            }
            .create()
    }

    // Closed by back or a tap beside it, the notice leads on the same way.
    override fun onCancel(dialog: DialogInterface) {
        AppPrefs.setNoticeDetail(requireContext(), null)
        (activity as? SplashActivity)?.navigateNext()
    }
}
