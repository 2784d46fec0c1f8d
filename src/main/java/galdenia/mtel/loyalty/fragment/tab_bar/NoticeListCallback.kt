/*
 * Three callbacks chosen by kind. Kind 0 is a home-screen click that rebuilds the fragment's
 * noticeList from the stored notice info and, if any notices exist, shows them in one Lottie
 * description dialog. Kind 1 fills the expired card list or, when it is empty, shows the empty
 * image. Any other kind places a Compose Placeable at the origin inside the placement scope passed
 * in.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.view.View
import androidx.compose.ui.layout.Placeable
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardExpiredFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.offline.NoticeDialogInfo
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.custom.DescriptionLottieInfo
import galdenia.mtel.loyalty.widgets.dialog.LottieDescriptionDialog
import galdenia.mtel.loyalty.widgets.dialog.LottieDialogButtonListener

class NoticeListCallback(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val b = target as NewHomeFragment
            it as View
            val n = b.noticeList
            // Cleared first so that repeated clicks do not keep notices from earlier clicks.
            n.clear()
            @Suppress("UNCHECKED_CAST")
            val messageList = AppPrefs.getNoticeDialogInfo(b.hostActivity) as List<NoticeDialogInfo>?
            messageList?.forEachIndexed { index, e ->
                val lottieDesc = DescriptionLottieInfo(
                    e.lottieUrl,
                    e.title,
                    e.content
                )
                // Only the last notice gets the OK button text; with three notices, only index 2
                // gets it.
                if (index == messageList.lastIndex) {
                    lottieDesc.setBtnOkText(b.getString(R.string.btn_i_know))
                }
                n.add(lottieDesc)
            }
            // With a null or empty stored list, no dialog is created.
            if (n.isNotEmpty()) {
                val d = b.hostActivity
                val dialog = LottieDescriptionDialog(d, false)
                dialog.showIndicator = true
                dialog.hostContext = d
                dialog.items = n
                // The width is 84.8% of the screen, truncated; a 1080 px screen gives 915 px.
                dialog.dialogWidth = (CommonUtils.getScreenWidth(d) * 0.848).toInt()
                dialog.initView()
                LottieDialogButtonListener(
                    dialog = dialog
                ).run {
                    // The listener is registered before show, so the handler is in place when the
                    // dialog appears.
                    dialog.actionHandler.register(dialog, this)
                }
                                dialog.show()
            }
            Unit
        }
        1 -> {
            val b = target as MyEcCardExpiredFragment
            @Suppress("UNCHECKED_CAST")
            val data = it as List<Nothing>?
            when {
                // Null or empty data shows the empty image and leaves the adapter untouched.
                data.isNullOrEmpty() -> {
                    b.binding.ivEcCardEmpty.visibility = View.VISIBLE
                }
                else -> {
                    b.binding.ivEcCardEmpty.visibility = View.GONE
                    // With no adapter, only the empty image is hidden; otherwise the whole list is
                    // replaced and redrawn.
                    b.adapter?.run {
                        items = data
                        notifyDataSetChanged()
                    }
                }
            }
            Unit
        }
        else -> {
            val b = target as Placeable
            // The placement scope comes in as the argument, so place is called as its member.
            with(it as Placeable.PlacementScope) { b.place(0, 0) }
            Unit
        }
    }
}
