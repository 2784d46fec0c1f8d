/*
 * Dialog click action with an empty onConfirmed, giving a button that triggers no further work.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class EmptyDialogAction extends ClickAction {

    @Override
    public void onConfirmed() {

    }
}
