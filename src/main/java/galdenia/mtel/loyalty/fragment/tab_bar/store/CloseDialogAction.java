/*
 * Dialog click action with an empty confirm handler, adding no behaviour.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class CloseDialogAction extends ClickAction {

  @Override public final void onConfirmed() { }
}
