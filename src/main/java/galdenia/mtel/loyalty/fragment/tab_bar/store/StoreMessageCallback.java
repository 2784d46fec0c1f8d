/*
 * Handler.Callback bound to one ProductDetailFragment; messages with any other code are ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.os.Handler;
import android.os.Message;

/**
 * 收到 what 為 36 的訊息後，開始購買流程。
 * */
public final class StoreMessageCallback implements Handler.Callback {
  public final ProductDetailFragment fragment;

  public StoreMessageCallback(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    ProductDetailFragment fragment = this.fragment;

    if (msg.what == 36) {
      fragment.inAppPurchaseAndroid();
    }
    // Returning false lets the Handler's own handleMessage run afterwards, even for message 36.
    return false;
  }
}
