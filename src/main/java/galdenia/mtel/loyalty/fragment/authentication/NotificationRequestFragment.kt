/*
 * Presents the notification permission prompt inside the authentication flow. The layout is
 * inflated and each required view is checked by hand. The enable button and the skip icon get
 * click listeners, and the permission result goes to AuthDestinationCallback, which reads this
 * fragment's view model and may call openCarrierApply. Each start also writes the app version into
 * shared preferences.
 */
package galdenia.mtel.loyalty.fragment.authentication

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBindings
import app.databinding.NotificationRequestBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AuthenticationActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs

class NotificationRequestFragment: Fragment() {

    var binding: NotificationRequestBinding? = null
    /**
     * Scoped to the auth navigation graph, so this view model and its transfer destination are
     * shared with the graph's other fragments.
     */
    val viewModel: AuthenticationViewModel by navGraphViewModels(R.id.auth_nav_graph)

    /**
     * Registered while the fragment is being constructed, because the activity-result API requires
     * registration before the fragment is created.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), AuthDestinationCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.notification_request, container, false)

        // Every view of the layout is required; the first missing one is reported by its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val btnEnableAndGet = requireChild<Button>(R.id.btn_enable_and_get)
        // These views are only checked for presence; their references are not kept.
        requireChild<ImageView>(R.id.iv_notification_bell)
        val ivSkipEnableAndGet = requireChild<ImageView>(R.id.iv_skip_enable_and_get)
        requireChild<ImageView>(R.id.iv_notification_deco_left)
        requireChild<ImageView>(R.id.iv_notification_deco_right)
        requireChild<TextView>(R.id.tv_notification_desc)
        requireChild<TextView>(R.id.tv_title)

        // The root is what onCreateView returns.
        binding = NotificationRequestBinding().apply {
            // The inflated root must be a ConstraintLayout, or this cast throws.
            root = view as ConstraintLayout
            this.btnEnableAndGet = btnEnableAndGet
        }

        (binding!!.btnEnableAndGet as Button).setOnClickListener(NotificationPermissionClickListener(this, 0))
        ivSkipEnableAndGet.setOnClickListener(NotificationPermissionGiftClickListener(this, 0))

        return binding!!.root as ConstraintLayout
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // Runs on every start and overwrites the stored value with this fixed string each
            // time.
            SharedPrefUtils.putStringPref(it, 0, "last_login_app_version", "4.19.0")
        }

    }


    /**
     * Sets the first-entry flag for carrier registration, opens CarrierApplyActivity and finishes
     * the host; without a context nothing happens.
     */
    fun openCarrierApply() {
        context?.let {
            AppPrefs.getPrefs(it)
                .edit()
                .putBoolean("first_enter_carrier_register", true)
                .apply()
            val intent = Intent(context, CarrierApplyActivity::class.java)
            startActivity(intent)
            (activity as AuthenticationActivity).finish()
        }
    }
}
