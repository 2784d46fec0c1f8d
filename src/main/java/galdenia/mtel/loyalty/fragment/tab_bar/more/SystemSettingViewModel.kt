package galdenia.mtel.loyalty.fragment.tab_bar.more

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * animationEnabledData emits true after each successful animation-switch log.
 */
class SystemSettingViewModel(private val repository: MoreRepository) : ViewModel() {

    private val _animationEnabledData = MutableLiveData<Boolean>()

    val animationEnabledData: LiveData<Boolean> = _animationEnabledData

    private val _errors = MutableLiveData<Exception>()

    val errors: LiveData<Exception> = _errors

    fun logAnimationSwitch(context: Context) {
        viewModelScope.launch {
            try {
                repository.logAnimationSwitch(context)

                // Posted only after the repository call returns normally; on failure the exception
                // is only printed and neither LiveData is updated.
                _animationEnabledData.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
