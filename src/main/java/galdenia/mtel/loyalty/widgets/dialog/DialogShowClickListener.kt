package galdenia.mtel.loyalty.widgets.dialog

import android.view.View

/**
 * Close button of the guide-mission video: pauses the video and asks through the confirm dialog
 * whether to leave (its buttons resume the video or close both dialogs).
 */
class DialogShowClickListener(private val dialog: GuideMissionDialog2) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.presenter?.pause()
        dialog.confirmDialog?.show()
    }
}
