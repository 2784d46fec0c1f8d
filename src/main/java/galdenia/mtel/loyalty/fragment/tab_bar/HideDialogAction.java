/*
 * No-argument Kotlin callback that asks the home view model to dismiss its current dialog and
 * returns Unit, as Function0 callers expect.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideDialogAction implements Function0 {

    public final NewHomeFragment fragment;

    public HideDialogAction(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.getHomeViewModel().dismissDialog();
        return Unit.INSTANCE;
    }
}
