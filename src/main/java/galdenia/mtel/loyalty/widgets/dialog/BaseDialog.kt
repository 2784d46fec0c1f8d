/*
 * A ComponentDialog base class that opens non-cancelable and keeps a pixel width and height,
 * applying them to a transparent, centered window. Subclasses call inflateLayout to set
 * layoutView, and may call setDialogSize before or after the window exists. show() applies the
 * stored size again each time the dialog opens. When fullScreen is true and the context is a
 * MainActivity, show and dismiss change the activity's status bar flags. dismiss() skips the real
 * dismissal while the owning BaseActivity is finishing or destroyed, but still marks the dialog as
 * dismissed. A tap outside a focused EditText hides the keyboard.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.EditText
import androidx.activity.ComponentDialog
import androidx.annotation.LayoutRes
import com.google.firebase.analytics.FirebaseAnalytics
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.method.common.CommonUtils

/**
 * fullScreen picks the fs_dialog or dialog theme. It also gates every status bar change made in
 * applyStatusBarStyle.
 */
open class BaseDialog(
    private val context: Context,
    val fullScreen: Boolean
) : ComponentDialog(context, if (fullScreen) R.style.fs_dialog else R.style.dialog) {

    /**
     * Only inflateLayout sets this. dispatchTouchEvent reads it, so a touch that reaches that read
     * before a layout is inflated throws UninitializedPropertyAccessException.
     */
    lateinit var layoutView: View
    /**
     * dismiss() sets this to true, even when nothing was showing or the dismissal was skipped.
     * show() sets it back to false.
     */
    @JvmField
    var dismissed = false
    @JvmField
    var interactive = true
    /**
     * Sizes are pixels held as Double. WRAP_CONTENT (-2) becomes -2.0 and turns back into -2
     * through toInt() in setLayout, so the window still wraps its content.
     */
    var width = LayoutParams.WRAP_CONTENT.toDouble()
    var height = LayoutParams.WRAP_CONTENT.toDouble()

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        width = LayoutParams.WRAP_CONTENT.toDouble()
        height = LayoutParams.WRAP_CONTENT.toDouble()
        FirebaseAnalytics.getInstance(context)

        onBackPressedDispatcher.addCallback(BackPressCallback2(this))
    }

    override fun dismiss() {
        try {
            if (isShowing) {
                // The dialog context wraps the context given to the constructor, and baseContext
                // reaches that original context. If the cast fails, the catch below handles the
                // ClassCastException.
                val bc = (getContext() as ContextWrapper).baseContext
                if (bc is BaseActivity) {
                    // Skipping super.dismiss() here keeps the dialog from touching the window of
                    // an activity that is going away.
                    if (!bc.isFinishing && !bc.isDestroyed) {
                        super.dismiss()
                    }
                } else {
                    super.dismiss()
                }
            }
            dismissed = true
            // Runs after every dismiss call, whether or not the dialog was showing. Any exception
            // in this block is printed and swallowed.
            applyStatusBarStyle(false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * This method is final, so subclasses cannot override it. rawX and rawY are screen
     * coordinates, which match the global visible rect of the focused EditText. A down event
     * outside that field hides the keyboard, and the event is still passed on.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)

                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    CommonUtils.hideKeyboard(context, layoutView.windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The parameter shadows the property of the same name. With true, the activity's flags are
     * replaced by exactly the three flags, and this dialog's status bar is made transparent. With
     * false, the same flags are ORed into the activity's existing flags, and the activity's status
     * bar is made transparent.
     */
    fun applyStatusBarStyle(fullScreen: Boolean) {
        if (this.fullScreen && context is MainActivity) {
            val activity = context
            val decorView = activity.window.decorView ?: return

            if (fullScreen) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window?.statusBarColor = Color.TRANSPARENT
            } else {
                var flags = activity.window.decorView.systemUiVisibility

                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                activity.window.statusBarColor = Color.TRANSPARENT
                activity.window.decorView.systemUiVisibility = flags
            }
        }
    }

    /**
     * The size is always stored. It is applied at once only if a window exists, and otherwise
     * show() applies it later.
     */
    fun setDialogSize(width: Double, height: Double) {
        this.height = height
        this.width = width
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.attributes.gravity = Gravity.CENTER
            window!!.setLayout(
                this.width.toInt(),
                this.height.toInt()
            )
        }
    }
    fun inflateLayout(@LayoutRes layoutId: Int) {
        // The layout is inflated with no parent, and each call replaces the current content view
        // and layoutView.
        this.layoutView = View.inflate(context, layoutId, null)
        setContentView(this.layoutView)
    }

    override fun show() {
        // super.show() runs first so the window exists before its size and flags are set. Below
        // API 35, the dialog decor gets flags that hide navigation and lay out full screen.
        super.show()
        dismissed = false
        applyStatusBarStyle(true)
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.attributes.gravity = Gravity.CENTER
            window!!.setLayout(
                width.toInt(),
                height.toInt()
            )
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                window!!.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }
}
