/*
 * Collects a user's birthday, gender and email during registration and reacts to the shared
 * authentication view model. Input reaches the view model through the text watchers and click
 * listeners attached in onViewCreated. The fragment renders two streams from the view model. The
 * currentInfo stream drives the gender buttons and whether confirm is usable. The uiState stream
 * drives loading, inline or dialog errors, and the final navigation. Both collectors run in the
 * view lifecycle scope, so they stop with the view, while the binding they touch is cleared in
 * onDestroyView.
 */
package galdenia.mtel.loyalty.fragment.authentication

import android.content.Context
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.core.content.ContextCompat
import app.databinding.PersonalInfoBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AuthenticationActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel.AuthTransferDestination
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel.UiState
import galdenia.mtel.loyalty.fragment.tab_bar.explore.isValidEmail
import galdenia.mtel.loyalty.fragment.tab_bar.explore.showApiErrorDialog as showErrorDialog
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.authentication.PersonalInfo
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException
import java.util.Calendar

class PersonalInfoFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; every helper below dereferences it with !!,
     * so they may only run while the view exists.
     */
    var binding: PersonalInfoBinding? = null

    /**
     * Scoped to auth_nav_graph, so this fragment shares one view model instance and its state with
     * the other destinations of that graph.
     */
    val authViewModel: AuthenticationViewModel by navGraphViewModels(R.id.auth_nav_graph)

    /**
     * Read only when the email field is locked after a verification mail; it is the text written
     * back into that field.
     */
    var email: String = ""

    // Birthday fields as numbers; 0 when empty or not a number.
    fun getSelectedDay(): Int = binding?.edtSelectDay?.text?.toString()?.toIntOrNull() ?: 0

    fun getSelectedMonth(): Int = binding?.edtSelectMonth?.text?.toString()?.toIntOrNull() ?: 0

    fun getSelectedYear(): Int = binding?.edtSelectYear?.text?.toString()?.toIntOrNull() ?: 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false keeps inflate from attaching the root to the container, since the fragment
        // manager adds the returned view itself.
        binding = PersonalInfoBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * Toggles between the blue-stroke look with picker_text color and the gray-stroke look with
     * gender_unselected color; setMaleSelected below mirrors it for the male button.
     */
    private fun setFemaleSelected(isSelected: Boolean) {
        val view = binding!!.btnFemale
        view.setBackgroundResource(if (isSelected) R.drawable.shape_bg_blue_stroke_radius8 else R.drawable.shape_bg_gray_stroke_radius8)
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                if (isSelected) R.color.picker_text else R.color.gender_unselected
            )
        )
    }

    private fun setMaleSelected(isSelected: Boolean) {
        val view = binding!!.btnMale
        view.setBackgroundResource(if (isSelected) R.drawable.shape_bg_blue_stroke_radius8 else R.drawable.shape_bg_gray_stroke_radius8)
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                if (isSelected) R.color.picker_text else R.color.gender_unselected
            )
        )
    }

    /**
     * Shows the spinner and disables confirm while a request is in flight; the currentInfo
     * collector also writes btnConfirm.isEnabled, so whichever runs last wins.
     */
    private fun setLoading(isLoading: Boolean) {
        val binding = binding!!
        binding.avivLoadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnConfirm.isEnabled = !isLoading
    }

    /**
     * Makes the error line visible with the given text; nothing in this fragment hides it again.
     */
    fun showError(error: String) {
        val binding = binding!!
        binding.tvError.visibility = View.VISIBLE
        binding.tvError.text = error
    }

    /**
     * Dropping the binding lets the old view hierarchy be collected while the fragment instance
     * lives on in the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Written on every view creation, not only the first.
        context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("isNewUserForInv", true).apply() }

        viewLifecycleOwner.lifecycleScope.launch {
            authViewModel.currentInfo.collect { personalInfo ->
                val year = personalInfo.birthdayYear
                val month = personalInfo.birthdayMonth
                val day = personalInfo.birthdayDay

                // Read on each emission, so the upper year bound follows the device clock.
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // Rough range check first, for example 2023, 2, 29 passes here and is narrowed by
                // month below.
                var isValid = year in 1900..currentYear && month in 1..12 && day in 1..31
                if (isValid) {
                    // February uses Gregorian leap rules: 2023 gives year % 4 != 0 so 28 days,
                    // 1900 gives divisible by 100 but not 400 so 28, 2000 gives divisible by 400
                    // so 29, and 2024 falls to else so 29.
                    isValid = when (month) {
                        2 -> when {
                            year % 4 != 0 -> day <= 28
                            year % 100 == 0 && year % 400 == 0 -> day <= 29
                            year % 100 == 0 && year % 400 != 0 -> day <= 28
                            else -> day <= 29
                        }

                        // April, June, September and November cap at 30; all other months already
                        // passed the 1..31 check.
                        4, 6, 9, 11 -> day <= 30
                        else -> true
                    }
                }
                // Confirm needs the date, the gender and the email to pass together; any single
                // failure keeps the button gated.
                isValid = isValid && personalInfo.isGenderValid() && personalInfo.email.isValidEmail()

                // Button styling is driven from the state, not from the clicks, so a gender set
                // through the view model is always reflected here.
                when (personalInfo.gender) {
                    PersonalInfo.Gender.MALE -> {
                        setMaleSelected(true)
                        setFemaleSelected(false)
                    }

                    PersonalInfo.Gender.FEMALE -> {
                        setMaleSelected(false)
                        setFemaleSelected(true)
                    }

                    PersonalInfo.Gender.UNKNOWN -> {
                        setMaleSelected(false)
                        setFemaleSelected(false)
                    }
                }

                // Both clickability and enabled state are set, and the background switches between
                // blue and gray to match.
                val btnConfirm = binding!!.btnConfirm
                btnConfirm.isClickable = isValid
                btnConfirm.isEnabled = isValid
                btnConfirm.setBackgroundResource(if (isValid) R.drawable.shape_bg_blue_radius99 else R.drawable.shape_bg_gray_radius99)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            authViewModel.uiState.collect { state ->
                when (state) {
                    is UiState.Error -> {
                        setLoading(false)
                        // Email conflicts and verification-sent results are shown inline under the
                        // form; every other error goes to a dialog.
                        when (val error = state.error) {
                            is MonsterApiErrorException.EmailAlreadyUsedException -> {
                                showError(error.msgWithoutCode)
                            }

                            is MonsterApiErrorException.EmailVerifySentException -> {
                                // After a verification mail is sent the email can no longer be
                                // edited, and the field is refilled from the email property and
                                // greyed out.
                                binding!!.edtEmail.run {
                                    isEnabled = false
                                    setText(email)
                                    setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(), R.color.email_locked_text
                                        )
                                    )
                                }
                                showError(error.msgWithoutCode)
                            }

                            else -> {
                                error.showErrorDialog(context)
                            }
                        }
                    }

                    is UiState.Loading -> setLoading(true)
                    is UiState.Success -> {
                        setLoading(false)
                        // These flags are written before any navigation, so the next screens see
                        // registration as finished and those onboarding steps as done.
                        context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("registerFinished", true).apply() }
                        context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("NEED_SHOW_NEW_HOME_INTRO", false).apply() }
                        context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("IS_COMPLETE_MORE_V2_ON_BOARDING", true).apply() }
                        context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("IS_COMPLETE_MESSAGE_CENTER_ON_BOARDING", true).apply() }
                        context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("isNewUserForExplore", true).apply() }

                        // NOTIFICATION_REQUEST stays inside this nav graph. CARRIER_APPLY and
                        // every other destination leave it by starting a new activity and
                        // finishing the host activity.
                        when (state.destination) {
                            AuthTransferDestination.NOTIFICATION_REQUEST -> {
                                findNavController().navigate(
                                    R.id.action_personalInfoFragment_to_raisePermissionFragment
                                )
                            }

                            AuthTransferDestination.CARRIER_APPLY -> {
                                context?.run {
                                    // Marks the first carrier registration entry in AppPrefs
                                    // before CarrierApplyActivity starts.
                                    AppPrefs.getPrefs(this).edit()
                                        .putBoolean("first_enter_carrier_register", true).apply()
                                    this@PersonalInfoFragment.startActivity(
                                        Intent(this, CarrierApplyActivity::class.java)
                                    )
                                    (activity as AuthenticationActivity).finish()
                                }
                            }

                            else -> {
                                context?.run {
                                    val bundle = Bundle()
                                    bundle.putInt("event", 1)
                                    // The string concatenation yields the page value "A01".
                                    bundle.putString("page", "A0" + 1)
                                    this@PersonalInfoFragment.startActivity(
                                        Intent(this, MainActivity::class.java).putExtras(bundle)
                                    )
                                    (activity as AuthenticationActivity).finish()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Year, month and day each get their own watcher class, and the email watcher also
        // receives the binding.
        with(binding!!) {
            edtSelectYear.addTextChangedListener(
                PersonalInfoTextWatcher(this@PersonalInfoFragment)
            )
            edtSelectMonth.addTextChangedListener(
                PersonalInfoTextWatcherTwo(this@PersonalInfoFragment)
            )
            edtSelectDay.addTextChangedListener(
                PersonalInfoTextWatcherThree(this@PersonalInfoFragment)
            )
            edtEmail.addTextChangedListener(EmailTextWatcher(this@PersonalInfoFragment, this))

            btnMale.setOnClickListener(GenderMaleClickListener(this@PersonalInfoFragment))
            // Female goes straight to the view model, and the currentInfo collector then restyles
            // both buttons.
            btnFemale.setOnClickListener { authViewModel.setGender(PersonalInfo.Gender.FEMALE) }
            btnConfirm.setOnClickListener(
                PersonalInfoOrGiftClickListener(
                    this@PersonalInfoFragment,
                    0
                )
            )
        }
        // loadPersonalInfo runs last, after the flow collectors and both LiveData observers are
        // registered.
        authViewModel.run {
            // Profile update results are routed to ProfileUpdateCallback, and errorLiveData values
            // are passed to a PersonalInfoErrorHandler built for each value.
            updateResult.observe(viewLifecycleOwner, ProfileUpdateCallback(0, this, this@PersonalInfoFragment))
            errorLiveData.observe(viewLifecycleOwner) { PersonalInfoErrorHandler(this@PersonalInfoFragment, this).invoke(it) }
            loadPersonalInfo()
        }
    }

}
