/*
 * One click handler with two modes, chosen by which constructor ran. Kind 0 toggles a monster
 * egg's selection in MonsterEggAdapter; kind 1 picks a gift in GiftListDialog. owner and data are
 * stored as Any and cast back in onClick according to kind, so each constructor's argument types
 * must match its branch.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.app.AlertDialog
import android.view.View
import app.databinding.MonsterEggItemBinding
import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog

internal class MonsterEggClickListener : View.OnClickListener {
    private val kind: Int
    private val owner: Any
    private val data: Any
    private val position: Int

    constructor(
        owner: MonsterEggAdapter,
        data: MonsterEggItemBinding,
        position: Int,
    ) {
        this.kind = 0
        this.owner = owner
        this.data = data
        this.position = position
    }

    constructor(
        owner: GiftListDialog,
        position: Int,
        data: AlertDialog,
    ) {
        this.kind = 1
        this.owner = owner
        this.data = data
        this.position = position
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = owner as MonsterEggAdapter
                val holder = data as MonsterEggItemBinding
                val position = position

                // The tap is ignored while selection is off, after submission, or when the row
                // shows the obtained overlay.
                if (!adapter.selectionEnabled) return
                if (adapter.submitted) return

                val obtained = holder.clMonsterObtained
                val selectBg = holder.clSelectBackground
                val selectedPositions = adapter.selectedPositions
                if (obtained.visibility == View.VISIBLE) return

                // The current state is read from the highlight's visibility, not from the list, so
                // list and view agree only while every change goes through this toggle or a
                // rebind.
                if (selectBg.visibility == View.VISIBLE) {
                    // The argument is the Int value, so this removes the entry equal to position,
                    // not the element at that index.
                    selectedPositions.remove(position)
                    selectBg.visibility = View.GONE
                } else {
                    selectedPositions.add(position)
                    selectBg.visibility = View.VISIBLE
                }

                // Runs after every accepted toggle so the fragment can refresh its action button.
                adapter.fragmentRef?.updateActionButton(isEgg = false, isThereLottery = true)
            }
            else -> {
                val dialog = owner as GiftListDialog
                val alert = data as AlertDialog
                val position = position

                // 若只剩最後一筆禮物，隱藏提示本體
                if (dialog.giftList.size <= 1) {
                    dialog.dismiss()
                }

                // 設定選中狀態
                dialog.selectedIndex = position
                dialog.selectedType = dialog.giftList[position].type

                // 外部通知
                dialog.onGiftClicked(position)

                // ✅ 移除選中的禮物
                dialog.removeSelectedGift()

                // 關閉彈窗
                alert.dismiss()
            }
        }
    }
}
