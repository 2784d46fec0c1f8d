/*
 * Handles a tap on a gift row's swipe menu item. It first closes any menu left open. When the
 * adapter has a dialog host, it opens a centred dialog with two choices. The dialog layout is
 * inflated and checked view by view. Its two texts get click listeners that receive the host, the
 * row position and the dialog. The window is then sized to the layout's measured width.
 */
package adapters

import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuListView
import app.databinding.ConstraintPairBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.MonsterEggClickListener
import galdenia.mtel.loyalty.widgets.dialog.GiftSelectClickListener

class GiftMenuItemClickListener(
    private val position: Int,
    private val holder: GiftListAdapter.GiftViewHolder,
    private val adapter: GiftListAdapter
) : SwipeMenuListView.OnMenuItemClickListener {
    override fun onMenuItemClick(menuPosition: Int, menu: SwipeMenu?, index: Int): Boolean {
        // Any value other than -1 means some row may still have its menu open, so that menu is
        // closed first.
        var selectedGiftId = adapter.selectedPosition
        if (selectedGiftId != -1) {
            adapter.closeOpenMenu(holder)
        }

        // With no dialog host set, no dialog is built and the click simply returns false.
        adapter.dialogHost?.let { dialogHost ->
            val context = dialogHost.dialogContext
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_gift_monster_egg, null, false)
            var missingId = R.id.gift_menu_item_click_listener_view_501
            // The icon is not used here, it only has to be present in the layout.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.gift_menu_item_click_listener_view_501) != null) {
                missingId = R.id.message_dialog_tv_primary_btn
                val monsterEggText = ViewBindings.findChildViewById<TextView>(view, R.id.message_dialog_tv_primary_btn)
                if (monsterEggText != null) {
                    missingId = R.id.tv_skip
                    val selectGiftText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_skip)
                    if (selectGiftText != null) {
                        val layout = view as ConstraintLayout
                        // The binding is created and discarded; the two text views found above are
                        // wired directly.
                        ConstraintPairBinding(layout, monsterEggText, selectGiftText)

                        val dialog = AlertDialog.Builder(context, R.style.RoundedCornersDialog)
                            .create()
                        selectGiftText.setOnClickListener(GiftSelectClickListener(dialogHost, position, dialog))
                        monsterEggText.setOnClickListener(MonsterEggClickListener(dialogHost, position, dialog))

                        // Measured before it is attached, with unspecified specs, so measuredWidth
                        // gives the layout's natural width for sizing the window.
                        layout.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                View.MeasureSpec.UNSPECIFIED,
                                View.MeasureSpec.UNSPECIFIED
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                View.MeasureSpec.UNSPECIFIED,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        )
                        val contentWidth = layout.measuredWidth
                        dialog.setView(layout)
                        dialog.show()
                        // The window width is fixed to that measured width, the height wraps the
                        // content, and the dialog is centred.
                        dialog.window?.apply {
                            setLayout(contentWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                            setGravity(Gravity.CENTER)
                        }
                        return false
                    }
                }
            }
            // Reached only when one of the dialog's three views is missing; missingId names the
            // first one not found.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // false: the list closes the row's menu.
        return false
    }
}
