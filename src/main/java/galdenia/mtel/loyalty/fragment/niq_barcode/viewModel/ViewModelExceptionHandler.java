/*
 * Coroutine exception handler for the barcode view model. A failed coroutine's exception is
 * wrapped in an ExceptionInfo tagged with the stored ApiState and posted to apiError, and loading
 * is switched off.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode.viewModel;

import app.runnables.ApiState;

import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final NIQBarcodeViewModel viewModel;
    public final ApiState errorSink;

    public ViewModelExceptionHandler(CoroutineExceptionHandler.Key key, NIQBarcodeViewModel vm, ApiState errorSinkType) {
        super(key);
        this.viewModel = vm;
        this.errorSink = errorSinkType;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Throwable th2 = th;
        // Throwables that are not Exceptions, such as Errors, are neither posted nor used to clear
        // loading.
        if (th2 instanceof Exception) {
            NIQBarcodeViewModel vm = this.viewModel;
            // postValue can be called from any thread. That matters here because the handler runs
            // on whichever thread the coroutine failed on. The error is posted before loading is
            // set to false.
            vm.apiError.postValue(new ExceptionInfo((Exception) th2, this.errorSink));
            vm.loading.postValue(Boolean.FALSE);
        }
    }
}
