/*
 * Builds an isCommodityPurchasable request from the fragment's context, purchase token and product
 * id, then encrypts it with AesCbcUtils and posts it through the API service. The reply passes
 * through AuthRetryCallback, then LoadingCallback, then StoreResponseCallback. If encryption
 * yields null, an alert is shown instead and no request is sent.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

/**
 * 呼叫 isCommodityPurchasable API，
 * 檢查本次商品是否可購買。
 * */
public final class PurchasabilityCheckRunnable implements Runnable {
  public final ProductDetailFragment fragment;

  public PurchasabilityCheckRunnable(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    ProductDetailFragment fragment = this.fragment;
    ApiPost post = new ApiPost();
    // The post.new syntax is required because isCommodityPurchasable is an inner class of ApiPost,
    // so it needs an enclosing instance.
    ApiPost.isCommodityPurchasable api =
        post.new isCommodityPurchasable(fragment.context, fragment.purchaseToken, fragment.productId);

    com.google.gson.JsonObject encryptData = AesCbcUtils.encryptObject(api);
    if (encryptData != null) {
      ExtensionKt.buildApiService(fragment.context).isCommodityPurchasable(encryptData).enqueue(
          new AuthRetryCallback<>(fragment.getActivity(), true,
              new LoadingCallback<>(fragment.getActivity(), new StoreResponseCallback(fragment))));

    } else {
      AppPrefs.showAlertDialog(fragment.context, fragment.getString(R.string.cant_get_encrypt));
    }
  }
}
