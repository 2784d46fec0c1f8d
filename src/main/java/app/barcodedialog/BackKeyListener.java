/*
 * Marks back-key events as handled and every other key as unhandled, so a dialog using this
 * listener ignores back presses.
 */
package app.barcodedialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
