/*
 * Callback for errors on the personal info screen. A non-null exception is shown in an error
 * dialog with a dismiss action, and the view model's error value is then cleared. Null is ignored,
 * and Unit is returned.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersonalInfoErrorHandler implements Function1 {
    public final PersonalInfoFragment fragment;
    public final AuthenticationViewModel viewModel;

    public PersonalInfoErrorHandler(PersonalInfoFragment fragment, AuthenticationViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception error = (Exception) obj;
        if (error != null) {
            ExtensionKt.handleErrorDialog(error, fragment.getContext(), new DismissDialogAction());
            // Resetting to null keeps the same error from being shown again, and the null check
            // above skips that reset value.
            viewModel.getErrorLiveData().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
