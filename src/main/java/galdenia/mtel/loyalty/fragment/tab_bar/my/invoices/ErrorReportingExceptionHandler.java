/*
 * Coroutine exception handler that wraps an uncaught Exception in an ExceptionInfo, paired with
 * the stored ApiState. It then sets that ExceptionInfo on the list view model's API error
 * LiveData, so the failure reaches observers instead of being thrown.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.runnables.ApiState;

public final class ErrorReportingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final InvoiceListViewModel viewModel;
    public final ApiState apiState;

    /**
     * The key is passed to AbstractCoroutineContextElement. That key is how the coroutine context
     * looks this element up.
     */
    public ErrorReportingExceptionHandler(CoroutineContext.Key key, InvoiceListViewModel invoiceListViewModel, ApiState apiState) {
        super(key);
        this.viewModel = invoiceListViewModel;
        this.apiState = apiState;
    }

    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Throwables that are not Exceptions, such as Errors, are dropped and never reported.
        if (th instanceof Exception) {
            this.viewModel.mutableApiErrorLiveData.setValue(new ExceptionInfo((Exception) th, this.apiState));
        }
    }
}
