/*
 * Lists gifts in a recycler view in which each row is a swipe-menu list holding just that one
 * gift. Binding gives each row a fresh single-item base adapter, a menu creator chosen by gift
 * type, and click, menu-click and menu-state listeners. Each listener gets the row position, the
 * holder and this adapter. Those listeners share selectedPosition and dialogHost, and
 * closeOpenMenu uses selectedPosition to find the row whose menu may be open.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.SwipeMenuBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ZeroPaddingInsetsListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.TabBarConfigurator
import galdenia.mtel.loyalty.model.gift.GiftListInfoV2
import galdenia.mtel.loyalty.widgets.MySwipeMenuListView
import galdenia.mtel.loyalty.widgets.dialog.GiftListDialog

class GiftListAdapter : RecyclerView.Adapter<GiftListAdapter.GiftViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var gifts = listOf<GiftListInfoV2>()
    @JvmField
    var dialogHost: GiftListDialog? = null
    @JvmField
    var selectedPosition = -1

    override fun getItemCount(): Int = gifts.size

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val context = holder.itemView.context
        val gift = gifts[position]
        // A new inner adapter on every bind holds only this row's gift, so the inner list shows
        // exactly one item.
        val adapter = GiftListBaseAdapter().apply {
            gifts = listOf(gift)
            notifyDataSetChanged()
        }

        val tabBarConfigurator = TabBarConfigurator(context)

        val menuListView = holder.binding.menuListView.apply {
            onItemClickListener = DialogItemClickListener(position, holder, this@GiftListAdapter)
            setAdapter(adapter)
        }

        // Only type 2 gets the TabBarConfigurator menu and can slide; every other type gets the
        // other creator with sliding off.
        val isSwipeAble = if (gift.type == 2) {
            menuListView.setMenuCreator(tabBarConfigurator)
            true
        } else {
            menuListView.setMenuCreator(ZeroPaddingInsetsListener())
            false
        }
        menuListView.setSlideAble(isSwipeAble)
        menuListView.setOnMenuItemClickListener(
            GiftMenuItemClickListener(
                position,
                holder,
                this@GiftListAdapter
            )
        )
        menuListView.setOnMenuStateChangeListener(
            SwipeMenuListener(
                position,
                holder,
                this@GiftListAdapter
            )
        )
    }

    fun closeOpenMenu(holder: GiftViewHolder) {
        // The cast assumes the holder's view sits directly in a RecyclerView; it throws otherwise.
        val recyclerView = holder.itemView.parent as RecyclerView
        // Null when selectedPosition is -1 or that row is not laid out, and then nothing is
        // closed.
        val scrapedHolder =
            recyclerView.findViewHolderForAdapterPosition(selectedPosition) as GiftViewHolder?
        scrapedHolder?.binding?.menuListView?.touchView?.apply {
            if (isOpen()) {
                smoothCloseMenu()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift_list, parent, false)
        val menuListView = ViewBindings.findChildViewById<MySwipeMenuListView>(view, R.id.swipe_list_view)
        if (menuListView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swipe_list_view))
        }
        val layout = view as ConstraintLayout
        return GiftViewHolder(SwipeMenuBinding(layout, menuListView))
    }

    class GiftViewHolder(val binding: SwipeMenuBinding) : RecyclerView.ViewHolder(binding.root)
}
