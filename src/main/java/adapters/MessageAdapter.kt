/*
 * Shows the paged message-center list. Holders are built from item_message by checking each
 * required child. Each bind sets the brand icon, the receive time and the unread-divider
 * visibility, then shows the image, text and call-to-action button that the message's contentType
 * calls for. Image loads need a measured view, so unmeasured views defer through one-shot layout
 * listeners. Call-to-action impressions are reported once per memberMessageId.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import callback.ActionCallback

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

import app.databinding.ItemMessageBinding
import app.databinding.QuirkBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ImageFallbackLoader
import galdenia.mtel.loyalty.fragment.tab_bar.explore.AspectRatioImageRunnable
import galdenia.mtel.loyalty.fragment.tab_bar.explore.appendImageResize
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isActivityAlive
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage
import galdenia.mtel.loyalty.fragment.tab_bar.explore.reformatDateTime
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreMultiActionHandler
import galdenia.mtel.loyalty.model.message_center.Messages
import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType

import app.config.DefaultStyles

import java.util.LinkedHashSet
import java.util.Locale

import app.popup.PopupCallback

/**
 * iconUrl is the brand icon shown on every row. listener receives the call-to-action exposure
 * callbacks and may be null.
 */
class MessageAdapter(
    val iconUrl: String,
    val listener: ActionCallback?,
) : androidx.paging.PagingDataAdapter<Messages, MessageAdapter.MessageViewHolder>(MessagesDiffCallback()) {

    /**
     * -1 means no message is selected. The unread divider shows only on the row whose
     * memberMessageId equals a non-negative selection.
     */
    var selectedMessageId: Long = -1L
    /**
     * Holds the memberMessageIds already reported. add returns false for an id already present, so
     * each id is reported at most once while this adapter lives.
     */
    val shownMessageIds = LinkedHashSet<Long>()

    init {
        addLoadStateListener(PopupCallback(this, 1))
    }

    class MessageViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Builds the binding by hand. missingId tracks the child under check, so the final exception
     * names the first absent view. The divider's own tv_unread_label is checked inside the divider
     * and reported with its own id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
        var missingId = R.id.item_message_iv_brand
        val ivBrand = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.item_message_iv_brand)
        if (ivBrand != null) {
            missingId = R.id.item_message_iv_message_top
            val ivMessageTop = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.item_message_iv_message_top)
            if (ivMessageTop != null) {
                missingId = R.id.layout_unread_divider
                val quirkView = ViewBindings.findChildViewById<View>(view, R.id.layout_unread_divider)
                if (quirkView != null) {
                    if (ViewBindings.findChildViewById<TextView>(quirkView, R.id.tv_unread_label) == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + quirkView.resources.getResourceName(R.id.tv_unread_label)
                        )
                    }
                    val quirk = QuirkBinding(quirkView as ConstraintLayout)
                    missingId = R.id.ll_message_detail
                    // ll_message_detail must exist, but it is not kept in the binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_message_detail) != null) {
                        missingId = R.id.item_message_tv_cta_action
                        val tvCtaAction = ViewBindings.findChildViewById<TextView>(view, R.id.item_message_tv_cta_action)
                        if (tvCtaAction != null) {
                            missingId = R.id.tv_message_content
                            val tvMessageContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message_content)
                            if (tvMessageContent != null) {
                                missingId = R.id.tv_message_receive_time
                                val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_message_receive_time)
                                if (tvTime != null) {
                                    return MessageViewHolder(
                                        ItemMessageBinding(
                                            view as ConstraintLayout,
                                            ivBrand,
                                            ivMessageTop,
                                            quirk,
                                            tvCtaAction,
                                            tvMessageContent,
                                            tvTime,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Reached only when one of the lookups above returned null.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val placeholder = R.drawable.pic_message_icon_default
        // PagingDataAdapter returns null for placeholders. The holder then keeps whatever it
        // showed before.
        val item = getItem(position) ?: return
        val b = holder.binding

        b.quirk.root.visibility =
            if (selectedMessageId >= 0L && item.memberMessageId == selectedMessageId) View.VISIBLE else View.GONE

        // Width and height are valid only after layout. Otherwise the icon load is deferred until
        // the next layout change.
        if (b.ivBrand.isLaidOut && !b.ivBrand.isLayoutRequested) {
            b.ivBrand.loadImage(
                b.ivBrand.context,
                iconUrl,
                "both",
                placeholder,
                placeholder,
                b.ivBrand.width,
                b.ivBrand.height,
            )
        } else {
            b.ivBrand.addOnLayoutChangeListener(MessageImageLayoutListener(b.ivBrand, this))
        }


        // A memberMessageId of 0 shows no time. Any other id formats createTime for the Taiwan
        // locale.
        val date = if (item.memberMessageId == 0L) {
            ""
        } else {
            item.createTime.reformatDateTime(
                DateType.TYPE_MD_A_HM_SLASH.format,
                Locale.TAIWAN,
            )
        }
        b.tvTime.text = date


        // All optional parts are reset first, so a recycled holder shows no leftovers from a
        // different content type. Each branch then shows only what it needs.
        b.ivMessageTop.visibility = View.GONE
        b.tvMessageContent.visibility = View.GONE
        b.tvCtaAction.visibility = View.GONE

        // Only the three button types record an impression. TEXT shows text alone. An unknown type
        // shows fallback text and a generic button wired to ClickDismissListener.
        when (item.contentType) {
            "TEXT_BUTTON" -> {
                recordImpression(item)
                b.tvMessageContent.setTextOrHide(item.content.text)
                b.tvCtaAction.bindCtaButton(item)
            }
            "TEXT" -> {
                b.tvMessageContent.setTextOrHide(item.content.text)
            }
            "IMAGE_BUTTON" -> {
                recordImpression(item)
                b.ivMessageTop.loadImageOrDefer(item.content.imageUrl)
                b.tvCtaAction.bindCtaButton(item)
            }
            "IMAGE_TEXT_BUTTON" -> {
                recordImpression(item)
                b.ivMessageTop.loadImageOrDefer(item.content.imageUrl)
                b.tvMessageContent.setTextOrHide(item.content.text)
                b.tvCtaAction.bindCtaButton(item)
            }
            else -> {
                b.tvMessageContent.setTextOrHide(b.root.context.getString(R.string.message_content_empty))
                b.tvCtaAction.visibility = View.VISIBLE
                b.tvCtaAction.text = b.root.context.getString(R.string.message_cta_action)
                b.tvCtaAction.setOnSafeClick(ClickDismissListener(this))
            }
        }
    }

    /**
     * Notifies the listener only the first time a given memberMessageId is bound. Later binds of
     * the same message, such as after scrolling back, do nothing.
     */
    fun recordImpression(item: Messages) {
        if (shownMessageIds.add(item.memberMessageId)) {
            listener?.onCtaExposed(item.messageId, item.contentType)
        }
    }

    fun TextView.bindCtaButton(item: Messages) {
        visibility = View.VISIBLE
        // The button text is trimmed first, so blank text such as "  " becomes empty and falls
        // back to the monster_upgrade_confirm string.
        text = item.content.buttonText.trim().ifEmpty { context.getString(R.string.monster_upgrade_confirm) }
        setOnSafeClick(MoreMultiActionHandler(1, item, this@MessageAdapter))
    }

    companion object {
        /**
         * Always leaves the view visible. Empty content is replaced with the
         * message_content_default string.
         */
        fun TextView.setTextOrHide(content: String) {
            visibility = View.VISIBLE
            text = content.ifEmpty { context.getString(R.string.message_content_default) }
        }


        fun ImageView.loadImageOrDefer(imageUrl: String) {
            visibility = View.VISIBLE
            // A pending layout listener is kept in the tag so that a rebind can drop it.
            (tag as? View.OnLayoutChangeListener)?.let { removeOnLayoutChangeListener(it) }
            tag = null
            // Loads right away when the view has a size. Otherwise the new listener is kept in the
            // tag and registered, and it loads once layout happens.
            if (isLaidOut && !isLayoutRequested) loadImage(this, imageUrl)
            else ImageUrlLayoutListener(this, imageUrl).also { tag = it; addOnLayoutChangeListener(it) }
        }


        /**
         * Returns early when the context's activity is no longer alive. An empty URL clears any
         * Glide request on the view and shows the error drawable. Otherwise the URL gets a width
         * parameter and loads with the error drawable as placeholder and error image, with
         * ImageFallbackLoader attached.
         */
        fun loadImage(view: ImageView, imageUrl: String) {
            val context = view.context
            val defaultImage = R.drawable.pic_message_item_error
            // The width is read now, so it is only meaningful if the view has been laid out, which
            // is why callers defer until then.
            val width = view.width
            if (!context.isActivityAlive()) return
            if (imageUrl.isEmpty()) {
                Glide.with(context).clear(view)
                view.setImageResource(R.drawable.pic_message_item_error)
                val res = context.getDrawable(R.drawable.pic_message_item_error)
                // The runnable is posted, so it runs after the current layout pass with the error
                // drawable.
                view.post(AspectRatioImageRunnable(view, res))
                return
            }
            val res = context.getDrawable(R.drawable.pic_message_item_error)
            view.post(AspectRatioImageRunnable(view, res))
            val widthSplicer = imageUrl.appendImageResize("width", width, 0)
            val request = Glide.with(context)
                .load(widthSplicer)
                .apply(DefaultStyles.defaultStyle)
            request.placeholder(R.drawable.pic_message_item_error)
            request.error(R.drawable.pic_message_item_error)
            request.listener(ImageFallbackLoader(defaultImage, view, context))
            request.into(view)
        }
    }

}
