package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExceptionHandler implements Function1 {
    public final SystemSettingFragment fragment;
    public final SystemSettingViewModel viewModel;

    public ExceptionHandler(SystemSettingFragment systemSettingFragment, SystemSettingViewModel systemSettingViewModel) {
        this.fragment = systemSettingFragment;
        this.viewModel = systemSettingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        if (exc != null) {
            ExtensionKt.handleErrorDialog(exc, this.fragment.context, new galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction());
            this.viewModel.errorEvent.l(null);
        }
        return Unit.INSTANCE;
    }
}
