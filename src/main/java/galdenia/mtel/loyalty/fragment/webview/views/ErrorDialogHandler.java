/*
 * Callback that turns an exception into an error dialog for the web fragment and then clears the
 * view model's coin error. Network errors go to the shared handleErrorDialog helper. API errors
 * get a dialog showing a prefixed code and a button that finishes the activity. Every other
 * exception gets a dialog whose button returns to the main screen. A null exception does nothing
 * at all.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.content.Context;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.HttpErrorException;
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ErrorDialogHandler implements Function1 {
    public final CommonWebFragment fragment;
    public final WebViewModel viewModel;

    public ErrorDialogHandler(CommonWebFragment commonWebFragment, WebViewModel webViewModel) {
        this.fragment = commonWebFragment;
        this.viewModel = webViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception ex = (Exception) obj;
        if (ex != null) {
            CommonWebFragment commonWebFragment = this.fragment;
            if (ex instanceof HttpErrorException.NetworkErrorException) {
                ExtensionKt.handleErrorDialog(ex, commonWebFragment.context, new DismissDialogAction());
            } else if (ex instanceof MonsterApiErrorException.ApiErrorException) {
                // The message gets the literal prefix (4000), so an API message "Expired" is shown
                // as "(4000)Expired".
                String formatMessageWithErrorCode = "(4000)" + ((MonsterApiErrorException.ApiErrorException) ex).getMessage();
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(commonWebFragment.context);
                twoButtonDialog.messageView.setText(formatMessageWithErrorCode);
                // Confirming this button finishes the host activity.
                twoButtonDialog.setNegativeButton(commonWebFragment.context.getString(R.string.account_banned_confirm), new FinishActivityAction(commonWebFragment));
                twoButtonDialog.show();
            } else {
                TwoButtonDialog twoButtonDialog2 = new TwoButtonDialog(commonWebFragment.context);
                Context context = commonWebFragment.context;
                // Each string lookup here checks for a null context and passes null text instead
                // of calling getString.
                twoButtonDialog2.setTitle(context != null ? context.getString(R.string.web_error_title) : null);
                Context context2 = commonWebFragment.context;
                twoButtonDialog2.messageView.setText(context2 != null ? context2.getString(R.string.web_error_content) : null);
                Context context3 = commonWebFragment.context;
                // Confirming this button starts MainActivity with extras, finishes the current
                // activity and posts a refresh event.
                twoButtonDialog2.setNegativeButton(context3 != null ? context3.getString(R.string.web_error_back_home) : null, new NavigateToMainAction(commonWebFragment));
                twoButtonDialog2.show();
            }
            WebViewModel webViewModel = this.viewModel;
            // The reset runs after every branch, including the network-error case.
            webViewModel._giveCoinError.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
