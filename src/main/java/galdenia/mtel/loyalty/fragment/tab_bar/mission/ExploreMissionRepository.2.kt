/*
 * Wraps two ApiService calls as suspend functions, each run through requestOnIoThread with the
 * shared apiManager. getActCompleteList fetches one page of completed-mission records at a numeric
 * offset and converts the raw response into MissionRecordInfo items with initAndFilterList.
 * getMemberCoin returns the member's coin info without mapping. The fields are all read-only, so
 * calls share no changing state.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import galdenia.mtel.loyalty.fragment.tab_bar.explore.initAndFilterList
import galdenia.mtel.loyalty.model.explore.MissionRecordInfo
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_coin.GetMemberCoinInfo
import network.ApiService
import app.session.MemberIdProvider

/**
 * 探索 - 任務 Repository
 *
 * 負責處理探索-任務相關的數據訪問邏輯，包括：
 * - 完成任務列表與會員點數數據獲取
 * - 數據轉換和映射
 */
class ExploreMissionRepository(
    private val memberIdProvider: MemberIdProvider,
    private val service: ApiService,
    private val apiManager: ApiManager
) {

    /**
     * 獲取完成任務列表資料
     *
     * @param offset 分頁偏移量（0表示首次載入）
     * @return 完成任務列表資料
     */
    suspend fun getActCompleteList(offset: Int): List<MissionRecordInfo> {
        val bean = requestOnIoThread(
            apiManager = apiManager
        ) {
            // The offset is the paging key: 0 on the first load, then the offset field of the last
            // record of the previous page.
            service.getActCompleteListBlock(
                "0",           // status: 0=完成任務列表
                offset.toLong()        // offset: 分頁偏移量
            )
        }                                          // 在 IO 線程中執行網絡請求

        // 進行資料轉換
        return initAndFilterList(MissionRecordInfo::class.java, bean)
    }

    /**
     * 獲取會員當前點數資料
     */
    suspend fun getMemberCoin(): GetMemberCoinInfo {
        // The point field of this result is what the view model emits to its points flow.
        return requestOnIoThread(
            apiManager = apiManager
        ) {
            service.getMemberCoin()
        }
    }


}
