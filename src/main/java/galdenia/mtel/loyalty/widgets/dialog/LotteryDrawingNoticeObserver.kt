/*
 * Reacts to a lottery drawing notice by building and showing a full-screen LotteryAnimationDialog
 * for the first allocated box. The dialog gets a Handler backed by MessageHandlerCallback, its box
 * id and animation URL, then the open-box layout, whose wait and finish buttons both send clicks
 * to the dialog itself.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.os.Handler
import android.widget.TextView
import androidx.lifecycle.Observer
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_drawing_notice_list.LotteryDrawingNoticeListInfo

class LotteryDrawingNoticeObserver(val fragment: GiftListDialog)
	: Observer<LotteryDrawingNoticeListInfo?> {

	override fun onChanged(info: LotteryDrawingNoticeListInfo?) {
		// A null notice or an empty allocation list shows nothing, and only the first id is used,
		// so a list of three ids still opens one dialog.
		if (info != null && info.alloc_id_list.size != 0) {
			val context = fragment.dialogContext!!
			val boxId = info.alloc_id_list.first()
			val description = info.openbox_description
			val animationUrl = info.animation_url

			val dialog = LotteryAnimationDialog(context, false)
			dialog.handler = Handler(MessageHandlerCallback(dialog, 0))
			dialog.boxId = boxId
			dialog.animationUrl = animationUrl
			dialog.setDialogSize(
				CommonUtils.getScreenWidth(context).toDouble(),
				CommonUtils.getScreenHeight(context).toDouble()
			)
			// Inflating here sets up layoutView, which the findViewById lookups below read.
			dialog.inflateLayout(R.layout.popup_white_dialog_open_box)

			dialog.titleView = dialog.layoutView.findViewById(R.id.open_box_wait_button)
			dialog.titleView.text = context.getString(R.string.go_get)
			dialog.titleView.setOnClickListener(dialog)
			val finishButton = dialog.layoutView.findViewById<TextView>(R.id.open_box_finish_button)
			finishButton.setOnClickListener(dialog)

			val descriptionView = dialog.layoutView.findViewById<TextView>(R.id.open_box_description)
			CommonUtils.setHtmlText(descriptionView, description)

			dialog.show()
		}
	}
}
