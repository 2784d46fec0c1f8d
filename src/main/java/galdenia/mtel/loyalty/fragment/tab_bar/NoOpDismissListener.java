/*
 * Dismiss listener that does nothing, for callers that need a listener object but no dismiss
 * behaviour.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // no-op
    }
}
