/*
 * Keeps a nickname dialog in step with its text field: after each edit the title shows the
 * character count out of 8 and the dialog stores the text.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextCounterWatcher implements TextWatcher {
    public final NicknameDialog owner;

    public TextCounterWatcher(NicknameDialog nicknameDialog) {
        this.owner = nicknameDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Length counts UTF-16 chars, so "abc" shows 3/8.
        owner.titleView.setText(editable.toString().length() + "/8");
        owner.nickname = editable.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i6, int i10) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i6, int i10) {
    }
}
