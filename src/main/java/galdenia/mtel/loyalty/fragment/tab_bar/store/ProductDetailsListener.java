/*
 * Receives Play Billing product-detail results for ProductDetailFragment. Success stores the
 * details and sets networkAvailable true; error and cancellation set it false.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import java.util.List;

import galdenia.mtel.loyalty.google.billing.BillingManager;

public final class ProductDetailsListener implements BillingManager.ProductDetailsCallback {
  public final ProductDetailFragment fragment;

  public ProductDetailsListener(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onProductDetails(List productDetailsList) {
    ProductDetailFragment fragment = this.fragment;

    // Each entry overwrites productDetails, so the last item wins. An empty list leaves
    // productDetails unchanged but still marks the network available.
    for (Object item : productDetailsList) {
      com.android.billingclient.api.ProductDetails details = (com.android.billingclient.api.ProductDetails) item;
      com.google.gson.Gson gson = new com.google.gson.Gson();
      gson.toJson(details);
      fragment.productDetails = details;
    }
    fragment.networkAvailable = true;
  }

  @Override
  public final void onError(String errorMessage) {
    fragment.networkAvailable = false;
  }

  @Override
  public final void onCancelled() {
    ProductDetailFragment fragment = this.fragment;
    String logTag = fragment.logTag;
    fragment.networkAvailable = false;
  }
}
