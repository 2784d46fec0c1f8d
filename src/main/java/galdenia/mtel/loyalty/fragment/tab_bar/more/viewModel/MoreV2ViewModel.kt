package galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel

import android.content.Context
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.math.ceil

class MoreV2ViewModel () {
    suspend fun refreshAfterTaskIsPerformed(block: suspend () -> Unit) {
        // If block throws, the profile is not reloaded.
        block()
        loadMemberProfile()
    }

    suspend fun refreshMemberProfileV2() = loadMemberProfile()

    val badgeSignalFlow: Flow<Boolean> = badgeSignalEvents.map { it > 0 }

    suspend fun setBirthday(newDate: Date, type: String) {
        repository.editMemberProfile(type, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(newDate))
        unitEvents.tryEmit(Unit)
    }

    suspend fun resendEmailVerification() {
        repository.verifyMemberEmail(memberProfileFlow.value?.email ?: "")
        booleanEvents.tryEmit(true)
    }

    suspend fun setDefaultSystemPictureForProfile(callback: () -> Unit) {
        repository.setDefaultSystemPictureForProfile()
        callback.invoke()
    }

    suspend fun syncBarcodeCarrierEmail() {
        val sharedPreferences = repository.context.getSharedPreferences(repository.context.packageName, Context.MODE_PRIVATE)
        // With no stored time the default 0 makes the elapsed time huge, so the sync proceeds.
        val errorTime = sharedPreferences.getLong("SYNC_EMAIL_ERROR_TIME", 0)
        val lockTime = 5 * 60 // 5分鐘，單位秒
        val timeElapsed = (System.currentTimeMillis() - errorTime) / 1000 // 單位秒
        // Elapsed 100 s leaves 200 s, and 200 / 60 is 3 in Long division, so "4" is emitted.
        if (timeElapsed < lockTime) {
            // 回傳剩餘的分鐘數，無條件進位
            stringEvents.tryEmit((ceil(((lockTime - timeElapsed) / 60).toDouble()).toInt() + 1).toString())
            return
        }

        try {
            repository.syncBarcodeCarrierEmail()
            integerEvents.tryEmit(0)
        } catch (e: CarrierApiErrorException.CarrierOccupiedErrorException) {
            integerEvents.tryEmit(4011)
        } catch (_: SocketTimeoutException) {
            integerEvents.tryEmit(-2)
        } catch (e: Exception) {
            integerEvents.tryEmit(-1)
        } finally {
            // Runs after success as well as failure, so every attempt starts a new lock period.
            repository.saveSyncEmailErrorTime(System.currentTimeMillis())
        }
    }
}
