/*
 * An ApiState subtype with no own state, shared through INSTANCE.
 */
package galdenia.mtel.loyalty.retrofit.api;

import app.runnables.ApiState;

public final class FetchClockInAction extends ApiState {
    public static final FetchClockInAction INSTANCE = new FetchClockInAction();
}
