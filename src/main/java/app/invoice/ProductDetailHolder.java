/*
 * Holds one mutable ProductDetailInfo reference, null until assigned.
 */
package app.invoice;

import galdenia.mtel.loyalty.retrofit.api.gson.store.get_commodity_detail.ProductDetailInfo;

public final class ProductDetailHolder {

    public ProductDetailInfo productDetail;
}
