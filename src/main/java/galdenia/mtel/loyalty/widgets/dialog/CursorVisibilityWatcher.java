/*
 * A TextWatcher that shows the EditText's cursor only while the field holds text, checking after
 * every change.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class CursorVisibilityWatcher implements TextWatcher {

    public final EditText editText;

    public CursorVisibilityWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Emptying the field gives length 0 and hides the cursor; typing one character gives
        // length 1 and shows it again.
        this.editText.setCursorVisible(String.valueOf(s).length() > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
