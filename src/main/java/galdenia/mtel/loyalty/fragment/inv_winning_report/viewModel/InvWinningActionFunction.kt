/*
 * Runs one of four unrelated actions, selected by kind, on an untyped target. Kind 0 reports a
 * failure into a view model's resultFlow. Kind 1 builds and shows an upper-case input dialog from
 * a MoreV2Fragment. Kind 2 navigates up from a tutorial fragment. Any other kind sends a transfer
 * click event from an explore view holder. The caller must pair each kind with the matching target
 * and argument types; otherwise a cast throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.databinding.EditTextBinding
import app.explore.ui.ExploreHotModuleViewHolder
import android.content.Context
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreDismissListener
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.ResendInviteAction
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvWinningTutorialNotBindAccountFragment
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo
import galdenia.mtel.loyalty.model.page_no.Transfer
import galdenia.mtel.loyalty.widgets.dialog.DismissClickListener2
import galdenia.mtel.loyalty.widgets.dialog.SubmitTextClickListener
import galdenia.mtel.loyalty.widgets.dialog.UpperCaseInputDialog

class InvWinningActionFunction(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {

    /**
     * The argument's type depends on kind: an Exception for 0, a View for 1 and 2, and an Int for
     * any other value.
     */
    override fun invoke(cause: Any?) {
        when (kind) {
            0 -> {
                (target as InvWinningReportViewModel).run {
                    cause as Exception
                    resultFlow.tryEmit(InvWinningReportViewModel.WinningState.Failure(cause))
                }
            }
            1 -> {
                (target as MoreV2Fragment).run fragment@{
                    cause as View
                    // Nothing happens when the fragment has no context or a dialog is already
                    // stored in loadingDialog. Because the dialog is stored only at the end,
                    // repeated taps do not stack dialogs.
                    context?.takeUnless { loadingDialog != null }?.run {
                        val dialog = UpperCaseInputDialog(this, false).apply {
                            inflateLayout(R.layout.edit_text)
                            // The light panel is set here: edit_text is also EditTextView's content on pages.
                            layoutView.setBackgroundResource(R.drawable.bg_dialog_panel)
                            // Width is 90% of the screen width, for example 1080 px gives 972.0.
                            // The height is WRAP_CONTENT passed as a double.
                            setDialogSize(CommonUtils.getScreenWidth(this@run) * 0.9, ViewGroup.LayoutParams.WRAP_CONTENT.toDouble())
                        }
                        // Bind the dialog's views, failing on the first missing one
                        val layoutView = dialog.layoutView
                        val cancelButton = ViewBindings.findChildViewById<Button>(layoutView, R.id.edit_text_cancel_button)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(R.id.edit_text_cancel_button)))
                        val submitButton = ViewBindings.findChildViewById<Button>(layoutView, R.id.edit_text_submit_button)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(R.id.edit_text_submit_button)))
                        val input = ViewBindings.findChildViewById<EditText>(layoutView, R.id.edit_text_input)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(R.id.edit_text_input)))
                        // This view is only checked for presence; it is not kept and is not passed
                        // to the binding.
                        ViewBindings.findChildViewById<TextView>(layoutView, R.id.edit_text_extra_8998)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(R.id.edit_text_extra_8998)))
                        // The cast requires the edit_text layout's root to be a ConstraintLayout.
                        val binding = EditTextBinding(layoutView as ConstraintLayout, cancelButton, submitButton, input)
                        dialog.binding = binding
                        cancelButton.setOnClickListener(DismissClickListener2(dialog))
                        submitButton.setOnClickListener(SubmitTextClickListener(dialog, binding))
                        // The dismiss listener gets the fragment itself, so the fragment can react
                        // when the dialog closes.
                        dialog.setOnDismissListener(MoreDismissListener(this@fragment))
                        // The action receives the context, the dialog and the fragment.
                        dialog.moreFragment = ResendInviteAction(this@run as Context, dialog, this@fragment)
                        dialog.show()
                        // Assigned after show(), which closes the guard above for later
                        // invocations.
                        loadingDialog = dialog
                    }
                }
            }
            2 -> {
                (target as InvWinningTutorialNotBindAccountFragment).run {
                    cause as View
                    // The clicked view is only cast, not used; the action just pops this
                    // destination.
                    findNavController().navigateUp()
                }
            }
            else -> {
                (target as ExploreHotModuleViewHolder).run {
                    // The Int argument is used as both the transfer's actId and the event's
                    // contentId. The module!! accesses throw if the holder has no module bound.
                    this@run.onItemClickEvent((cause as Int).let { intValue ->
                        ExploreClickEventInfo.TransferEvent(
                            1,
                            transfer = Transfer(
                                pageNo = "E02",
                                actId = intValue
                            ),
                            moduleId = this@run.module!!.moduleId,
                            contentType = this@run.module!!.contentType,
                            contentId = intValue
                        )
                    })
                }
            }
        }
    }
}
