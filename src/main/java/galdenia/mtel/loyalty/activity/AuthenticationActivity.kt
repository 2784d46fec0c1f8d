/*
 * Hosts the sign-in flow in a navigation fragment container, drawn edge to edge under a
 * transparent status bar. Back presses never leave the app directly, because backCallback,
 * registered in onCreate, first asks whether to close the app. dispatchTouchEvent checks every
 * touch. When a focused text field is touched outside its bounds, it calls hideKeyboard and clears
 * the focus, so the keyboard goes away on a tap elsewhere.
 */
package galdenia.mtel.loyalty.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.databinding.ConnectionFinder
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyTopInset
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

class AuthenticationActivity: BaseActivity() {
    companion object {
        const val defaultCode = 0
    }


    /**
     * Assigned in onCreate. Reading it any earlier throws, since a lateinit property has no value
     * before it is set.
     */
    lateinit var binding: ConnectionFinder
    /**
     * Enabled from creation, so once it is added to the dispatcher it takes every back press. The
     * cancel button's empty lambda only closes the dialog.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ConfirmDialog(this@AuthenticationActivity, 0.9).apply {
                setTitle(getString(R.string.system_close_app_message))
                setOkButton(getString(R.string.account_banned_confirm), CloseAppAction(this@AuthenticationActivity))
                setCancelButton(getString(R.string.system_cancel)) {}
                show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_authentication, null, false)
        // The layout must contain the nav host container. If it does not, creation fails at once
        // with the resource name in the message, rather than later when navigation looks for the
        // host.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.auth_nav_host_fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.auth_nav_host_fragment)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        binding = ConnectionFinder(layout)
        setContentView(layout)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        layout.applyTopInset()

        // Tied to this activity's lifecycle, so the callback is removed again when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /** The sign-in is over: the app's repositories, built with the member id known before it, are built again. */
    override fun onDestroy() {
        super.onDestroy()
        InitAppOnAuthInvoke(this).invoke()
    }

    fun hideKeyboard() {
        // Both the service and the window token may be missing, and the hide call is skipped
        // unless both are present.
        val inputManager: InputMethodManager? =
            getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val token: IBinder? = window?.decorView?.windowToken

        if (token != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(token, 0)
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val currentView: View? = currentFocus
        if (currentView != null && ev != null &&
            (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE)
        ) {
            // Only EditText views whose class is outside the android.webkit package are handled.
            // Any other focused view passes through untouched.
            if (currentView is EditText && !currentView.javaClass.name.startsWith("android.webkit.")) {
                val coordinate = IntArray(2)
                currentView.getLocationOnScreen(coordinate)
                // Converts the raw screen point into the field's parent coordinates so it can be
                // compared with left, right, top and bottom. Example: a field at screen x 100 with
                // left 16, touched at raw x 50, gives 50 + 16 - 100 = -34. That is left of 16, so
                // the keyboard hides.
                val x: Float = ev.rawX + currentView.left - coordinate[0]
                val y: Float = ev.rawY + currentView.top - coordinate[1]
                currentView.isFocusableInTouchMode = true
                // Touch outside the focused field hides the keyboard
                if (x < currentView.left || x > currentView.right || y < currentView.top || y > currentView.bottom) {
                    hideKeyboard()
                    currentView.clearFocus()
                }
            }
        }

        // The event is always passed on, so the touch still reaches its target after the keyboard
        // check.
        return super.dispatchTouchEvent(ev)
    }


}
