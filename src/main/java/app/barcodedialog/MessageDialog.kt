/*
 * A message dialog with an image, a title, a description and two buttons. The constructor inflates
 * the layout, sizes the dialog and binds the child views by hand, failing at once if any of them
 * is missing. Each setter fills one part and makes it visible. Parts that are never set keep
 * whatever visibility the layout gives them.
 */
package app.barcodedialog

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.MessageDialogBinding
import com.google.android.material.imageview.ShapeableImageView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.widgets.dialog.BaseDialog

class MessageDialog(context: Context) : BaseDialog(context, false) {
    val binding: MessageDialogBinding?

    init {
        inflateLayout(R.layout.message_dialog)
        // The width is 90% of the screen width; for example, a 1080 px screen gives 972.0.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2.0)
        val root = layoutView
        // Binds the required child views, remembering the id of the first one that is missing.
        var missingId = R.id.message_dialog_iv_image
        var found: MessageDialogBinding? = null
        val ivImage: ShapeableImageView? = ViewBindings.findChildViewById(root, R.id.message_dialog_iv_image)
        if (ivImage != null) {
            missingId = R.id.message_dialog_tv_primary_btn
            val tvPrimaryBtn: TextView? = ViewBindings.findChildViewById(root, R.id.message_dialog_tv_primary_btn)
            if (tvPrimaryBtn != null) {
                missingId = R.id.item_monster_gift_item_content_text
                val tvDes: TextView? = ViewBindings.findChildViewById(root, R.id.item_monster_gift_item_content_text)
                if (tvDes != null) {
                    missingId = R.id.tv_ok
                    val tvSubBtn: TextView? = ViewBindings.findChildViewById(root, R.id.tv_ok)
                    if (tvSubBtn != null) {
                        missingId = R.id.tv_title
                        val tvTitle: TextView? = ViewBindings.findChildViewById(root, R.id.tv_title)
                        if (tvTitle != null) {
                            // The layout's root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            found = MessageDialogBinding(root as LinearLayout, ivImage, tvPrimaryBtn, tvDes, tvSubBtn, tvTitle)
                        }
                    }
                }
            }
        }
        // For example, if tv_ok is absent, the chain stops with missingId set to R.id.tv_ok, and
        // that resource name goes into the message. Because construction throws whenever a view is
        // missing, binding is non-null on every constructed dialog.
        if (found == null) {
            val resourceName = root.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = found
    }

    fun setImageUrl(url: String, defaultImageRes: Int?) {
        val binding = this.binding
        // A non-empty URL is loaded remotely, with defaultImageRes passed along and possibly null.
        // An empty URL uses defaultImageRes directly, so it must be non-null there or the
        // assertion throws.
        if (url.length > 0) {
            if (binding != null) {
                val ivImage = binding.ivImage
                val context = ivImage.getContext()
                // The current view width and height are passed in, and both are 0 if the view has
                // not been laid out yet.
                ivImage.loadImage(context, url, "both", null, defaultImageRes, ivImage.getWidth(), ivImage.getHeight(), false)
                ivImage.setVisibility(View.VISIBLE)
            }
        } else {
            val imageRes = defaultImageRes!!
            if (binding != null) {
                val ivImage = binding.ivImage
                ivImage.setImageResource(imageRes)
                ivImage.setVisibility(View.VISIBLE)
            }
        }
    }

    fun setDescription(content: String) {
        val binding = this.binding
        if (binding != null) {
            val tvDes = binding.tvDes
            tvDes.setText(content)
            tvDes.setVisibility(View.VISIBLE)
        }
    }

    fun setTitle(title: String) {
        val binding = this.binding
        if (binding != null) {
            val tvTitle = binding.tvTitle
            tvTitle.setText(title)
            tvTitle.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The caller's listener, which may be null, is wrapped together with this dialog, so the
     * wrapper, not the caller, receives the click.
     */
    fun setSecondaryButton(btnText: String, listener: View.OnClickListener?) {
        val binding = this.binding
        if (binding != null) {
            val tvSubBtn = binding.tvSubBtn
            tvSubBtn.setText(btnText)
            tvSubBtn.setOnClickListener(ClickDismissListener(listener, this))
            tvSubBtn.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Like the secondary button, but it uses a different wrapper class around the caller's
     * listener.
     */
    fun setPrimaryButton(btnText: String, listener: View.OnClickListener?) {
        val binding = this.binding
        if (binding != null) {
            val tvPrimaryBtn = binding.tvPrimaryBtn
            tvPrimaryBtn.setText(btnText)
            tvPrimaryBtn.setOnClickListener(ClickDismissDialogListener(listener, this))
            tvPrimaryBtn.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Sets a local drawable with no URL handling; a later call replaces whatever setImageUrl
     * showed.
     */
    fun setImage(imageResId: Int) {
        val binding = this.binding
        if (binding != null) {
            val ivImage = binding.ivImage
            ivImage.setImageResource(imageResId)
            ivImage.setVisibility(View.VISIBLE)
        }
    }

}
