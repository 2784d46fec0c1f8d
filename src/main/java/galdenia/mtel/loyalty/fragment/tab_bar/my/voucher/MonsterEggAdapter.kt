/*
 * Lists monster eggs in a RecyclerView and tracks a multi-selection by adapter position. Each
 * bound row gets a MonsterEggClickListener, which toggles that position in selectedPositions and
 * the row highlight, subject to selectionEnabled, submitted and the row's owned state.
 * getSelectedMonsters maps the stored positions back to items. items and selectedPositions are
 * public mutable lists that callers fill and read directly.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MonsterEggItemBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.model.voucher.MonsterListItem

class MonsterEggAdapter :
    RecyclerView.Adapter<MonsterEggViewHolder>() {

    /**
     * Row order comes straight from this list. selectedPositions stores indexes into it, not
     * items.
     */
    val items: ArrayList<MonsterListItem> =
        arrayListOf()

    // Monster 多選狀態
    val selectedPositions = arrayListOf<Int>()

    // 是否允許選取
    var selectionEnabled = false

    // 為 true 時鎖定子項點擊
    var submitted = false

    // 直接引用 VoucherDetailFragment
    var fragmentRef: VoucherDetailFragment? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MonsterEggViewHolder {

        val binding = MonsterEggItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MonsterEggViewHolder(binding)
    }

    /**
     * A rebind restores the highlight from selectedPositions, so a selection survives view
     * recycling.
     */
    override fun onBindViewHolder(holder: MonsterEggViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        // 載入怪物圖片
        val imageUrl = item.imageUrl
        binding.ivMonsterEggImage.loadImageDefault(
            imageUrl,
            154.dpToPx()
        )

        // The position is fixed when the row is bound, so rows must be rebound after inserts or
        // removals for a tap to toggle the right index.
        binding.clMonsterEgg.setOnClickListener(MonsterEggClickListener(this, binding, position))

        binding.tvMonsterName.text = item.name

        // 選取背景
        binding.clSelectBackground.visibility =
            if (selectedPositions.contains(position)) View.VISIBLE else View.GONE

        // 已擁有的怪物
        binding.clMonsterObtained.visibility =
            if (item.isOwn) View.VISIBLE else View.GONE

        // 最後一筆補 margin
        binding.viewMonsterEggMarginBottom.visibility =
            if (position == items.size - 1) View.VISIBLE else View.GONE
    }

    /**
     * Returns items in tap order, not list order. For example, tapping rows 3 then 1 gives
     * [items[3], items[1]]. A stored index that is no longer below items.size throws
     * IndexOutOfBoundsException.
     */
    fun getSelectedMonsters(): ArrayList<MonsterListItem> {
        val result = arrayListOf<MonsterListItem>()

        for (index in selectedPositions) {
            result.add(items[index])
        }

        return result
    }
}
