/*
 * On a swipe-to-refresh gesture, keeps the spinner showing and asks the list fragment's view model
 * to reload the voucher list. This listener never clears the spinner itself.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.VoucherListBinding

class VoucherListRefreshListener(
    private val binding: VoucherListBinding,
    private val fragment: MyVoucherListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
            binding.swipeRefresh.isRefreshing = true

            val vm = fragment.viewModelDelegate.value

            vm.getVoucherList()
    }
}
