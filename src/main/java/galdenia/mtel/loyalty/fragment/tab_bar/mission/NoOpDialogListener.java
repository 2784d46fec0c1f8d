/*
 * A click action whose confirm callback does nothing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class NoOpDialogListener extends ClickAction {

    @Override
    public void onConfirmed() {

    }
}
