/*
 * Routes the avatar action chosen in a result dialog to the camera, the image picker or the system
 * default avatar. It also serves as a dismiss listener that finishes the hosting activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import listener.DialogDismissListener
import galdenia.mtel.loyalty.fragment.tab_bar.store.RedeemQrScanFragment

class MoreFragmentResultListener(private val fragment: Fragment) :
    FragmentResultListener, DialogDismissListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Each callback casts the same fragment to a different type. onFragmentResult needs a
        // MoreV2Fragment and onDismiss needs a RedeemQrScanFragment, or the cast throws.
        val fragment = fragment as MoreV2Fragment
        // emailState is cleared before the action is chosen, so it is cleared even when the tag is
        // missing or unknown.
        fragment.viewModel.emailState.value = null
        when (bundle.getString("RESULT_KEY_ACTION_TAG")) {
            "ACTION_CAMERA" -> fragment.launchCamera()
            "ACTION_GALLERY" -> fragment.permissionLauncher.launch("image/*")
            "ACTION_SYS_AVATAR" -> fragment.viewModel.setDefaultSystemPictureForProfile(
                ChangeAvatarResetAction(fragment)
            )
        }
    }

    override fun onDismiss() {
        val f = fragment as RedeemQrScanFragment
        f.activity?.finish()
    }

}
