/*
 * A memberless ApiState subtype, used through its static INSTANCE field.
 */
package galdenia.mtel.loyalty.retrofit.api;

import app.runnables.ApiState;

public final class FetchFeedbackAction extends ApiState {
    public static final FetchFeedbackAction INSTANCE = new FetchFeedbackAction();
}
