/*
 * Builds a confirm dialog whose width is the fraction d of the screen width, or 0.9 when only a
 * context is given. init inflates R.layout.dialog, looks up the two buttons, the message and the
 * title, and wraps them in DialogBinding2; a missing view throws during construction. The setters
 * then fill in text and click actions. The content and the buttons are made visible only when
 * their setter is called.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.DialogBinding2
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.DialogClickListener
import galdenia.mtel.loyalty.method.common.CommonUtils

class ConfirmDialog(context: Context, d: Double) : BaseDialog(context, false) {

    /**
     * Assigned in init and not null afterwards, because a missing view throws before the
     * assignment; the setters still use safe calls.
     */
    val binding: DialogBinding2?

    // Secondary constructor that provides default value for d
    constructor(context: Context) : this(context, 0.9)

    init {
        // 設定 dialog 寬度
        val width = CommonUtils.getScreenWidth(context) * d
        inflateLayout(R.layout.dialog)
        setDialogSize(width, -2.0)

        // 拿到佈局中的控制項
        binding = layoutView!!.run {
            val cancelButton = requireChild<Button>(this, R.id.cancel_button)
            val okButton = requireChild<Button>(this, R.id.ok_button)
            val contentView = requireChild<TextView>(this, R.id.message_pop)
            val titleView = requireChild<TextView>(this, R.id.title)
            DialogBinding2(
                this as ConstraintLayout,
                cancelButton,
                okButton,
                contentView,
                titleView
            )
        }
    }

    // 找不到必要的 view 時拋出例外
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * 設定取消按鈕文字與點擊行為（可選）
     */
    fun setCancelButton(btnText: String, onCancelClick: () -> Unit) {
        binding?.cancelButton?.apply {
            text = btnText
            visibility = View.VISIBLE
            setOnClickListener(DialogClickListener(onCancelClick, 1))
        }
    }

    /**
     * 設定 contentView
     */
    fun setContent(content: String) {
        binding?.contentView?.text = content
        binding?.contentView?.visibility = View.VISIBLE
    }

    /**
     * 設定 titleView
     */
    fun setTitle(title: String) {
        binding?.titleView?.text = title
    }

    /**
     * 設定 OK 按鈕文字與點擊行為
     */
    fun setOkButton(btnText: String, onOkClick: () -> Unit) {
        binding?.okButton?.apply {
            text = btnText
            visibility = View.VISIBLE
            setOnClickListener(DialogClickListener(onOkClick, 1))
        }
    }
}
