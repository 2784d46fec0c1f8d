/*
 * Serves as a text-layout callback that multiplies a shared font-size state by 0.9 whenever the
 * text overflows its bounds; for example 20 sp becomes 18 sp, then 16.2 sp.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit

class TutorialActionHandler(private val fontSize: MutableState<TextUnit>) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Shrink the text by 10% each time it overflows its bounds
        if (textLayoutResult.hasVisualOverflow) {
            fontSize.value = fontSize.value * 0.9f
        }
    }
}
