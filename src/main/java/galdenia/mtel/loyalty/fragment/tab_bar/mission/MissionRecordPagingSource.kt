/*
 * Loads pages of completed-mission records for Paging 3 from the repository, keyed by an Int
 * offset. Each load starts at the key, or 0 when the key is null. The next key is the offset field
 * of the last record returned, and an empty page ends paging. Because the -1 call sits in a
 * finally block, every load reports -1, on success and on error alike.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import androidx.paging.PagingSource
import androidx.paging.PagingState
import galdenia.mtel.loyalty.model.explore.MissionRecordInfo

/**
 * 任務完成記錄的 PagingSource
 *
 * 只負責基本的分頁資料載入功能，
 * 載入開始時以 1、結束時以 -1 通知 onLoadingChange。
 */
class MissionRecordPagingSource(
    private val repository: ExploreMissionRepository,
    private val onLoadingChange: MissionCounterUpdater
) : PagingSource<Int, MissionRecordInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MissionRecordInfo> {
        onLoadingChange(1)
        try {
            // 直接使用 params.key，null 表示初始載入用 0
            val offset = params.key ?: 0

            // 使用 Repository 進行網絡請求
            val missionRecordList = repository.getActCompleteList(
                baseOffset = offset
            )

            // 計算下一頁的 offset
            val nextOffset = if (missionRecordList.isNotEmpty()) {
                // If the last record's offset is null, nextKey is null and paging also stops.
                missionRecordList.lastOrNull()?.offset  // 使用最後一筆的 offset
            } else null

            return LoadResult.Page(
                data = missionRecordList,
                prevKey = null,  // 注意重點：單向 offset 分頁使用 null
                nextKey = nextOffset
            )

        } catch (e: Exception) {
            return LoadResult.Error(e)
        } finally {
            onLoadingChange(-1)
        }
    }

    /**
     * Returning null makes a refresh start again from the first page at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, MissionRecordInfo>): Int? {
        return null
    }


}
