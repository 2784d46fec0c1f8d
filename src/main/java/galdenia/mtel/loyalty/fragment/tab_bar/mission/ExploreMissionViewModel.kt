/*
 * Holds the mission tab's UI state as flows: a badge counter mapped to a boolean, one-shot point
 * and error events, and a cached paged list of completed missions. The pager gets each new paging
 * source from ExploreMissionStateFactory, which receives this view model. getMemberCoin fetches
 * coins through the repository and emits the point value. mutableErrors is public;
 * MissionEventCallback with tag 0 pushes exceptions into it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import galdenia.mtel.loyalty.model.explore.MissionRecordInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * 探索 - 任務 ViewModel
 *
 * 負責管理探索-任務頁面的狀態和業務邏輯，包括：
 * - 紅點狀態管理（Flow）
 * - 任務列表資料處理
 * - 點數數據流（Flow）
 * - 錯誤處理數據流（Flow）
 */
class ExploreMissionViewModel(
    @JvmField val repository: ExploreMissionRepository
) : ViewModel() {

    // Badge 狀態管理（StateFlow）- 熱流，用於UI觀察
    @JvmField val badgeCount = MutableStateFlow(0)

    /**
     * hasBadge is true only while badgeCount is above zero; for example, 3 gives true, while 0 or
     * a negative count gives false. It reads false before the first mapped value arrives. Upstream
     * collection stops 5 seconds after the last subscriber leaves.
     */
    val hasBadge: StateFlow<Boolean> = badgeCount
        .map { it > 0 }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),  // 5秒後停止
            initialValue = false
        )

    /**
     * 點數數據流（SharedFlow）
     *
     * 用於傳遞點數查詢的最新結果，只在獲取到新的有效資料時發送 Int 類型的點數值。
     *
     * 設計要點：
     * - 事件流模式，每次API調用成功都會發送新的點數值
     */
    private val mutablePoints = MutableSharedFlow<Int>(
        replay = 0,          // 事件流模式：不重放歷史值，只關注新的API調用結果
        extraBufferCapacity = 1  // 提供緩衝容量，支持 tryEmit 避免阻塞
    )
    /**
     * With no replay, a point emitted while no collector is active is lost. tryEmit never
     * suspends: if the one-slot buffer is full for a slow collector, it returns false and the
     * value is dropped.
     */
    val points: SharedFlow<Int> = mutablePoints.asSharedFlow()

    /**
     * 錯誤處理數據流（SharedFlow）
     *
     * 用於傳遞API請求中的錯誤事件，讓 UI 層訂閱並處理錯誤顯示。
     */
    val mutableErrors = MutableSharedFlow<Exception>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * Errors follow the same rules as points: no replay, a one-slot buffer, and values dropped
     * when no collector is present.
     */
    val errors: SharedFlow<Exception> = mutableErrors.asSharedFlow()

    /**
     * Pager 3 分頁資料流
     *
     * 使用 Pager 類別處理分頁邏輯，自動管理分頁狀態和資料載入。
     */
    val pagingData: Flow<PagingData<MissionRecordInfo>> = Pager(
        PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,  // 避免空白元素
            prefetchDistance = 2    // 閾值2 觸發預載入
        ),
        pagingSourceFactory = {
            ExploreMissionStateFactory(this).invoke() as MissionRecordPagingSource
        }
    ).flow.cachedIn(viewModelScope)  // 使用 ViewModel 的 CoroutineScope 緩存分頁資料

    /**
     * 獲取會員當前點數
     *
     * 成功時將點數發送到 [points]。
     */
    suspend fun getMemberCoin(){
        // 使用 Repository 進行網絡請求
        val info = repository.getMemberCoin()
        // 發送點數更新，所有監聽者都會接收到
        mutablePoints.tryEmit(info.point)
    }

}
