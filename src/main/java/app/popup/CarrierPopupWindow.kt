/*
 * Shows a full-screen, focusable popup that lists a CarrierMasterInfo's group tasks in a
 * RecyclerView, with a button and a banner, and dims the host activity while it is open. The
 * constructor inflates the binding and wires everything, so the popup is ready as soon as it is
 * built. showAtLocation captures the activity window and halves its alpha and dim, and dismiss
 * puts both back to 1.0. Tapping a task goes through PopupCallback type 0, which opens that task's
 * destination, calls onDismiss and then dismisses this popup.
 */
package app.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import adapters.TaskModuleAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CarrierPopupBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.model.carrier_apply.CarrierMasterInfo
import galdenia.mtel.loyalty.widgets.dialog.DismissAction

class CarrierPopupWindow(val context: Context, info: CarrierMasterInfo) : PopupWindow() {

    /**
     * This is set only in showAtLocation, so dismissing a popup that was never shown that way
     * leaves the activity window as it was.
     */
    private var window : Window? = null
    private var binding = CarrierPopupBinding.inflate(LayoutInflater.from(context))
    /**
     * PopupCallback calls this just before it dismisses the popup after a task tap.
     */
    var onDismiss: DismissAction? = null

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.PopupWindowAnimation
        // Fully transparent background
        setBackgroundDrawable(ColorDrawable(0x00FFFFFF))

        binding.rvTask.viewTreeObserver.addOnGlobalLayoutListener(CarrierPwdStatus(binding))
        with (binding.rvTask){
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            val taskAdapter = TaskModuleAdapter(context)
            taskAdapter.taskListener = PopupCallback(this@CarrierPopupWindow, 0)
            adapter = taskAdapter
            taskAdapter.submitList(info.groupTask)
        }

        binding.tvButton.text = info.btnText
        binding.tvButton.setOnClickListener(CarrierButtonClickListener(this))
        binding.ivBanner.setBackgroundResource(info.getCarrierMasterBanner())
    }

    override fun dismiss() {
        super.dismiss()
        window?.attributes?.run {
            alpha = 1.0f
            dimAmount = 1.0f
            window?.attributes = this
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The context must be an Activity here, or the cast throws.
        window = (context as Activity).window
        window?.attributes?.run {
            alpha = 0.5f
            dimAmount = 0.5f
            window?.attributes = this
        }
    }
}
