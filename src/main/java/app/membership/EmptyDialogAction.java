/*
 * Dialog action with an empty onConfirmed, for buttons needing no work.
 */
package app.membership;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class EmptyDialogAction extends ActionClickListener {
    @Override
    public void onConfirmed() {}
}
