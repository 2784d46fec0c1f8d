/*
 * Wraps the voucher and monster-choice API calls, passing each one through
 * apiManager.requestOnIoThread so callers suspend while the request runs. All four methods take
 * their inputs as parameters and forward them unchanged.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import galdenia.mtel.loyalty.model.voucher.MonsterSelectedList
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import network.ApiService

class VoucherRepository(val memberId: String, val service: ApiService, val apiManager: ApiManager) {

    suspend fun getMonsterChoiceInfo(tranNo: Long) =
        apiManager.requestOnIoThread { fetchMonsterChoiceInfo(tranNo) }

    suspend fun getVoucherList(type: String) =
        apiManager.requestOnIoThread { fetchVoucherList(type) }

    /**
     * Unlike the other calls, this one drops the request result and returns Unit.
     */
    suspend fun monsterChoiceConfirm(tranNo: Long, selectedList: List<MonsterSelectedList>) {
        apiManager.requestOnIoThread { confirmMonsterChoice(tranNo, selectedList) }
    }

    suspend fun randomChoice(tranNo: Long) =
        apiManager.requestOnIoThread { fetchRandomChoice(tranNo) }
}
