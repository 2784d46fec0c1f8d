/*
 * An ApiState subtype without own members, shared through static INSTANCE.
 */
package galdenia.mtel.loyalty.retrofit.api;

import app.runnables.ApiState;

public final class FetchNoticeAction extends ApiState {
    public static final FetchNoticeAction INSTANCE = new FetchNoticeAction();
}
