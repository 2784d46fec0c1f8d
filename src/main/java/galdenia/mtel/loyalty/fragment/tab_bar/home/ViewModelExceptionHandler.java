/*
 * Coroutine exception handler that reports failures to the home view model. Each Exception is
 * wrapped with the stored ApiState in an ExceptionInfo and set as the view model's mutable error
 * result.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.runnables.ApiState;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ApiState errorCallback;
    public final HomeViewModel viewModel;

    public ViewModelExceptionHandler(CoroutineExceptionHandler.Key key, HomeViewModel homeViewModel, ApiState apiState) {
        super(key);
        this.viewModel = homeViewModel;
        this.errorCallback = apiState;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Throwables that are not Exceptions, such as Errors, are ignored here and produce no
        // error result.
        if (th instanceof Exception) {
            this.viewModel.getMutableErrorResult().setValue(new ExceptionInfo((Exception) th, this.errorCallback));
        }
    }
}
