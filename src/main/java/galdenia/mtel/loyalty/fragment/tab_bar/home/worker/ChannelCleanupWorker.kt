/*
 * Runs as a WorkManager coroutine job that deletes message-channel rows older than six months
 * before the current Taipei time. doWork moves to the IO dispatcher, builds the cutoff string with
 * the shared formatter, calls both DAOs, and reports the outcome through a main-thread log helper.
 * Any throwable is caught and turned into retry or failure.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chat.ChannelRangeDao
import app.chat.MessageChannelDao
import galdenia.mtel.loyalty.fragment.tab_bar.explore.logMessage
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The extra DAO parameters mean WorkManager's default factory, which expects only Context and
 * WorkerParameters, cannot build this worker, so a custom factory must supply them.
 */
class ChannelCleanupWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val messageChannelDao: MessageChannelDao,
    private val channelRangeDao: ChannelRangeDao
) : CoroutineWorker(context, workerParams) {

    companion object {
        // 日期時間字串格式
        val timestampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 確保在主執行緒顯示除錯訊息 (Debug Toast)
     * @param message 要顯示的訊息 (Toast 內容)
     */
    private suspend fun showDebugToastOnMain(message: String) = withContext(Dispatchers.Main) {
        applicationContext.logMessage(message)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // 以台北時區計算六個月前的時間
            val sixMonthsAgoDateString = ZonedDateTime.now(ZoneId.of("Asia/Taipei"))
                .minusMonths(6)
                .format(timestampFormatter)

            // 執行清理任務
            // 刪除超過六個月的訊息
            messageChannelDao.deleteOlderThan(sixMonthsAgoDateString)

            channelRangeDao.countRanges()

            // 成功訊息提示
            showDebugToastOnMain("訊息清除成功")

           Result.success()

        } catch (e: Throwable) {
            // runAttemptCount starts at 0, so attempts 0 and 1 retry and the third attempt gives
            // up.
            if(runAttemptCount >= 2){
                // 清除失敗
                showDebugToastOnMain("訊息清除失敗")
                Result.failure()
            } else{
                // 失敗訊息提示，稍後重試
                showDebugToastOnMain("訊息清除重試")
                Result.retry()
            }
        }
    }
}
