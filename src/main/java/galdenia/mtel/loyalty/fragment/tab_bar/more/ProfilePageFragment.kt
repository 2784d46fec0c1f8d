package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.barcodedialog.EditTextDialogFragment
import galdenia.mtel.loyalty.common.InputTypeMode
import app.databinding.MoreMemberBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.more.session.ProfileCompletionPage
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel

/**
 * The member's profile page: the profile-completion card, and the dialogs that edit the nickname,
 * email, gender and birthday through the shared More view model.
 */
class ProfilePageFragment : HiltBaseProfileFragment() {

    val viewModel: MoreV2ViewModel by activityViewModels()

    var binding: MoreMemberBinding? = null

    var editEmailDialog: EditTextDialogFragment? = null
    var emailDialog: DialogFragment? = null
    var datePickerDialog: Dialog? = null

    val activityContext: Context?
        get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreMemberBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results of the email action dialog and of the edit-text dialogs come back through the
        // child fragment manager while the view exists.
        childFragmentManager.setFragmentResultListener("ACTION_DIALOG_REQUEST_KEY", viewLifecycleOwner, EmailActionHandler(this))
        childFragmentManager.setFragmentResultListener("ON_CONFIRM_CLICK", viewLifecycleOwner, ProfileDialogResultListener(this))
        binding!!.ivBannerClose.setOnSafeClick(HideViewAction(binding!!, this, true))
        binding!!.root.setOnSafeClick { MoreCallback(this, 0).invoke(null) }
        viewModel.fetchMemberProfileV2(ProfileCompletionPage.PROFILE_PAGE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        datePickerDialog?.dismiss()
        datePickerDialog = null
        binding = null
    }

    fun showEditEmailDialog(email: String) {
        if (childFragmentManager.findFragmentByTag("edit-email-dialog") != null) return
        editEmailDialog = EditTextDialogFragment.newInstance(
            title = getString(R.string.alert_edit_email_title),
            hintString = getString(R.string.alert_edit_email_message),
            oldString = email,
            inputTypeMode = InputTypeMode.EMAIL,
            editDialogType = "DIALOG_TYPE_EMAIL"
        )
        editEmailDialog?.isCancelable = false
        editEmailDialog?.show(childFragmentManager, "edit-email-dialog")
    }

    /**
     * Copies the member's email to the barcode carrier.
     */
    fun onCarrierApplyClick() {
        viewModel.syncBarcodeCarrierEmail()
    }

    /**
     * Hides the completion card for this session; a forced close also counts toward the limit of
     * closes kept in the preferences.
     */
    fun dismissProfileCompletion(forced: Boolean) {
        binding?.root?.visibility = View.GONE
        viewModel.profileCompletionSession.entries.add(ProfileCompletionPage.PROFILE_PAGE)
        if (!forced) return
        val ctx = context ?: return
        val prefs = ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
        val key = "profile_page_completion_close_in_profile_page"
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }
}
