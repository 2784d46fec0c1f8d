/*
 * onCreate applies the dialog style. onCreateView inflates user_journey_cancel, checks its three
 * required views in nested order, builds the binding, wires both click listeners and a back
 * callback, then returns the root. If a view is missing, it throws NullPointerException naming the
 * first missing ID in that order, which missingId tracks.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import databinding.UserJourneyCancelBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.HideDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyBottomInsetPadding

/**
 * Both clickable views turn the journey coupon off and close this dialog: the button opens the
 * exchange centre (F11-2), the exit text hides the dialog through cancelHelper, which must be set
 * before a click, or the lateinit access throws.
 */
class UserJourneyCancelDialogFragment : DialogFragment() {

    lateinit var binding: UserJourneyCancelBinding
    lateinit var cancelHelper: HideDialogAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the fragment builds its dialog, or it is not
        // applied to that dialog.
        setStyle(STYLE_NORMAL, R.style.UserJourneyCancelDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.user_journey_cancel, container, false)
        // missingId starts at the first ID checked and is replaced each time a later check fails.
        var missingId = R.id.user_journey_cancel_anim
        val anim = ViewBindings.findChildViewById<Button>(view, R.id.user_journey_cancel_anim)
        if (anim != null) {
            // This ImageView is only checked for presence, and it is not stored in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.user_journey_cancel_extra_7799) != null) {
                val exit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_userjourney_cancel)
                if (exit != null) {
                    binding = UserJourneyCancelBinding(view as ConstraintLayout,
                        anim,
                        exit
                    )
                    exit.applyBottomInsetPadding()

                    binding.anim.setOnClickListener(FcmActionClickListener(this))

                    binding.exit.setOnClickListener(DialogCloseClickListener(this))
                    // Back presses are consumed while this dialog is shown
                    val dialog = dialog as? ComponentDialog
                    dialog?.onBackPressedDispatcher?.addCallback(
                        this, true, NoOpBackCallback()
                    )
                    return binding.root
                }
                // This line is reached only when the anim button and the image exist but the exit
                // text does not.
                missingId = R.id.tv_userjourney_cancel
            } else {
                missingId = R.id.user_journey_cancel_extra_7799
            }
        }
        // getResourceName yields "package:id/name", which is appended to the exception message.
        val name: String = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
}
