/*
 * Defines an empty ApiState subtype whose shared object lives in INSTANCE.
 */
package galdenia.mtel.loyalty.retrofit.api;

import app.runnables.ApiState;

public final class FetchCouponAction extends ApiState {
    public static final FetchCouponAction INSTANCE = new FetchCouponAction();
}
