/*
 * Shows the member's profile rows and the completion card, and sends edits through the
 * activity-scoped More view model. onCreateView keeps the root view and binding, onViewCreated
 * wires clicks, result listeners and collectors, and onDestroyView clears them, so members are
 * null outside that window. Profile changes arrive through memberProfileFlow and redraw every row.
 * Outcomes of edits and carrier sync come back as typed event flows shown as toasts.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.app.DatePickerDialog
import android.app.Dialog
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import galdenia.mtel.loyalty.activity.WebOrProfileCloseListener
import galdenia.mtel.loyalty.fragment.niq_barcode.FragmentResultHandler
import galdenia.mtel.loyalty.fragment.niq_barcode.FragmentStateHandler
import galdenia.mtel.loyalty.model.home.MemberProfileInfo
import java.util.Calendar
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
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
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showCheckToast
import galdenia.mtel.loyalty.fragment.tab_bar.more.session.ProfileCompletionPage
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel

/**
 * The member's profile page: the profile-completion card and the member's profile items; a row
 * opens the dialog that edits the nickname, email, gender or birthday through the shared More view
 * model.
 */
class ProfilePageFragment : HiltBaseProfileFragment() {

    /**
     * Activity-scoped, so other fragments of the same activity share this instance and its profile
     * state.
     */
    val viewModel: MoreV2ViewModel by activityViewModels()

    /**
     * Bound only to the profile_completion subview, not the whole page. It is null after
     * onDestroyView.
     */
    var binding: MoreMemberBinding? = null

    var editEmailDialog: EditTextDialogFragment? = null
    var emailDialog: DialogFragment? = null
    /**
     * Non-null blocks a second picker. onDestroyView dismisses and clears it.
     */
    var datePickerDialog: Dialog? = null

    /**
     * Null once the fragment is detached from its activity.
     */
    val activityContext: Context?
        get() = activity

    /**
     * Kept so showProfile can find its rows. Once the view is destroyed it is null, and late
     * profile emissions are skipped.
     */
    var page: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_page, container, false)
        page = view
        binding = MoreMemberBinding.bind(view.findViewById(R.id.profile_completion))
        return view
    }

    /** The member's profile items, each row opening the editor its handler shows. */
    fun showProfile(profile: MemberProfileInfo) {
        val view = page ?: return
        // An empty value shows the profile_unset text, for example an email of "".
        fun row(id: Int, label: String, value: String) {
            view.findViewById<TextView>(id).text = getString(R.string.profile_row, label, value.ifEmpty { getString(R.string.profile_unset) })
        }
        row(R.id.profile_nickname, getString(R.string.m_profile_username), profile.getUsername())
        row(R.id.profile_email, getString(R.string.profile_email), profile.getEmail())
        // The gender code is shown with the picker's words; "O" (none chosen) shows as unset.
        row(R.id.profile_gender, getString(R.string.profile_gender), when (profile.getGender()) {
            "F" -> getString(R.string.female)
            "M" -> getString(R.string.male)
            else -> ""
        })
        row(R.id.profile_birthday, getString(R.string.profile_birthday), profile.getBirthday())
        row(R.id.profile_phone, getString(R.string.profile_phone), profile.getPhoneNumber())
    }

    fun showBirthdayPicker() {
        // Returns while no profile is loaded, when the birthday can no longer be changed, or when
        // a picker is already open.
        val profile = viewModel.memberProfileFlow.value ?: return
        if (!profile.isBirthdayModifiable() || datePickerDialog != null) return
        // Starts at today and moves to the stored birthday only when one can be read as a date.
        val day = Calendar.getInstance().apply { profile.getBirthdayInDate()?.let { time = it } }
        // Calendar and DatePickerDialog both count months from 0, so month passes through
        // unchanged. set() keeps the current time of day in the saved value.
        datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            viewModel.setBirthday(Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time)
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).apply {
            setOnDismissListener(ProfileDialogDismissListener(this@ProfilePageFragment))
            show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results of the email action dialog and of the edit-text dialogs come back through the
        // child fragment manager while the view exists.
        childFragmentManager.setFragmentResultListener("ACTION_DIALOG_REQUEST_KEY", viewLifecycleOwner, EmailActionHandler(this))
        // Tied to viewLifecycleOwner, so both listeners are removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener("ON_CONFIRM_CLICK", viewLifecycleOwner, ProfileDialogResultListener(this))
        // binding is non-null here because onCreateView has just set it.
        binding!!.ivBannerClose.setOnSafeClick(HideViewAction(binding!!, this, true))
        binding!!.root.setOnSafeClick { MoreCallback(this, 0).invoke(null) }
        view.findViewById<View>(R.id.profile_back).setOnClickListener(WebOrProfileCloseListener(this, 1))
        view.findViewById<View>(R.id.profile_nickname).setOnSafeClick(ChangeUsernameClickHandler(this))
        view.findViewById<View>(R.id.profile_email).setOnSafeClick { FragmentResultHandler(this, 1).invoke(null) }
        view.findViewById<View>(R.id.profile_gender).setOnSafeClick { FragmentStateHandler(this, 1).invoke(null) }
        view.findViewById<View>(R.id.profile_birthday).setOnSafeClick { showBirthdayPicker() }
        // Runs in the view's lifecycle scope, so collection stops at onDestroyView. Each event
        // flow gets its own child launch because collect never returns. The profile flow is
        // collected last, directly in the parent coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            // The results of the email, carrier-sync and edit actions, told in the app's toast (done with its check icon, a failure in its warning style).
            launch { viewModel.booleanEventFlow.collect { context.showCheckToast(getString(R.string.profile_email_verification_sent), R.drawable.ic_check_green) } }
            launch {
                // 0 means the carrier email synced, 4011 that the carrier code is already used,
                // and -2 that the system gave no response. Any other code shows the generic sync
                // failure.
                viewModel.integerEventFlow.collect {
                    when (it) {
                        0 -> context.showCheckToast(getString(R.string.profile_carrier_email_synced), R.drawable.ic_check_green)
                        4011 -> context.showCheckToast(getString(R.string.carrier_code_already_used_title), null, "", 1)
                        -2 -> context.showCheckToast(getString(R.string.system_no_response), null, "", 1)
                        else -> context.showCheckToast(getString(R.string.profile_carrier_email_sync_failed), null, "", 1)
                    }
                }
            }
            // The emitted string fills the placeholder of the locked message.
            launch { viewModel.stringEventFlow.collect { context.showCheckToast(getString(R.string.profile_carrier_email_sync_locked, it), null, "", 1) } }
            launch { viewModel.unitEventFlow.collect { context.showCheckToast(getString(R.string.common_word_save_success), R.drawable.ic_check_green) } }
            // The value is read through .value elsewhere, so a collector gets the current profile
            // at once. Null is skipped until the first load.
            viewModel.memberProfileFlow.filterNotNull().collect { showProfile(it) }
        }
        // Called after the collectors are launched, so the fetched profile reaches them.
        viewModel.fetchMemberProfileV2(ProfileCompletionPage.PROFILE_PAGE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the picker from outliving its view. Clearing it lets the next view
        // open a new one.
        datePickerDialog?.dismiss()
        datePickerDialog = null
        binding = null
        page = null
    }

    fun showEditEmailDialog(email: String) {
        // The tag check stops a double tap from showing two email dialogs.
        if (childFragmentManager.findFragmentByTag("edit-email-dialog") != null) return
        editEmailDialog = EditTextDialogFragment.newInstance(
            title = getString(R.string.alert_edit_email_title),
            hintString = getString(R.string.alert_edit_email_message),
            oldString = email,
            inputTypeMode = InputTypeMode.EMAIL,
            editDialogType = "DIALOG_TYPE_EMAIL"
        )
        // Not cancelable, so the dialog closes only through its own buttons.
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
        // The card hides right away even if context is gone. Adding PROFILE_PAGE to the session
        // entries keeps it hidden on later views in the same session.
        binding?.root?.visibility = View.GONE
        viewModel.profileCompletionSession.entries.add(ProfileCompletionPage.PROFILE_PAGE)
        if (!forced) return
        val ctx = context ?: return
        // The preferences file is named after the package, and the count rises by one per forced
        // close, for example 2 becomes 3.
        val prefs = ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
        val key = "profile_page_completion_close_in_profile_page"
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }
}
