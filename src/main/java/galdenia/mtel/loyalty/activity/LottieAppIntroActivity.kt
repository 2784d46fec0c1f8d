/*
 * Shows a five-slide animated intro and then hands over to AuthenticationActivity. The intro ends
 * either on a back press or when the fifth slide is selected. Both paths start the sign-in screen
 * and finish this activity. The library's buttons are turned off, so swiping moves the user
 * forward. A launch flag can add a device transfer notice on top of the first slide.
 */
package galdenia.mtel.loyalty.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.github.appintro.AppIntro2
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog
import app.intro.LottieIntroFragment
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

class LottieAppIntroActivity : AppIntro2() {
	companion object {
		const val defaultValue = 0
	}

    @JvmField
    var handled = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Back never returns to the previous screen; it always moves on to sign-in.
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				startActivity(Intent(this@LottieAppIntroActivity, AuthenticationActivity::class.java))
				finish()
			}
		})

		// Insets are only handled by hand on Android 15 (VANILLA_ICE_CREAM) and later, where apps
		// are drawn edge to edge by default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			val root = findViewById<View>(android.R.id.content)

			ViewCompat.setOnApplyWindowInsetsListener(
			    root,
				LottieInsetsListener(this, root)
			)
		}

		addSlide(
            LottieIntroFragment
                .newInstance(R.layout.lottie_intro_slide_1)
        )
		addSlide(
            LottieIntroFragment
                .newInstance(R.layout.lottie_intro_slide_2)
        )
		addSlide(
            LottieIntroFragment
                .newInstance(R.layout.lottie_intro_slide_3)
        )
		addSlide(
            LottieIntroFragment
                .newInstance(R.layout.lottie_intro_slide_4)
        )
        addSlide(
            LottieIntroFragment
                .newInstance(R.layout.lottie_intro_slide_5)
        )


		setIndicatorEnabled(true)
		setIndicatorColor(
			selectedIndicatorColor = ContextCompat.getColor(this, R.color.appIntroIndicatorSelectedColor),
			unselectedIndicatorColor = ContextCompat.getColor(this, R.color.appIntroIndicatorUnselectedColor)
		)
		// Hides the library's navigation buttons, so the user moves between slides by swiping.
		setButtonsEnabled(false)

        // A missing extras bundle or flag counts as false, so the notice shows only when
        // is_device_transfer is true.
        if (intent.extras?.getBoolean("is_device_transfer", false) ?: false) {
            ConfirmDialog(this, 0.9).apply {
                setTitle(getString(R.string.device_transfer_apply_success_message))
                setOkButton(getString(R.string.system_confirm), DialogDismissAction(this, 0))
                show()
            }
        }
	}

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // The last slide leaves the intro
        if (position == 4) {
            startActivity(Intent(this, AuthenticationActivity::class.java))
            finish()
        }

    }
}
