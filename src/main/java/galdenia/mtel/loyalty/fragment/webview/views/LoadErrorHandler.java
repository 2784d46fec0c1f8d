/*
 * Callback that shows the shared error dialog, with a dismiss action, for any non-null exception,
 * and then resets the view model's general error to null. A null input does nothing.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadErrorHandler implements Function1 {
    public final CommonWebFragment fragment;
    public final WebViewModel viewModel;

    public LoadErrorHandler(CommonWebFragment commonWebFragment, WebViewModel webViewModel) {
        this.fragment = commonWebFragment;
        this.viewModel = webViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception ex = (Exception) obj;
        if (ex != null) {
            CommonWebFragment commonWebFragment = this.fragment;
            ExtensionKt.handleErrorDialog(ex, commonWebFragment.context, new DismissDialogAction());
            WebViewModel webViewModel = this.viewModel;
            // Unlike ErrorDialogHandler, every exception type gets the same dialog, and it is the
            // general error that is cleared here.
            webViewModel._generalError.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
