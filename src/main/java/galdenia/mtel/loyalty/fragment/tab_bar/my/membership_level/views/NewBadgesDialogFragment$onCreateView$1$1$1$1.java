package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The LaunchedEffect block of the new-badges dialog: collects the saved badge images and opens
 * the share chooser for each. The continuation given to the constructor is not kept.
 */
public final class NewBadgesDialogFragment$onCreateView$1$1$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewBadgesDialogFragment fragment;

    public NewBadgesDialogFragment$onCreateView$1$1$1$1(NewBadgesDialogFragment fragment, Continuation<?> continuation) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return this.fragment.collectBadgeImageForShare(continuation);
    }
}
