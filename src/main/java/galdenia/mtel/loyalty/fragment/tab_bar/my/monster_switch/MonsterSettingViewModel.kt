/*
 * Backs the monster settings screen by loading the switch page, backgrounds and sub-backgrounds
 * through the repository and publishing them as LiveData. It also saves the monster, stage,
 * background and nickname choices. Every coroutine is launched with exceptionHandler, so a failed
 * repository call clears loading and publishes the exception to errorLive. The shown monster lives
 * in monsterInfo and is changed in place, then re-published through updateMonsterInfo.
 * updateMonsterInfo also consumes any pending previewBackground, so the order of these calls
 * matters.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.source.MonsterSettingRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.monster_setting.Background
import galdenia.mtel.loyalty.model.monster_setting.Event
import galdenia.mtel.loyalty.model.monster_setting.MonsterInfo
import galdenia.mtel.loyalty.model.monster_setting.MonsterSwitchInfo
import galdenia.mtel.loyalty.model.monster_setting.PreviewBackground
import galdenia.mtel.loyalty.model.monster_setting.SubBackground
import app.provider.ServiceLocator
import network.ApiService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MonsterSettingViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    /**
     * Built with the CoroutineExceptionHandler key, so launches that take it report uncaught
     * failures here rather than to the default handler.
     */
    val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)
    /**
     * The cast requires the application to be an InvoiceMonsterApplication; any other Application
     * makes construction throw ClassCastException.
     */
    private val repo = MonsterSettingRepository(
        AppPrefs.getMemberId(application as InvoiceMonsterApplication),
        ApiService.getService(),
        ServiceLocator.getApiManager(application)
    )

    val saveEvent = MutableLiveData<Event<SavedSettings>>()
    val saveEventLive: LiveData<Event<SavedSettings>>
        get() = saveEvent
    /** The save's outcome, after saveEvent (MonsterEventObserver closes the page on it). */
    val saveResult = MutableLiveData<Event<Boolean>>()

    val loading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean>
        get() = loading
    private val monsterSwitchInfo = MutableLiveData<MonsterSwitchInfo>()

    val monsterSwitchInfoLive: LiveData<MonsterSwitchInfo>
        get() = monsterSwitchInfo
    private val monsterInfo = MutableLiveData<MonsterInfo>()

    val monsterInfoLive: LiveData<MonsterInfo>
        get() = monsterInfo

    val backgrounds = MutableLiveData<List<Background>>()
    val backgroundsLive: LiveData<List<Background>>
        get() = backgrounds

    val subBackgroundData = MutableLiveData<SubBackground>()
    val subBackgroundLive: LiveData<SubBackground>
        get() = subBackgroundData

    val error = MutableLiveData<Exception?>()

    val errorLive: LiveData<Exception?>
        get() = error

    var previewBackground: PreviewBackground? = null
    var activeMonsterPos = 0
    var totalMagicFruit = 0
    var subBackground: SubBackground? = null

    val monsterInfoValue: MonsterInfo?
        get() = monsterInfoLive.value

    /**
     * Falls back to -1 while no monster info has been published.
     */
    val monsterId: Int
        get() = monsterInfoLive.value?.monsterId ?: -1

    /** The monster shown now, handed to the background page. */
    fun currentMonster(): MonsterInfo? = monsterInfoLive.value

    /** Drops the reported error so that it is not delivered again. */
    fun clearErrorException() {
        error.value = null
    }

    // A pending preview background is applied once to the published info and then cleared.
    fun updateMonsterInfo(monsterInfo: MonsterInfo?) {
        // Reads the previewBackground field, not a parameter, so any later call to this method
        // also applies and clears a preview that is still set.
        previewBackground?.let {
            monsterInfo?.backgroundImg = it.image.toString()
            previewBackground = null
        }
        // Callers mutate the same object and pass it back; setting the value again is what
        // notifies observers of the in-place change.
        this.monsterInfo.value = monsterInfo
    }


    fun saveAllSettings(
        monsterId: Int,
        monsterGradeId: Int,
        previewBackground: PreviewBackground?
    ) {
        // If switchMonster or applyBackground throws, the handler clears loading and neither
        // saveEvent nor saveResult is posted.
        viewModelScope.launch(exceptionHandler) {
            loading.value = true
            repo.switchMonster(monsterId, monsterGradeId)
            // A preview that is not owned is not applied, and the event then reports that no
            // background was saved.
            if (previewBackground != null && previewBackground.isOwned) {
                repo.applyBackground(
                    monsterId,
                    previewBackground.id
                )
            }
            loading.value = false
            // For example, an owned preview gives SavedSettings(true, true), while a null or
            // unowned one gives SavedSettings(false, true). The stage is always reported as saved.
            saveEvent.value = Event(SavedSettings(previewBackground != null && previewBackground.isOwned, true))
            saveResult.value = Event(true)
        }
    }


    /** After a save, the previewed background becomes the monster's own. */
    fun savePreviewedBackground() {
        val previewBackground = previewBackground ?: return
        val monsterInfo = monsterInfo.value
        monsterInfo?.backgroundImg = previewBackground.image
        monsterInfo?.backgroundLottie = previewBackground.lottie
        // updateMonsterInfo sets backgroundImg again from image.toString() and clears
        // previewBackground, so a second call returns early.
        updateMonsterInfo(monsterInfo)
    }

    /** After a save, the selected stage becomes the current one. */
    fun saveSelectedStage() {
        val monsterInfo = monsterInfo.value
        // Each selected stage becomes the current stage and the new baseline in preSelectedStage;
        // unselected stages lose both flags.
        monsterInfo?.stages?.forEach {
            it.isCurrentStage = it.isSelected
            it.preSelectedStage = it.isSelected
        }
        updateMonsterInfo(monsterInfo)
    }

    /** What one save call stored, so that the screen updates those parts. */
    data class SavedSettings(val saveBackground: Boolean, val saveStage: Boolean)

    fun fetchBackgrounds(monsterId: Int) {
        viewModelScope.launch(exceptionHandler) {
            loading.value = true
            // The selection starts on the background that is in use.
            backgrounds.value = repo.fetchBackgrounds(monsterId).onEach {
                it.isSelected = it.isUsing
            }
            loading.value = false
        }
    }

    /**
     * Ends failed launches by clearing loading and publishing the exception. A Throwable that is
     * not an Exception leaves both fields unchanged.
     */
    class ExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val model: MonsterSettingViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is Exception) {
                model.loading.value = false
                model.error.value = exception
            }
        }
    }

    fun fetchMonsterSwitchPage() {
        viewModelScope.launch(exceptionHandler) {
            loading.value = true
            val monsterSwitchInfo = repo.fetchMonsterSwitchPage()

            totalMagicFruit = monsterSwitchInfo.totalMagicFruit
            // These are plain fields, not LiveData, and they are set before either LiveData is
            // published, so observers can read them when notified.
            activeMonsterPos = monsterSwitchInfo.getActiveMonsterPos()
            // This publishes the active monster before the page info. It also applies and clears
            // any pending previewBackground.
            updateMonsterInfo(monsterSwitchInfo.getActiveMonster())

            monsterSwitchInfo.apply {
                // Every stage's selection and baseline are reset to its current stage on each
                // fetch, which drops unsaved stage picks.
                monsters.forEach {
                    it.stages.forEach {
                        it.isSelected = it.isCurrentStage
                        it.preSelectedStage = it.isCurrentStage
                    }
                }
            }

            this@MonsterSettingViewModel.monsterSwitchInfo.value = monsterSwitchInfo
            loading.value = false
        }
    }

    fun fetchSubBackground(monsterId: Int, currentBackground: Background) {
        // Unlike the other loads, this one does not toggle loading.
        viewModelScope.launch(exceptionHandler) {
            subBackgroundData.value = repo.fetchSubBackground(monsterId, currentBackground.setId).apply {
                // Each sub-background copies the set id and the set's ownership, prices and
                // transfer.
                backgrounds.forEachIndexed { index, sub ->
                    sub.setId = currentBackground.setId
                    sub.isOwned = this.isOwned
                    sub.coinPrice = this.coinPrice
                    sub.ntPrice = this.ntPrice
                    sub.transfer = transfer
                    // If the chosen set is not in use, the first sub-background is preselected,
                    // and others stay selected only if they are in use. If the set is in use, each
                    // sub-background is selected exactly when it is in use.
                    sub.isSelected = if (index == 0 && !currentBackground.isUsing) true else sub.isUsing
                }
            }
        }
    }

    fun saveBackground(close: (() -> Unit)?) {
        viewModelScope.launch(exceptionHandler) {
            loading.value = true
            // With no preview, loading is cleared and close is not called.
            val previewBackground = previewBackground ?: run {
                loading.value = false
                return@launch
            }
            // An unowned preview is not applied, but close is still called.
            if (previewBackground.isOwned){
                repo.applyBackground(monsterId, previewBackground.id)
                val monsterInfo = monsterInfo.value
                monsterInfo?.backgroundImg = previewBackground.image
                monsterInfo?.backgroundLottie = previewBackground.lottie
                updateMonsterInfo(monsterInfo)
            }

            // If applyBackground throws, this is skipped and the handler reports the error
            // instead.
            close?.invoke()
            loading.value = false
        }
    }

    fun saveNickname(monsterId:Int, newName:String, close: () -> Unit){
        viewModelScope.launch(exceptionHandler) {
            // No loading flag is set here. If the call fails, close and the local rename are both
            // skipped.
            repo.saveMonsterNickname(monsterId,newName)
            // close runs before the local nickname change is published.
            close()
            val monsterInfo = monsterInfo.value
            monsterInfo?.nickname = newName
            updateMonsterInfo(monsterInfo)
        }
    }
}
