/*
 * A click listener that branches on kind, and subject and extra must be the types each branch
 * casts to. Kind 0 checks the carrier registration form and sets an error on each failing field.
 * Only when all four checks pass does it store the password and start an offline or online
 * registration with OTP through the fragment's view model. Any other kind handles the background
 * switch screen. If the previewed background is owned but not in use, it asks in a dialog about
 * saving it. Otherwise it slides the given layout away and shows the monster switch screen.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CarrierApplyRegisterBinding
import app.databinding.DialogButtonsBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.fragment.tab_bar.explore.slideOutToLeft
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.BackgroundSwitchFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.SaveBackgroundClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.SwitchResetClickListener
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import java.util.regex.Pattern

class CarrierClickListener(
    val kind: Int,
    val subject: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = subject as CarrierApplyRegisterBinding
                val fragment = extra as CarrierApplyRegisterFragment
                SelectContentLogger.logSelectContent("Onboarding-註冊財政部手機條碼", "點擊確認")
                val phoneInput = binding.phoneInput
                val confirmInput = binding.confirmInput
                val phone = phoneInput.content
                val email = binding.emailInput.content
                val password = binding.passwordInput.content
                val confirmPassword = confirmInput.content
                // The phone must be exactly ten digits starting with 09, so 0912345678 passes and
                // 091234567 fails.
                val isValidPhone = !phone.isNullOrEmpty() && Pattern.compile("^09[0-9]{8}$").matcher(phone).matches()
                val isValidEmail =
                    !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                // The password needs 8 to 16 characters with at least one uppercase letter, one
                // lowercase letter and one digit, and no whitespace or ideographic space. The
                // lookaheads check that each class is present; the final class checks the length
                // and the spaces.
                val isValidPassword =
                    !password.isNullOrEmpty() && Pattern.compile("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)[^\\s　]{8,16}$")
                        .matcher(password).matches()
                // The match is checked even when the password itself is invalid, so both errors
                // can show at once.
                val passwordConfirmed = confirmPassword == password
                // Each check runs on its own, so one click marks every invalid field rather than
                // stopping at the first.
                if (!isValidPhone) {
                    phoneInput.setErrorMessage(fragment.getString(R.string.carrier_apply_error_phone))
                }
                if (!isValidEmail) {
                    binding.emailInput.setErrorMessage(fragment.getString(R.string.carrier_apply_error_email))
                }
                if (!isValidPassword) {
                    val context = fragment.context

                    // Collect every unmet password rule, each followed by "、"
                    val match = Pattern.compile("^.{8,16}$").matcher(password).matches()
                    var msg = ""
                    // For "abc 1" the length, uppercase and space rules fail, building
                    // rule1、rule2、rule5、 in that order.
                    if (!match) {
                        msg = "$msg${context?.getString(R.string.carrier_apply_register_rule1)}、"
                    }
                    if (!Pattern.compile(".*[A-Z].*").matcher(password).matches()) {
                        msg = "$msg${context?.getString(R.string.carrier_apply_register_rule2)}、"
                    }
                    if (!Pattern.compile(".*[a-z].*").matcher(password).matches()) {
                        msg = "$msg${context?.getString(R.string.carrier_apply_register_rule3)}、"
                    }
                    if (!Pattern.compile(".*\\d.*").matcher(password).matches()) {
                        msg = "$msg${context?.getString(R.string.carrier_apply_register_rule4)}、"
                    }
                    if (!Pattern.compile("^[^\\s　]*$").matcher(password).matches()) {
                        msg = "$msg${context?.getString(R.string.carrier_apply_register_rule5)}、"
                    }

                    // The trailing separator is cut before the list goes into the reminder text.
                    // When no single rule was reported, the general format message is used
                    // instead.
                    msg = if (msg.isNotEmpty()) {
                        // The context is nullable, so a detached fragment gets an empty error
                        // message.
                        context?.getString(R.string.carrier_apply_register_remind, msg.substring(0, msg.length - 1)) ?: ""
                    } else {
                        context?.getString(R.string.carrier_apply_register_format) ?: ""
                    }

                    binding.passwordInput.setErrorMessage(msg)
                }
                if (!passwordConfirmed) {
                    confirmInput.setErrorMessage(fragment.getString(R.string.carrier_apply_error_password))
                }

                if (isValidPhone && isValidEmail && isValidPassword && passwordConfirmed) {
                    // Nothing is stored or sent when the fragment has no context.
                    fragment.context?.let { context ->
                        AppPrefs.getPrefs(context).edit().putString("CARD_ENCRYPT", password).apply()
                        // Offline mode uses the offline registration call. Both calls get an empty
                        // string and false, but in different argument positions.
                        if (AppPrefs.isOfflineMode(context)) {
                            fragment.viewModel.offlineRegisterCarrierWithOtp(false, phone, email, password, "")
                        } else {
                            fragment.viewModel.fetchRegisterCarrierWithOtp(context, phone, email, password, "", false)
                        }
                    }
                }
            }

            else -> {
                val fragment = subject as BackgroundSwitchFragment
                val view = extra as ConstraintLayout?

                val data = fragment.viewModel.previewBackground
                // A null preview, one already in use, or one not owned skips the dialog and leaves
                // the screen directly.
                if (data != null && !data.isUsing && data.isOwned) {
                    val context = fragment.context
                    if (context != null) {
                        val dialog = AlertDialog.Builder(context, R.style.AlertDialog_AppCompat).create()
                        val binding = DialogButtonsBinding.inflate(fragment.layoutInflater)
                        binding.titleText.text = fragment.getString(R.string.dashboard_right_switch_save_title)
                        binding.messageText.text = fragment.getString(R.string.background_switch_confirm_reset)
                        binding.negativeButton.text = fragment.getString(R.string.cancel)
                        // Cancel is wired to SaveBackgroundClickListener and the positive button
                        // to SwitchResetClickListener. Each receives the dialog and the fragment.
                        binding.negativeButton.setOnClickListener(
                            SaveBackgroundClickListener(

                                dialog,
                                fragment
                            )
                        )
                        binding.positiveButton.setOnClickListener(
                            SwitchResetClickListener(
                                dialog,
                                fragment
                            )
                        )
                        dialog.setView(binding.root)
                        dialog.show()
                        // The window is sized after show() to 90% of the screen width, so 1080 px
                        // gives 972 px, with the height wrapping its content.
                        dialog.window?.let {
                            it.setLayout(
                                (CommonUtils.getScreenWidth(dialog.context) * 0.9).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            it.setGravity(Gravity.CENTER)
                        }
                    }
                } else {
                    // extra must be non-null on this path. The layout slides out to the left
                    // before the monster switch screen is shown.
                    view!!.slideOutToLeft()
                    fragment.monsterSettingActivity?.showMonsterSwitchFragment()
                }
            }
        }
    }
}
