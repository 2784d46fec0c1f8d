/*
 * Click action whose confirmation does nothing, for dialogs that need one.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class EmptyConfirmCallback extends ClickAction {

    @Override
    public void onConfirmed() {}
}
