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
        // expects a TextStringSimpleNode and returns Boolean.TRUE.
        switch (this.kind) {
            case 0:
                ((ViewPager2) this.target).setCurrentItem(0);
                return Unit.INSTANCE;
            default:
                // Compose foundation's text node (R8 merged its clear-substitution lambda into this
                // class). Its substitution field is private to the library, so only the public
                // invalidations are written here; nothing in the app builds this kind.
                androidx.compose.foundation.text.modifiers.TextStringSimpleNode node = (androidx.compose.foundation.text.modifiers.TextStringSimpleNode) this.target;
                androidx.compose.ui.node.SemanticsModifierNodeKt.invalidateSemantics(node);
                androidx.compose.ui.node.LayoutModifierNodeKt.invalidateMeasurement(node);
                androidx.compose.ui.node.DrawModifierNodeKt.invalidateDraw(node);
                return Boolean.TRUE;
        }
    }
}
