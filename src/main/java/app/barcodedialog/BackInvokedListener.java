/*
 * Back callback with an empty onBackInvoked, so back invocations reaching it trigger no action.
 */
package app.barcodedialog;

import android.window.OnBackInvokedCallback;

public final class BackInvokedListener implements OnBackInvokedCallback {

    @Override
    public final void onBackInvoked() {
    }
}
