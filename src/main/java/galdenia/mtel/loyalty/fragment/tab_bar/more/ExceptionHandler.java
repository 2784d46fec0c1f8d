/*
 * Callback for a settings view model's errors: a non-null exception is shown through
 * handleErrorDialog with a dismiss-only action, and the errors LiveData is then reset to null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExceptionHandler implements Function1<Exception, Unit> {
    public final SystemSettingFragment fragment;
    public final SystemSettingViewModel viewModel;

    public ExceptionHandler(SystemSettingFragment systemSettingFragment, SystemSettingViewModel systemSettingViewModel) {
        this.fragment = systemSettingFragment;
        this.viewModel = systemSettingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Exception exc) {
        // If this handler observes the same LiveData, the null written by the reset comes back
        // here and this check skips it, so the dialog is not reopened; setValue must run on the
        // main thread.
        if (exc != null) {
            ExtensionKt.handleErrorDialog(exc, this.fragment.context, new galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction());
            ((MutableLiveData<Exception>) this.viewModel.getErrors()).setValue(null);
        }
        return Unit.INSTANCE;
    }
}
