/*
 * Dialog action that buys exactly one unit of the fragment's product. Unlike
 * ConfirmExchangeAction, it neither reads the typed quantity nor dismisses the dialog before
 * calling ProductDetailFragment2.buyCommodity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.QuantityDialog;

public final class ExchangeOneAction extends ClickAction {
  public final ProductDetailFragment2 fragment;
  public final QuantityDialog dialog;

  public ExchangeOneAction(ProductDetailFragment2 fragment, QuantityDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onConfirmed() {
    ProductDetailFragment2.buyCommodity(fragment, fragment.productId, 1, dialog);
  }
}
