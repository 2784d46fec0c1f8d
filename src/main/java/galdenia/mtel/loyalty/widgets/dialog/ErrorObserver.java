/*
 * Shows a dialog for each non-null exception it observes, then clears the view model's guide-coin
 * error by setting it to null. Network errors go to the shared handleErrorDialog helper with a
 * DismissDialogAction. API errors show their own message with a single OK button. Any other
 * exception shows a fixed update-guide dialog whose button runs PermissionOrSettingsAction with
 * mode 1. All of these dialogs are built on the gift list dialog's context.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.PermissionOrSettingsAction;
import galdenia.mtel.loyalty.retrofit.api.HttpErrorException;
import galdenia.mtel.loyalty.retrofit.api.MonsterApiErrorException;

public final class ErrorObserver implements Observer {
    public final GiftListDialog owner;
    public final MainViewModel viewModel;

    public ErrorObserver(GiftListDialog giftListDialog, MainViewModel mainViewModel) {
        owner = giftListDialog;
        viewModel = mainViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        GiftListDialog dialog = owner;
        Context context = dialog.getContext();
        Exception exception = (Exception) obj;
        // A null value does nothing, so the null written back below cannot raise another dialog if
        // this observer watches that same value.
        if (exception != null) {
            if (exception instanceof HttpErrorException.NetworkErrorException) {
                ExtensionKt.handleErrorDialog(exception, context, new DismissDialogAction());
            } else if (exception instanceof MonsterApiErrorException.ApiErrorException) {
                String message = ((MonsterApiErrorException.ApiErrorException) exception).getMessage();
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
                twoButtonDialog.messageView.setText(message);
                // Only the negative button is set, with an OK label. Its action receives the gift
                // list dialog, not this new TwoButtonDialog.
                twoButtonDialog.setNegativeButton(context.getString(R.string.common_ok), new DismissCallbackAction(dialog));
                twoButtonDialog.show();
            } else {
                TwoButtonDialog twoButtonDialog2 = new TwoButtonDialog(context);
                twoButtonDialog2.setTitle(context.getString(R.string.public_future_operation));
                twoButtonDialog2.messageView.setText(context.getString(R.string.app_update_guide));
                twoButtonDialog2.setNegativeButton(context.getString(R.string.settings_system_update), new PermissionOrSettingsAction(dialog, 1));
                twoButtonDialog2.show();
            }
            viewModel.get_guideCoinError().setValue(null);
        }
    }
}
