/*
 * Shows each campaign as a row that holds its own swipe-menu list view, fed by a one-item inner
 * CampaignAdapter. Binding wires that row's item-click, menu-click and menu-state listeners back
 * to this adapter and its listener. closeSwipeMenu uses selectedPosition to find the marked row,
 * close its menu and reset the mark to -1. closeMenuOf reaches closeSwipeMenu through any attached
 * holder's RecyclerView.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.WrapperListAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwipeListBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.niq_barcode.CampaignsItem
import galdenia.mtel.loyalty.widgets.MySwipeMenuListView
import androidx.viewbinding.ViewBindings

class CampaignsAdapter(
    @JvmField
    val listener: CampaignActionListener
) : ListAdapter<CampaignsItem, CampaignsAdapter.CampaignViewHolder>(CampaignDiffCallback()) {
    /**
     * Adapter position of the row treated as having an open menu, with -1 meaning none;
     * closeSwipeMenu resets it to -1 once it has run.
     */
    @JvmField
    var selectedPosition = -1

    interface CampaignActionListener {
        fun onCampaignAction(actionType: Int, campaignId: String)
        fun onMenuItemClick(position: Int, menuItemPosition: Int)
    }

    class CampaignViewHolder(val binding: SwipeListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val ctx = holder.itemView.context
        val item = getItem(holder.bindingAdapterPosition)

        /**
         * Each bind builds a fresh one-item CampaignAdapter, so a recycled row never keeps the
         * previous campaign's inner adapter or data.
         */
        val adapter = CampaignAdapter(SwipeMenuHolderPair(this, holder))
        adapter.items = listOf(item)
        adapter.notifyDataSetChanged()

        val creator = MessageMenuProvider(ctx)

        holder.binding.swipeList.apply {
            // A recycled row may still show the menu left open by its last item, so that menu is
            // closed before the new listeners are attached.
            swipeController?.let {
                if (it.isOpen) it.smoothCloseMenu()
            }

            setMenuCreator(creator)
            setSlideAble(true)
            setAdapter(adapter)
            onItemClickListener = CampaignItemClickListener(adapter, this@CampaignsAdapter, holder, item)
            setOnMenuItemClickListener(SwipeMenuItemListener(this@CampaignsAdapter, holder, item))
            setOnMenuStateChangeListener(SwipeMenuStateListener(this@CampaignsAdapter, holder, adapter))
        }
    }

    /**
     * Does nothing when no row is marked. Otherwise it closes the marked row's menu if that row is
     * currently laid out, then clears the mark. The mark is cleared even when the holder lookup
     * returns null, for example when the row is off screen.
     */
    fun closeSwipeMenu(rv: RecyclerView) {
        if (selectedPosition >= 0) {
            val vh = rv.findViewHolderForAdapterPosition(selectedPosition) as? CampaignViewHolder

            vh?.binding?.swipeList?.apply {
                swipeController?.let {
                    if (it.isOpen) it.smoothCloseMenu()
                }
            }
            selectedPosition = -1

            // The list view may wrap the campaign adapter in its own adapter
            val outerAdapter = vh?.binding?.swipeList?.adapter
            // Any outer adapter other than a wrapper or a CampaignAdapter yields null, so the
            // isEmpty update below is skipped.
            val innerAdapter = when (outerAdapter) {
                is WrapperListAdapter -> outerAdapter.wrappedAdapter
                is CampaignAdapter -> outerAdapter
                else -> null
            } as? CampaignAdapter

            innerAdapter?.isEmpty = false
        }
    }

    /**
     * Returns early when no row is marked, and also when this row is not attached to a
     * RecyclerView. The row that gets closed is the marked one, not necessarily this holder's.
     */
    fun closeMenuOf(holder: CampaignViewHolder) {
        if (selectedPosition < 0) return

        (holder.itemView.parent as? RecyclerView)?.let { closeSwipeMenu(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CampaignViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_campaigns, parent, false)
        // Throws with the missing view's resource name if the layout lacks swipe_list_view. The
        // root is then cast to ConstraintLayout, so a different root type throws
        // ClassCastException.
        val swipeList = ViewBindings.findChildViewById<MySwipeMenuListView>(view, R.id.swipe_list_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swipe_list_view))
        val layout = view as ConstraintLayout
        val binding = SwipeListBinding(layout, swipeList)

        return CampaignViewHolder(binding)
    }
}
