package galdenia.mtel.loyalty.retrofit.api

import app.runnables.ApiState

/**
 * A failed request: the exception it ended with and which request (an ApiState marker such as
 * FetchRewardAction) it was.
 */
class ExceptionInfo(
    @JvmField val errorStatus: Exception,
    @JvmField val errorType: ApiState
)
