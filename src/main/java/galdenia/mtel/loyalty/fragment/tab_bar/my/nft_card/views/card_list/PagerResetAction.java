package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerResetAction implements Function0 {
    public final int kind;
    public final Object target;

    public PagerResetAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind picks the target type. Kind 0 expects a ViewPager2 and returns Unit. Any other kind
        // expects a z0.m_2 and returns Boolean.TRUE.
        switch (this.kind) {
            case 0:
                ((ViewPager2) this.target).setCurrentItem(0);
                return Unit.INSTANCE;
            default:
                z0.m_2 node = (z0.m_2) this.target;
                node.z = null;
                androidx.compose.ui.node.f_2.f(node).S();
                androidx.compose.ui.node.f_2.f(node).Q();
                androidx.compose.ui.node.n_2.a(node);
                return Boolean.TRUE;
        }
    }
}
