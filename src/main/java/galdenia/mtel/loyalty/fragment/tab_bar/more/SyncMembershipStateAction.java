package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel;
import galdenia.mtel.loyalty.model.membership_level.MyPageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncMembershipStateAction implements Function0 {
    public final MoreV2Fragment fragment;

    public SyncMembershipStateAction(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MoreV2Fragment moreV2Fragment = this.fragment;
        MoreV2ViewModel viewModel = moreV2Fragment.getViewModel();
        MyPageInfo myPageInfo = moreV2Fragment.getViewModel().getMyPageInfoFlow().getValue();
        viewModel.myInfoState.setValue(myPageInfo != null ? myPageInfo.getInfoCurrentState() : null);
        return Unit.INSTANCE;
    }
}
