/*
 * Renders task rows with a title, content, an optional tag, link and action buttons, and a
 * finished marker, and grays everything once a task is completed. onCreateViewHolder builds a
 * TaskModuleBinding by hand from the inflated layout. It also fetches the MemberLogRepository from
 * ServiceLocator through the constructor context's application. onBindViewHolder then styles each
 * row from its TaskModule item. It wires the link and action buttons to TaskLinkClickListener and
 * TaskButtonClickListener, giving each the adapter and the item.
 */
package adapters

import android.view.LayoutInflater
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding.TaskModuleBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.model.carrier_apply.TaskModule
import galdenia.mtel.loyalty.widgets.ImageTextView
import app.popup.PopupCallback
import app.provider.ServiceLocator
import androidx.viewbinding.ViewBindings

class TaskModuleAdapter(
    val context: Context,
) : ListAdapter<TaskModule, RecyclerView.ViewHolder>(TaskModuleDiffCallback()) {
    var taskListener: PopupCallback? = null
    /**
     * Assigned in onCreateViewHolder, and reassigned for every new holder, so it can be read only
     * after the first row is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var memberLogRepository: MemberLogRepository

    class ViewHolder(val binding: TaskModuleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.task_module, parent, false)
        /**
         * Each lookup first records its ID in missingId, so the exception names the first view the
         * layout lacks; tv_sub_content must be present even though the binding does not keep it.
         */
        var missingId = R.id.tv_action
        val buttonText: TextView? = ViewBindings.findChildViewById(view, R.id.tv_action)
        if (buttonText != null) {
            missingId = R.id.tv_content
            val contentText: TextView? = ViewBindings.findChildViewById(view, R.id.tv_content)
            if (contentText != null) {
                missingId = R.id.tv_sub_content
                val subContentText: TextView? = ViewBindings.findChildViewById(view, R.id.tv_sub_content)
                if (subContentText != null) {
                    missingId = R.id.tv_finish
                    val finishText: ImageTextView? = ViewBindings.findChildViewById(view, R.id.tv_finish)
                    if (finishText != null) {
                        missingId = R.id.tv_link
                        val linkButton: ImageTextView? = ViewBindings.findChildViewById(view, R.id.tv_link)
                        if (linkButton != null) {
                            missingId = R.id.tv_tag
                            val tagText: TextView? = ViewBindings.findChildViewById(view, R.id.tv_tag)
                            if (tagText != null) {
                                missingId = R.id.tv_title
                                val titleText: TextView? = ViewBindings.findChildViewById(view, R.id.tv_title)
                                if (titleText != null) {
                                    missingId = R.id.v_bottom_line
                                    val bottomLine: View? = ViewBindings.findChildViewById(view, R.id.v_bottom_line)
                                    if (bottomLine != null) {
                                        val binding = TaskModuleBinding(
                                            view as ConstraintLayout,
                                            buttonText,
                                            contentText,
                                            finishText,
                                            linkButton,
                                            tagText,
                                            titleText,
                                            bottomLine
                                        )
                                        val holder = ViewHolder(binding)
                                        // The cast requires the application class to be
                                        // InvoiceMonsterApplication; any other class throws
                                        // ClassCastException here.
                                        val app = context.applicationContext as InvoiceMonsterApplication
                                        memberLogRepository = ServiceLocator.instance.getMemberLogRepository(app)
                                        return holder
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ViewHolder
        // Colors are resolved against the row's own view context, not the constructor context.
        val context = h.itemView.context
        val item = getItem(position)
        // completed drives every color choice below: gray when a task is done, otherwise a green
        // title, brownish content and an orange tag.
        val isCompleted = item.completed
        h.binding.apply {
            // Only the last row hides its bottom line; with 4 items, only position 3 hides it.
            bottomLine.isVisible = position != itemCount - 1

            titleText.apply {
                text = item.title
                setTextColor(ContextCompat.getColor(context, if (isCompleted) R.color.gray_color else R.color.jade_green))
            }

            contentText.apply {
                text = item.content
                setTextColor(ContextCompat.getColor(context, if (isCompleted) R.color.gray_color else R.color.orangish_brown))
            }

            tagText.apply {
                // An empty tag hides the badge, yet its text, color and background are still set.
                isVisible = item.tag.isNotEmpty()
                text = item.tag
                setTextColor(ContextCompat.getColor(context, if (isCompleted) R.color.gray_color else R.color.bright_orange))
                setBackgroundResource(if (isCompleted) R.drawable.badge_gray_white else R.drawable.badge_orange)
            }

            linkButton.apply {
                // The link button is shown only when the link transfer has button text, but its
                // click listener is attached either way.
                isVisible = item.linkTransfer.btnText.isNotEmpty()
                text = item.linkTransfer.btnText
                setOnClickListener(TaskLinkClickListener(this@TaskModuleAdapter, item))
            }

            buttonText.apply {
                // The action button and the finished marker are opposites: an incomplete task
                // shows the button, and a completed one shows finishText instead.
                isVisible = !isCompleted
                text = item.buttonTransfer.btnText
                setOnClickListener(TaskButtonClickListener(this@TaskModuleAdapter, item))
            }

            finishText.isVisible = isCompleted
        }
    }
}
