/*
 * Base for bottom sheets built on view binding. onCreateDialog makes a SheetDialog whose show
 * listener reads this fragment's height ratio, background and expand setting. When back dismissal
 * is off, it also adds back handling. The binding is built in onCreateView through the subclass's
 * inflateBinding and cleared in onDestroyView, so it is only usable between those two calls. On
 * API 35 and later, onViewCreated adds a bottom-inset listener when edge-to-edge adjustment is on.
 */
package app.barcodedialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.method.common.CommonUtils

abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Fraction of the available height that SheetShowListener gives the sheet after clamping it to
     * 0..1; for example, 0.95 of a 2000 px parent gives 1900 px.
     */
    val heightRatio: Float?
        get() {
            return 0.95f
        }

    val backgroundRes: Int?
        get() {
            return R.drawable.shape_bg_white_top_radius20
        }

    /**
     * Non-null only from onCreateView until onDestroyView; reading it outside that window gives
     * null.
     */
    var binding: VB?

    val expandOnShow: Boolean
        get() {
            return true
        }

    val backDismissEnabled: Boolean
        get() {
            return true
        }

    val adjustForEdgeToEdge: Boolean
        get() {
            return true
        }
    init {
        binding = null
    }

    /**
     * An inner class, so SheetShowListener can take it typed as
     * BaseBottomSheetFragment<*>.SheetDialog.
     */
    inner class SheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            // ACTION_DOWN, so the check runs once per gesture; the event is always passed on,
            // so the touch still reaches its target.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A touch outside the focused text field clears its focus and hides the keyboard.
                val currentFocusAsEditText = getCurrentFocus() as? EditText
                if (currentFocusAsEditText != null) {
                    val rect = Rect()
                    currentFocusAsEditText.getGlobalVisibleRect(rect)
                    if (!rect.contains(ev.getX().toInt(), ev.getY().toInt())) {
                        currentFocusAsEditText.clearFocus()
                        CommonUtils.hideKeyboard(context, currentFocusAsEditText.getWindowToken())
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }

    }

    /**
     * The show listener needs both the dialog and this fragment, because it reads the fragment's
     * settings once the sheet view exists.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheetDialog = SheetDialog(requireContext(), theme)
        sheetDialog.setOnShowListener(SheetShowListener(sheetDialog, this))

        // Back handling is added only when back dismissal is disabled: a key listener on every
        // version, and a back-invoked callback on API 33 and later, where that dispatcher exists.
        if (!backDismissEnabled) {
            sheetDialog.setOnKeyListener(BackKeyListener())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                sheetDialog.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(1000000, BackInvokedListener())
            }
        }
        return sheetDialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        // The non-null assertion cannot fail here, since inflateBinding returns a non-null VB that
        // was just stored.
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the old view hierarchy from being
        // held until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (adjustForEdgeToEdge) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val layoutParams = view.getLayoutParams()
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                // The margin from the layout is read once and kept as a fixed base, so the
                // navigation inset is added to it and does not stack on repeated inset passes;
                // with no margin params, the base is 0.
                val bottomInset = params?.bottomMargin ?: 0
                val listener = BottomInsetListener(bottomInset)
                ViewCompat.setOnApplyWindowInsetsListener(view, listener)
            }
        }
    }

    /**
     * Subclasses supply the binding here; its root becomes the fragment's view.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

}
