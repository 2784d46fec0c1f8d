/*
 * No-op ClickAction, used as the button action on the redemption failure dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class EmptyDialogAction extends ClickAction {

  @Override public final void onConfirmed() { }
}
