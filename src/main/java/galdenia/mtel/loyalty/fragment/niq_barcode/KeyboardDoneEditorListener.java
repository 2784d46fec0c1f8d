package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.view.KeyEvent;
import android.widget.TextView;

import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class KeyboardDoneEditorListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only action id 6 (IME_ACTION_DONE) is consumed. Returning false leaves every other
        // action to default handling.
        if (actionId != 6) {
            return false;
        }
        textView.clearFocus();
        CommonUtils.hideKeyboard(textView.getContext(), textView.getWindowToken());
        return true;
    }
}
