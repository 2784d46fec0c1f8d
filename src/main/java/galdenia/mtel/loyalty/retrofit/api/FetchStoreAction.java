/*
 * An empty ApiState subtype, exposed to callers as static INSTANCE.
 */
package galdenia.mtel.loyalty.retrofit.api;

import app.runnables.ApiState;

public final class FetchStoreAction extends ApiState {
    public static final FetchStoreAction INSTANCE = new FetchStoreAction();
}
