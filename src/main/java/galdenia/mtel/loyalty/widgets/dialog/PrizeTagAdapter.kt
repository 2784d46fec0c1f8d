/*
 * Observes lists of multi memory cards and shows them in a MultiMemoryCardDialog. For each
 * non-null list it first removes the gift list dialog's selected entry. Then, if any cards came
 * back and a context exists, it builds the card dialog: the layout, a full-screen size, a pager
 * with a tab strip, close and transfer buttons, and a SyncTask callback tied to the gift list
 * dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import adapters.CardPagerAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.DialogClickListener
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_multi_memory_card.MultiMemoryCardInfo
import galdenia.mtel.loyalty.widgets.WrapContentHeightViewPager

class PrizeTagAdapter(val dialog: GiftListDialog) : Observer<List<MultiMemoryCardInfo>?> {

    override fun onChanged(value: List<MultiMemoryCardInfo>?) {
        if (value == null) return
        // The bounds check skips removal when selectedIndex is past the end, and removal happens
        // even when no cards came back.
        if (dialog.selectedIndex < dialog.giftList.size) {
            dialog.giftList.remove(dialog.giftList[dialog.selectedIndex])
        }
        if (value.isNotEmpty()) {
            dialog.context?.let { context ->
                MultiMemoryCardDialog(context, false).apply cardDialog@{
                    // The same list becomes the dialog's cards and the pager adapter's cards.
                    cards = value as ArrayList<MultiMemoryCardInfo>
                    val pagerWidth = CommonUtils.getScreenWidth(context)
                    inflateLayout(R.layout.dialog_multi_memory_card)
                    setDialogSize(
                        CommonUtils.getScreenWidth(context).toDouble(),
                        CommonUtils.getScreenHeight(context).toDouble()
                    )
                    tvClose = layoutView.findViewById(R.id.tv_multi_memory_card_close)
                    tvToMonsterDays = layoutView.findViewById(R.id.tv_multi_memory_go_monster_days)
                    tabLayout = layoutView.findViewById(R.id.multi_memory_card_tabLayout)
                    pagerAdapter = CardPagerAdapter().apply {
                        this.context = context
                        cards = value
                    }
                    val viewPager = layoutView.findViewById<WrapContentHeightViewPager>(R.id.multi_memory_card_pager)
                    viewPager?.apply {
                        setAdapter(pagerAdapter)
                        addOnPageChangeListener(this@cardDialog)
                        clipToPadding = false
                        // Padding and margin scale from a 375-wide base using integer division. On
                        // a 1080-pixel screen, the padding is 29*1080/375 = 83 and the margin is
                        // 16*1080/375 = 46.
                        val padding = 29 * pagerWidth / 375
                        this.setPadding(padding, 0, padding, 0)
                        pageMargin = 16 * pagerWidth / 375
                        tabLayout?.setupWithViewPager(this, false)
                    }
                    // The close and transfer buttons are visible only for a single card; with
                    // several cards both stay invisible.
                    tvClose.visibility = if (value.size == 1) View.VISIBLE else View.INVISIBLE
                    tvClose.setOnClickListener(DialogClickListener(this, 1))
                    tvToMonsterDays.visibility = if (value.size == 1) View.VISIBLE else View.INVISIBLE
                    tvToMonsterDays.setOnClickListener(TransferClickListener(tvToMonsterDays, this))
                    layoutView.findViewById<ConstraintLayout>(R.id.cl_multi_memory_card_bg).setBackgroundResource(R.drawable.img_blue_background)
                    callback = SyncTask(dialog)
                    show()
                }
            }
        }
    }
}
