/*
 * An Observer that turns a list of MemoryPieceInfo into a full-screen MemoryPagerDialog. It
 * creates one MemoryPieceView per entry, sets the page size from the screen height, shows the
 * first page and gives the pager a DelayedDismissTask for the host GiftListDialog. A null or empty
 * value does nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.Observer
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_unread_memory_piece_list.MemoryPieceInfo
import galdenia.mtel.loyalty.widgets.MemoryPieceView
import java.util.ArrayList

class MemoryPieceObserver(
    val host: GiftListDialog
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The cast is unchecked. A value of another type fails here, and the loop below also needs
        // the list to be an ArrayList.
        val list = it as MutableList<MemoryPieceInfo>?
        if (!list.isNullOrEmpty()) {

            val dialog = host
            val context = dialog.context

            val memoryPieceWindow = MemoryPagerDialog(context, false)
            memoryPieceWindow.context34 = context
            memoryPieceWindow.setDialogSize(
                CommonUtils.getScreenWidth(context).toDouble(),
                CommonUtils.getScreenHeight(context).toDouble()
            )
            // This is integer division over truncated pixel values. For example, with a 2000 px
            // screen, 70 dp = 192 px and 176 dp = 484 px, giving (2000 - 192) / 484 = 3 pages'
            // worth.
            memoryPieceWindow.pageSize =
                (CommonUtils.getScreenHeight(context) - CommonUtils.dpToPx(70f).toInt()) / CommonUtils.dpToPx(176f).toInt()
            // The layout must be inflated before the container lookup, because layoutView is read
            // right after.
            memoryPieceWindow.inflateLayout(R.layout.memory_piece_dialog)

            val scrollView = memoryPieceWindow.layoutView.findViewById<ScrollView>(R.id.piece_scroll_view)
            memoryPieceWindow.pieceContainer = memoryPieceWindow.layoutView.findViewById<LinearLayout>(R.id.piece_container)

            // A fresh list is built on each change, so earlier pieces are not kept.
            memoryPieceWindow.pieces = ArrayList<Any?>()
            for (info in list as ArrayList<MemoryPieceInfo>) {
                val memoryPieceView = MemoryPieceView(memoryPieceWindow.context34)
                memoryPieceView.setMemoryName(info.memory_name)
                memoryPieceView.setMemoryImage(info.picture_url)
                memoryPieceView.updateProgress(
                    info.total_piece_count.toFloat(),
                    info.piece_count.toFloat(),
                    info.add_piece_count.toFloat()
                )
                // The pager dialog is the completion listener for every piece view.
                memoryPieceView.setPieceCompleteListener(memoryPieceWindow)
                memoryPieceWindow.pieces.add(memoryPieceView)
            }

            // The first page is built before the dismiss task is attached and the dialog is shown.
            memoryPieceWindow.showPage()
            memoryPieceWindow.listener = DelayedDismissTask(dialog)
            memoryPieceWindow.show()
        }
    }
}
