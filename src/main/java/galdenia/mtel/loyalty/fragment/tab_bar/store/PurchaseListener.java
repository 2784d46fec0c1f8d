/*
 * Reacts to Play Billing purchase events for ProductDetailFragment. A completed purchase starts
 * the fragment's inAppPurchaseAndroid step. Incomplete updates, cancellations and failures set
 * purchaseEnabled back to true. Cancellations and failures other than code 1 also send a log with
 * member id and timestamp. On error, the purchase flow is launched again if product info is
 * loaded.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import com.android.billingclient.api.Purchase;

import java.util.List;

import galdenia.mtel.loyalty.google.billing.BillingManager;
import galdenia.mtel.loyalty.method.api.AppPrefs;

public final class PurchaseListener implements BillingManager.PurchaseCallback {
  public final ProductDetailFragment fragment;

  public PurchaseListener(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPurchasesUpdated(List<? extends Purchase> purchases) {
    ProductDetailFragment fragment = this.fragment;

    int purchaseState = 0;
    // Only the last purchase's state survives the loop, and orderId ends as the last purchase's
    // token. With an empty list the state stays 0, so purchasing is simply re-enabled.
    for (Purchase purchase : purchases) {
      String originalJson = purchase.getOriginalJson();
      purchase.getPurchaseState();
      purchaseState = purchase.getPurchaseState();
      fragment.orderId = purchase.getPurchaseToken();
    }

    // 1 is the Billing library's PURCHASED state; pending (2) or unspecified states fall through
    // and re-enable purchasing.
    if (purchaseState == 1) {
      // 成功，呼叫購買程序。
      fragment.inAppPurchaseAndroid();
      return;
    }
    fragment.purchaseEnabled = true;
  }

  @Override
  public final void onError(String errorMessage) {
    ProductDetailFragment fragment = this.fragment;

    // Retries only once productDetailInfo is set; the flow itself uses the productDetails stored
    // by ProductDetailsListener.
    if (fragment.productDetailInfo != null) {
      fragment.billingHelper.launchPurchaseFlow(fragment.getActivity(), fragment.productDetails);
    }
  }

  @Override
  public final void onCancelled() {
    ProductDetailFragment fragment = this.fragment;
    String logTag = fragment.logTag;

    fragment.purchaseEnabled = true;
    // 紀錄購買失敗原因log
    String logMemberId = AppPrefs.getMemberId(fragment.context);
    long currentTimestamp = System.currentTimeMillis();
    // orderId holds the purchase token captured in onPurchasesUpdated, tying this log to that
    // purchase.
    String messageException =
        "錯誤訊息: onPurchaseError"
            + "\nmember_id: "
            + logMemberId
            + "\npurchaseToken: "
            + fragment.orderId
            + "\nTimestamp: "
            + currentTimestamp;
    AppPrefs.sendLog(messageException);
  }

  @Override
  public final void onFailure(int error, String message) {
    ProductDetailFragment fragment = this.fragment;
    String logTag = fragment.logTag;

    // Error code 1 is not logged; every other code is logged with its message, and purchasing is
    // re-enabled either way.
    if (error != 1) {
      // 紀錄購買失敗原因log
      String logMemberId = AppPrefs.getMemberId(fragment.context);
      long currentTimestamp = System.currentTimeMillis();
      String messageException =
          "錯誤訊息: 內購失敗"
              + "\nmember_id: "
              + logMemberId
              + "\nErrorCode: "
              + error
              + "\nmessage: "
              + message
              + "\nTimestamp: "
              + currentTimestamp;
      AppPrefs.sendLog(messageException);
    }
    fragment.purchaseEnabled = true;
  }
}
