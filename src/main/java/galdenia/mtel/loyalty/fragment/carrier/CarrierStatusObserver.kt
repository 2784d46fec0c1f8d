/*
 * Routes the carrier apply transfer screen by the fetched carrier status. It first caches any
 * active occupied-release notice on the fragment, then records the current state on the host
 * CarrierApplyActivity. It then picks a destination by state. Not-yet-applied users are routed by
 * the stored phone barcode, temporary verify code, temporary email and notice flags. An
 * in-progress login continues to barcode login, failure goes to the occupied screen and success
 * opens the e-invoice portal. An unknown state or a null result falls back to the apply screen.
 * The host activity must be a CarrierApplyActivity, or the cast throws.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import bundle.BundleBuilder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.carrier_apply.CarrierApplyState
import galdenia.mtel.loyalty.model.carrier_apply.CarrierStatusResult
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class CarrierStatusObserver(
    private val scope: CoroutineScope,
    private val fragment: CarrierApplyTransferFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val statusResult = value as CarrierStatusResult?
        if (statusResult != null) {
            Objects.toString(statusResult.getCurrentState())
            // A notice counts only when hasOccupiedNotice() is true; its title and message are
            // then kept on the fragment and the stored phone barcode is emptied.
            statusResult.occupiedReleaseNotice?.let {
                if (!it.hasOccupiedNotice()) {
                    null
                } else {
                    it
                }
            }?.let {
                fragment.occupyTitle = it.title
                fragment.occupyContent = it.message
                // clear the stored phone barcode
                AppPrefs.setPhoneBarcode(fragment.requireContext(), "")
            }
            val statusActivity = fragment.activity as CarrierApplyActivity
            // The state is written to the activity before any navigation below runs.
            statusActivity.applyState = statusResult.getCurrentState()
            when (statusResult.getCurrentState()) {
                CarrierApplyState.NotYetApply -> {
                    AppPrefs.getPhoneBarcode(fragment.context)
                    when {
                        // With a stored phone barcode the user goes straight to the e-invoice
                        // portal; the nested branches run only when none is stored.
                        AppPrefs.getPhoneBarcode(fragment.context).isNullOrEmpty() -> {
                            when {
                                // With a temporary verify code: a temporary email as well jumps to
                                // the existing-carrier last step page. Otherwise an active notice
                                // on a non-first entry opens the occupied screen with the notice
                                // text, and anything else opens the apply screen.
                                !AppPrefs.getCarrierTempVerifyCode(fragment.requireContext()).isNullOrEmpty() -> {
                                    when {
                                        !AppPrefs.getCarrierTempMemberEmail(fragment.requireContext())
                                            .isNullOrEmpty() -> {
                                            NavHostFragment.findNavController(fragment)
                                                ?.navigate(R.id.action_entryScreen_to_ExistCarrierLastStepPage, null, null)
                                        }
                                        statusResult.occupiedReleaseNotice != null &&
                                            statusResult.occupiedReleaseNotice.hasOccupiedNotice() && !AppPrefs.isFirstEnterCarrierRegister(
                                            fragment.context
                                        ) -> {
                                            fragment.navigateToOccupied(
                                                fragment,
                                                occupyTitle = statusResult.occupiedReleaseNotice.title,
                                                occupyContent = statusResult.occupiedReleaseNotice.message
                                            )
                                        }
                                        else -> {
                                            fragment.navigateToApply()
                                        }
                                    }
                                }
                                // Without a temporary verify code, an active notice on a non-first
                                // entry sets directToCarrierLogin and opens the occupied screen.
                                // The same condition held earlier, so the title and content cached
                                // on the fragment equal the notice's own.
                                statusResult.occupiedReleaseNotice != null &&
                                    statusResult.occupiedReleaseNotice.hasOccupiedNotice() && !AppPrefs.isFirstEnterCarrierRegister(
                                    fragment.context
                                ) -> {
                                    statusActivity.directToCarrierLogin = true
                                    fragment.navigateToOccupied(
                                        fragment,
                                        occupyTitle = fragment.occupyTitle,
                                        occupyContent = fragment.occupyContent
                                    )
                                }
                                else -> {
                                    fragment.navigateToApply()
                                }
                            }

                        }
                        else -> {
                            fragment.openEInvoicePortal()
                        }
                    }
                }
                CarrierApplyState.Login.IN_PROGRESS -> {
                    // continue the login step unless the apply flag is stored as false
                    val context = fragment.context
                    // Reads a boolean from the package-named shared preferences. A missing key
                    // reads as false and sends the user to apply. A detached fragment with a null
                    // context takes the continue path instead.
                    if (context == null ||
                        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean("is_already_click_carrier_apply", false)
                    ) {
                        val registerPhoneNum = statusResult.loginResult.cellNo
                        val registerVerifyCode = statusResult.loginResult.verifyCode
                        // The login result's phone number and verify code are passed under these
                        // keys to the barcode login fragment.
                        val bundle = BundleBuilder.bundleOf(
                            "carrierRegisterPhoneNum" to registerPhoneNum,
                            "carrierRegisterVerifyCode" to registerVerifyCode
                        )
                        NavHostFragment.findNavController(fragment)?.navigate(
                            R.id.action_to_carrierApplyLoginBarcodeFragment,
                            bundle,
                            null
                        )
                    } else {
                        fragment.navigateToApply()
                    }
                }
                CarrierApplyState.Login.FAILURE -> {
                    // Opens the occupied screen without passing a title or content.
                    fragment.navigateToOccupied(fragment)
                }
                CarrierApplyState.Login.SUCCESS -> {
                    fragment.openEInvoicePortal()
                }
                CarrierApplyState.Unknown -> {
                    fragment.navigateToApply()
                }
            }
        } else {
            // A null status is handled like an unknown state.
            fragment.navigateToApply()
        }
    }
}
