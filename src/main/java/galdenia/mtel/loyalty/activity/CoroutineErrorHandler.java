/*
 * Coroutine exception handler for NavigationViewModel. It publishes an uncaught Exception as an
 * ExceptionInfo paired with the given ApiState, and in every case sets the loading flag to false.
 */
package galdenia.mtel.loyalty.activity;

import app.runnables.ApiState;

import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final NavigationViewModel parent;
    public final ApiState errorReporter;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, NavigationViewModel parent,
            ApiState errorReporter) {
        super(key);
        this.parent = parent;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        // Throwables that are not Exceptions, such as Errors, are not published, but loading is
        // still turned off below so the UI does not stay busy.
        if (throwable instanceof Exception) {
            this.parent.mutableApiResult.setValue(new ExceptionInfo((Exception) throwable, this.errorReporter));
        }
        this.parent.mutableLoading.setValue(Boolean.FALSE);
    }
}
