/*
 * Runs the carrier application flow inside a navigation host under a custom toolbar. onCreate
 * builds the binding and copies launch options from the intent extras into fields. It may also
 * jump straight to the barcode login page. The public fields and setters let other code change the
 * title, toolbar visibility and back behavior. The toolbar's back button goes through
 * handleBackNavigation, which uses the current destination label together with applyState,
 * directToCarrierLogin and finishOnBack to decide whether to warn, step back or finish the
 * activity.
 */
package galdenia.mtel.loyalty.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.databinding.ActivityCarrierApplyBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyTopInset
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.carrier_apply.CarrierApplyState
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog

class CarrierApplyActivity : BaseActivity() {
    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: ActivityCarrierApplyBinding

    /**
     * Starts null. This class only reads it, in handleBackNavigation, where Login.IN_PROGRESS
     * prevents the plain step back.
     */
    var applyState: CarrierApplyState? = null
    var directToCarrierLogin = false
    var lockPhoneEdit = false
    var carrierRegisterPhoneNum = ""
    /**
     * When true, a back press that reaches the fourth rule in handleBackNavigation finishes the
     * activity instead of stepping up.
     */
    var finishOnBack = false
    var occupyTitle: String? = null
    var occupyContent: String? = null
    var applyFromOtherPage = false
    var winningMoneyTransfer = false
    var showCarrierCardDialog = false
    var resendOtp = false
    fun setResendOtpFlag(flag: Boolean) {
        resendOtp = flag
    }
    fun setToolbarVisible(showToolbar: Boolean) {
        binding.toolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = layoutInflater.inflate(R.layout.activity_carrier_apply, null, false)
        // missingId follows the lookups in order, so when one fails, the exception names the first
        // view that was not found.
        var missingId = R.id.carrier_apply_nav_container
        var inflated: ActivityCarrierApplyBinding? = null
        if (ViewBindings.findChildViewById<FragmentContainerView>(contentView, R.id.carrier_apply_nav_container) != null) {
            val layout = contentView as ConstraintLayout
            missingId = R.id.tool_bar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(contentView, R.id.tool_bar)
            if (toolbar != null) {
                missingId = R.id.toolbar_navigation_icon
                val backLayout = ViewBindings.findChildViewById<RelativeLayout>(contentView, R.id.toolbar_navigation_icon)
                if (backLayout != null) {
                    missingId = R.id.toolbar_title
                    val titleText = ViewBindings.findChildViewById<TextView>(contentView, R.id.toolbar_title)
                    if (titleText != null) {
                        // The root layout fills two of the binding's slots; the other three are
                        // the views just found.
                        inflated = ActivityCarrierApplyBinding(layout, layout, toolbar, backLayout, titleText)
                    }
                }
            }
        }
        if (inflated == null) {
            val resourceName = contentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = inflated

        setContentView(binding.rootView)

        intent.extras?.let { bundle ->
            val transferCarrierParcelKey: TransferParentClass? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("parcelKey", TransferParentClass::class.java)
            } else {
                bundle.getParcelable<Parcelable>("parcelKey") as? TransferParentClass
            }
            directToCarrierLogin = bundle.getBoolean("directToCarrierLogin", false)
            lockPhoneEdit = bundle.getBoolean("lockPhoneEdit", false)
            // Missing strings come back as "", so after a launch with extras these fields are
            // never null.
            carrierRegisterPhoneNum = bundle.getString("carrierRegisterPhoneNum", "") ?: ""
            occupyTitle = bundle.getString("carrier_occupy_title", "") ?: ""
            occupyContent = bundle.getString("carrier_occupy_content", "") ?: ""
            bundle.getBoolean("is_verification_error_process", false)
            this.applyFromOtherPage = bundle.getBoolean("is_apply_from_other_page", false)
            // True if either the parcel points to the winning money transfer page or the flag
            // extra is set.
            this.winningMoneyTransfer =
                transferCarrierParcelKey?.childClass is PageNoChildClass.WinningMoneyTransferG06_2 ||
                        bundle.getBoolean("is_winning_money_transfer", false)
            // Only a CarrierApplyPageG06 child carries the card dialog flag. Any other child, or
            // no parcel at all, leaves it false.
            showCarrierCardDialog =
                (transferCarrierParcelKey
                    ?.childClass as? PageNoChildClass.CarrierApplyPageG06)
                    ?.isShowCarrierCardDialog ?: false
        }
        // A direct carrier login opens on the login page, which fills and locks the phone (lockPhoneEdit).
        if (directToCarrierLogin && savedInstanceState == null) {
            (supportFragmentManager.findFragmentById(R.id.carrier_apply_nav_container) as NavHostFragment).navController.navigate(
                R.id.action_to_carrierApplyLoginBarcodeFragment, bundleOf("carrierRegisterPhoneNum" to carrierRegisterPhoneNum))
        }

        // Pad the content below the status bar
        resources.getIdentifier("status_bar_height", "dimen", "android").let {
            // getIdentifier returns 0 when the dimension is not found, and that gives no top
            // padding.
            val h = if (it > 0) resources.getDimensionPixelSize(it) else 0
            binding.contentLayout.setPadding(0, h, 0, 0)
        }

        setSupportActionBar(binding.toolbar)
        binding.titleText.text = ""
        binding.backLayout.setOnClickListener {
            handleBackNavigation()
        }

        val view = binding.rootView

        view.applyTopInset()

    }

    /**
     * The order of checks matters. The SendCode warning comes first. Then the Mof, LostVerifyCode
     * and Register labels skip every finish rule and only step back. Example: on
     * CarrierApplyLastStepFragment, with no login in progress, no saved verify code and no direct
     * login, the second rule steps back. With a saved code, the third rule finishes the activity
     * instead.
     */
    fun handleBackNavigation() {
        val navController = Navigation.findNavController(this, R.id.carrier_apply_nav_container)
        val currentFragment: CharSequence? = navController.currentDestination?.label

        // First: Show dialog if we're on SendCodeFragment
        if (currentFragment == "CarrierApplySendCodeFragment") {
            val dialog = TwoButtonDialog(context)

            dialog.setTitle(getString(R.string.carrier_apply_cancel_warn_title))
            dialog.setMessage(getString(R.string.carrier_apply_cancel_warn_msg))

            dialog.setNegativeButton(getString(R.string.system_cancel), EmptyDialogAction())
            dialog.setPositiveButton(getString(R.string.system_ok), CarrierApplyNavigateAction(this))
            dialog.show()

            // Returning here means nothing navigates until the user picks a dialog button.
            return
        }

        if (currentFragment != "CarrierApplyMofFragment" &&
            currentFragment != "CarrierApplyLostVerifyCodeFragment" &&
            currentFragment != "CarrierApplyRegisterFragment"
        ) {
            // Second: pop back if no login is in progress, no verify code is kept and not a direct login
            if (applyState != CarrierApplyState.Login.IN_PROGRESS &&
                AppPrefs.getCarrierTempVerifyCode(context).isEmpty() &&
                !directToCarrierLogin
            ) {
                navController.navigateUp()
                return
            }

            // Third: finish on the last steps or on direct login
            if (currentFragment == "CarrierApplyLastStepFragment" ||
                currentFragment == "CarrierApplyInProcessFragment" ||
                directToCarrierLogin
            ) {
                finish()
                return
            }

            // Fourth: finish if `finishOnBack` is set
            if (finishOnBack) {
                finish()
                return
            }

            // Reached when a login is in progress or a verify code is kept, on a step that is
            // neither a last step nor a direct login, with finishOnBack unset.
            navController.navigateUp()
            return
        }

        // Only the Mof, LostVerifyCode and Register labels reach this line.
        navController.navigateUp()
    }


    fun setTitleText(title: String?) {
        // A null title clears the text.
        binding.titleText.text = title ?: ""
    }


}
