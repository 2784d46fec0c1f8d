/*
 * Quantity picker that shows a running total equal to quantity times unit price. bindContent must
 * run first: it inflates the layout and finds the price, total, title and confirm views, and
 * setConfirmListener then uses that confirm button. The upper limit is the amount in priceText
 * divided by the unit price, capped at 99, and the lower limit is 1. Both limits are enforced by
 * the buttons and by textWatcher, which rewrites out-of-range input and refreshes the total. A
 * long press sets a held flag and starts a repeating timer, and onTouch clears the flag when the
 * finger lifts.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore._formatThousands
import galdenia.mtel.loyalty.method.common.CommonUtils

class QuantityDialog(context: FragmentActivity, unitPrice: Int) : BaseDialog(context, false),
    View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {
    lateinit var titleText: TextView
    var confirmButton: Button? = null

    lateinit var priceText: TextView
    lateinit var quantityInput: EditText
    lateinit var totalText: TextView
    /**
     * Price of one item, set from the constructor in init. It is the divisor in maxQuantity, so a
     * zero unit price makes that method throw ArithmeticException.
     */
    var unitPrice = 0
    lateinit var increaseButton: ImageView
    lateinit var decreaseButton: ImageView
    lateinit var cancelButton: Button
    lateinit var closeButton: Button

    val activityContext: Context = context

    /**
     * Set by a long press on the increase button and cleared in onTouch on ACTION_UP.
     */
    @JvmField
    var increaseHeld = false
    @JvmField
    var decreaseHeld = false
    /**
     * In milliseconds; passed as both timing arguments to every RestartingCountDownTimer started
     * here.
     */
    @JvmField
    var repeatDelay = 1000L
    /**
     * Empty text counts as 1. Increments only while the typed value is at most 99 and below
     * maxQuantity. For example, with price 500 and unit 120 the maximum is 4, so pressing at 4
     * does nothing.
     */
    fun increaseQuantity() {
        val quantity: String = quantityInput.text.toString().let {
            if (it.isEmpty()) {
                "1"
            } else it
        }
        // currentQuantity may also rewrite the field to "1" as a side effect.
        if (Integer.parseInt(quantity) <= 99 && currentQuantity() < maxQuantity()) {
            quantityInput.setText((currentQuantity() + 1).toString())
            updatePrice()
        }
    }

    /**
     * Thousands separators are removed before dividing, and integer division rounds down. For
     * example, "1,250" with unit 100 gives 12, while "25,000" gives 250, which is capped to 99.
     */
    fun maxQuantity(): Int {
        val maxQuantity = priceText.text.toString().replace(",", "").toInt() / unitPrice
        return if (maxQuantity > 99) {
            99
        } else {
            maxQuantity
        }
    }

    /**
     * Empty text or a value of 1 or less is rewritten to "1", which re-enters any attached text
     * watcher. Text that is not digits makes parseInt throw NumberFormatException.
     */
    fun currentQuantity(): Int {
        return if (quantityInput.text.isEmpty() || Integer.parseInt(quantityInput.text.toString()) <= 1) {
            quantityInput.setText(1.toString())
            1
        } else {
            Integer.parseInt(quantityInput.text.toString())
        }
    }

    /**
     * Clamps typed input: empty text becomes "1", and anything above maxQuantity is replaced by
     * it. For example, typing 150 with a maximum of 99 rewrites the field to 99. The setText calls
     * re-enter this watcher, but the nested call sees an in-range value and makes no further
     * change.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (editable.toString().isEmpty()) {
                quantityInput.setText(1.toString())
            }
            // Text too long to fit in an Int counts as Int.MAX_VALUE, so it is clamped down as
            // well.
            val typed = quantityInput.text.toString().toIntOrNull() ?: Int.MAX_VALUE
            val count =
                if (quantityInput.text.isEmpty() || typed <= 1) {
                    1
                } else {
                    typed
                }
            if (count > maxQuantity()) {
                quantityInput.setText(maxQuantity().toString())
            }

            updatePrice()
            // Keeps the cursor at the end after any rewrite above.
            quantityInput.setSelection(quantityInput.text.length)
        }
    }

    /**
     * Price and total are shown with thousands formatting applied.
     */
    fun bindContent(price: String, total: String, title: String) {
        inflateLayout(R.layout.quantity_dialog1)

        priceText = layoutView.findViewById<TextView>(R.id.price_text)
        totalText = layoutView.findViewById<TextView>(R.id.total_text)
        titleText = layoutView.findViewById<TextView>(R.id.explore_onboarding_dialog_title_text)

        confirmButton = layoutView.findViewById<Button>(R.id.confirm_button)

        priceText.text = price._formatThousands()
        totalText.text = total._formatThousands()
        titleText.text = title
    }

    /**
     * Stores this dialog in the button's tag so the shared ClickAction can get it back from the
     * clicked view.
     */
    fun setConfirmListener(actionClickListener: ClickAction) {
        confirmButton?.apply {
            tag = this@QuantityDialog
            setOnClickListener(actionClickListener)
        }
    }

    /**
     * Decrease stops at 1. Close hides the soft keyboard before dismissing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.increase_button -> {
                increaseQuantity()
            }
            R.id.decrease_button -> {
                if (currentQuantity() > 1) {
                    quantityInput.setText((currentQuantity() - 1).toString())
                    updatePrice()
                }
            }
            R.id.close_button -> {
                CommonUtils.hideKeyboard(activityContext, layoutView.windowToken)
                dismiss()
            }
        }
    }

    /**
     * Returning false leaves the long press unconsumed, so the view's click also fires on release
     * and adds one more step.
     */
    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.increase_button -> {
                increaseHeld = true
                RestartingCountDownTimer(
                    this,
                    repeatDelay,
                    repeatDelay
                ).start()
            }
            R.id.decrease_button -> {
                decreaseHeld = true
                RestartingCountDownTimer(
                    this,
                    repeatDelay,
                    repeatDelay
                ).start()
            }
        }
        return false
    }

    /**
     * Returning false lets the view go on handling the touch, so click and long click still work.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {
            R.id.increase_button -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    increaseHeld = false
                }
            }
            R.id.decrease_button -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    decreaseHeld = false
                }
            }
        }
        return false
    }

    /**
     * Empty text counts as 1; for example, 3 × 1200 passes 3600 to formatThousands. Non-numeric
     * text makes toInt throw.
     */
    fun updatePrice() {
        val quantity = if (quantityInput.text.isEmpty()) 1 else quantityInput.text.toString().toInt()
        totalText.text = quantity.times(unitPrice).formatThousands()
    }
 
    /**
     * Runs after all property initializers above, textWatcher included. The dialog width is 90% of
     * the screen, and its height wraps the content.
     */
    init {
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, ViewGroup.LayoutParams.WRAP_CONTENT.toDouble())
        this.unitPrice = unitPrice
    }
}
