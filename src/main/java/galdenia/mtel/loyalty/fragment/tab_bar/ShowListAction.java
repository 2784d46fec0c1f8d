/*
 * Deferred call that shows a banner list, captured at construction, on the home fragment.
 * MessageCenterDismissListener runs it after its dialog closes.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowListAction implements Function0 {

    public final NewHomeFragment fragment;
    public final List list;

    public ShowListAction(NewHomeFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        fragment.showBannerList(list);
        return Unit.INSTANCE;
    }
}
