/*
 * Pushes each loaded NFT detail onto the screen: its name becomes the toolbar title and its cards
 * feed the carousel adapter.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail

import galdenia.mtel.loyalty.model.nft_card.NftDetail

class NftDetailObserver(private val fragment: NftCardDetailFragment): (NftDetail) -> Unit {
    override fun invoke(nftDetail: NftDetail) {
        with(fragment) {
            binding.toolbar.setTitle(nftDetail.nftName)
            adapter?.submitList(nftDetail.nftCardList)
        }
    }
}
