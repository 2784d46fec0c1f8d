/*
 * Applies one loaded page of the store list to the screen. It saves and shows the coin totals,
 * appends the page's items to the adapter and to the view model's result list, and stores the last
 * item's offset as the next page cursor. It also decides whether the empty image shows. It then
 * stops refreshing and lets loading resume, and it asks for the next page at once when the flag
 * set below is on. Finally it clears storeListData.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.fragment.tab_bar.explore._formatThousands
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_list_v3.StoreListInfoV3

internal class StoreListHandler(
    private val fragment: StoreFragment,
    private val viewModel: StoreViewModel,
) : (StoreListInfoV3?) -> Unit {
    override fun invoke(value: StoreListInfoV3?) {
        if (value == null) return
        AppPrefs.setMonsterMoney(fragment.context, value.total_coin)
        val binding = fragment.binding
        val totalCoinText = binding.totalCoinText
        val imgStoreEmpty = binding.imgStoreEmpty
        val total = value.total_coin.formatThousands()
        totalCoinText.text = total
        val tvMonsterMoney = binding.monsterMoneyText
        val declared = AppPrefs.getMonsterMoneyText(fragment.activity)._formatThousands()
        val inactive = value.inactive_coin.formatThousands()
        val monsterMoneyText = value.coin.formatThousands()
        val monsterMoneyStr = fragment.getString(R.string.store_txt_monster_money, *arrayOf<Any>(declared, inactive, monsterMoneyText))
        tvMonsterMoney.text = monsterMoneyStr

        if (!value.commodity_list.isNullOrEmpty()) {
            imgStoreEmpty.visibility = View.GONE
            fragment.adapter?.run {
                val result = this.items

                // An empty adapter takes the page through submitList. Otherwise the items are
                // appended in place and only the inserted range, starting at the old size, is
                // notified. For example, 10 items plus a page of 5 notifies positions 10 to 14.
                if (result.isEmpty()) {
                    this.submitList(value.commodity_list)
                } else {
                    val count = result.size
                    result.addAll(value.commodity_list!!)
                    this.notifyItemRangeInserted(count, value.commodity_list!!.size)
                }
                // save result to list view model
                fragment.viewModel.resultList.addAll(value.commodity_list!!)

                // mark new page
                fragment.page = value.commodity_list!![value.commodity_list!!.size - 1].offset

                // Fewer than six items sets pendingRestore, and the block below then calls
                // loadNextPage.
                if (result.size < 6) {
                    fragment.pendingRestore = true
                }


                //Check tab position
                binding.tabLayout.run {
                    (this.getTabAt(this.selectedTabPosition))?.run {
                        fragment.adapter?.tab = this
                    }
                }
            }
        } else {
            // For an empty or null page, the empty image shows only if no earlier page added
            // items, and in that case the app bar is expanded.
            imgStoreEmpty.visibility = if(fragment.viewModel.resultList.isEmpty()) View.VISIBLE else View.GONE

            if(imgStoreEmpty.visibility == View.VISIBLE){
                binding.appBarLayout.setExpanded(true)
            }
        }

        // hasMore stays true only while pages keep arriving with items, so one empty or null page
        // sets it false.
        fragment.hasMore = !value.commodity_list.isNullOrEmpty()

        binding.run {
            if(swipeRefresh.isRefreshing){
                swipeRefresh.isRefreshing = false
            }
            fragment.canLoadMore = true


            // auto load next page, if filled screen size of item < 6
            if(fragment.pendingRestore){
                fragment.loadNextPage()
            }

            bottomView.visibility = if(viewModel.resultList.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.storeListData.setValue(null)
    }
}
