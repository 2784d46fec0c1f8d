/*
 * Click listener with two behaviours, chosen by type. Type 0 toggles a TextView between one line
 * and unlimited lines. Any other type dismisses a MagicFruitDialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import galdenia.mtel.loyalty.widgets.dialog.MagicFruitDialog;

public final class ToggleLinesClickListener implements View.OnClickListener {
    // Selects which click behaviour runs for the target view
    public final int type;
    public final KeyEvent.Callback target;

    public ToggleLinesClickListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TextView textView = (TextView) this.target;
                // A max of 1 expands to Integer.MAX_VALUE. Any other value, for example 3,
                // collapses to 1.
                textView.setMaxLines(textView.getMaxLines() == 1 ? Integer.MAX_VALUE : 1);
                return;
            default:
                ((MagicFruitDialog) this.target).dismiss();
                return;
        }
    }
}
