/*
 * On click, the host ActionDialog2's content is replaced with the offer layout and turned into a
 * cancel/confirm prompt. Four views are looked up in a fixed order, and missingId is updated
 * before each lookup so that the exception names the first view not found. Once all four exist,
 * the cancel button gets DialogDismissClickListener3 and the confirm button gets
 * CallbackClickListener, each given the same dialog. The title and content are filled with the
 * offer strings.
 */
package galdenia.mtel.loyalty.widgets.dialog

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.Button
import android.widget.TextView
import galdenia.mtel.loyalty.R

class ConfirmClickListener5(
    val host: ActionDialog2
) : View.OnClickListener {

    override fun onClick(view: View) {
        val dialog = host
        // Each click inflates the layout again, so earlier views and their listeners are replaced.
        dialog.inflateLayout(R.layout.offer)
        val rootView = dialog.layoutView
        var missingId = R.id.btn_cancel
        val offerButton = ViewBindings.findChildViewById<View>(rootView, R.id.btn_cancel) as Button?
        if (offerButton != null) {
            missingId = R.id.btn_confirm
            val callbackButton = ViewBindings.findChildViewById<View>(rootView, R.id.btn_confirm) as Button?
            if (callbackButton != null) {
                missingId = R.id.tv_content
                val language2 = ViewBindings.findChildViewById<View>(rootView, R.id.tv_content) as TextView?
                if (language2 != null) {
                    missingId = R.id.tv_title
                    val language1 = ViewBindings.findChildViewById<View>(rootView, R.id.tv_title) as TextView?
                    if (language1 != null) {
                        // The cancel button and title are made visible explicitly, so the layout
                        // may keep them hidden by default.
                        offerButton.visibility = View.VISIBLE
                        offerButton.setText(offerButton.context.getString(R.string.common_cancel_button))
                        offerButton.setOnClickListener(
                                DialogDismissClickListener3(dialog)
                        )
                        callbackButton.setText(callbackButton.context.getString(R.string.common_confirm_text))
                        callbackButton.setBackgroundResource(R.drawable.dialog_button_orange)
                        callbackButton.setOnClickListener(
                                CallbackClickListener(dialog)
                        )
                        language1.visibility = View.VISIBLE
                        language1.setBackgroundResource(R.drawable.bg_gold)
                        language1.setText(language1.context.getString(R.string.offer_sure))
                        // The content string comes from the dialog's context, while the other
                        // strings come from each view's own context.
                        language2.setText(dialog.context.getString(R.string.offer_product_sure))
                        return
                    }
                }
            }
        }
        // This line is reached only when one of the four lookups returns null. The resource name
        // in the message is the one stored in missingId at that point.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
