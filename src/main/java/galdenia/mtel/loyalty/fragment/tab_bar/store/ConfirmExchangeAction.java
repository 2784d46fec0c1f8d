package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.QuantityDialog;

public final class ConfirmExchangeAction extends ClickAction {
  public final ProductDetailFragment2 fragment;
  public final QuantityDialog dialog;

  public ConfirmExchangeAction(ProductDetailFragment2 fragment, QuantityDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onConfirmed() {
    // Text that is not a plain int is ignored and the dialog stays open. The value is passed on
    // without any range check.
    int quantity;
    // 未輸入數量時預設為 1
    if (android.text.TextUtils.isEmpty(dialog.quantityInput.getText())) quantity = 1;
    else {
      try {
        quantity = Integer.parseInt(dialog.quantityInput.getText().toString());
      } catch (NumberFormatException e) {
        return;
      }
    }

    // The dialog is dismissed before buying. The buy callback later fills in and reshows this same
    // dialog.
    dialog.dismiss();
    ProductDetailFragment2.buyCommodity(fragment, fragment.productId, quantity, dialog);
  }
}
