/*
 * Callback for the card detail view model's error value. A non-null Exception is shown in an error
 * dialog whose button only dismisses it, and then the error is cleared.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel.NftCardDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardDetailErrorHandler implements Function1 {
    public final NftCardDetailFragment fragment;
    public final NftCardDetailViewModel viewModel;

    public CardDetailErrorHandler(NftCardDetailFragment nftCardDetailFragment, NftCardDetailViewModel nftCardDetailViewModel) {
        this.fragment = nftCardDetailFragment;
        this.viewModel = nftCardDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        if (exc != null) {
            ExtensionKt.handleErrorDialog(exc, this.fragment.activity, dialog -> { dialog.dismiss(); return Unit.INSTANCE; });
            NftCardDetailViewModel nftCardDetailViewModel = this.viewModel;
            // Setting the error back to null means a later invocation with that value fails the
            // null check and shows no second dialog for the same exception.
            nftCardDetailViewModel._error.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
