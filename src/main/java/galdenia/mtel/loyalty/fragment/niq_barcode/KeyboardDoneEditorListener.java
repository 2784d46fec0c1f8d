/*
 * Handles the keyboard's Done action on a text field by clearing its focus and hiding the soft
 * keyboard through CommonUtils, then reports the action as consumed.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class KeyboardDoneEditorListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_DONE is consumed. Returning false leaves every other
        // action to default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        textView.clearFocus();
        // The window token comes from the same TextView and identifies the window whose keyboard
        // is hidden.
        CommonUtils.hideKeyboard(textView.getContext(), textView.getWindowToken());
        return true;
    }
}
