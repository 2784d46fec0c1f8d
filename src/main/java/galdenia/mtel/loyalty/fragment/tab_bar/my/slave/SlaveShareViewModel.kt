/*
 * Holds the invite-code share state for SlaveShareFragment, and construction builds a
 * SlaveRepository and starts a fetch at once. getInviteCodeInfo sets loading to true, awaits the
 * repository in viewModelScope, publishes the result and then sets loading to false. Observers
 * therefore receive the info before loading turns false.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import network.ApiService
import androidx.lifecycle.viewModelScope
import galdenia.mtel.loyalty.fragment.tab_bar.my.slave.source.SlaveRepository
import galdenia.mtel.loyalty.model.slave.ShareInviteCodeInfo
import kotlinx.coroutines.launch

class SlaveShareViewModel(application: Application) : AndroidViewModel(application) {
	/**
	 * The cast requires the running Application to be InvoiceMonsterApplication; otherwise
	 * construction fails with a ClassCastException.
	 */
	private val repository: SlaveRepository = (application as InvoiceMonsterApplication).let {
		SlaveRepository(ServiceLocator.getSessionStore(it), ApiService.getService(), ServiceLocator.getApiManager(it))
	}
	private val mutableInviteInfo = MutableLiveData<ShareInviteCodeInfo?>()
	val inviteInfo: LiveData<ShareInviteCodeInfo?> = mutableInviteInfo
	val error: MutableLiveData<Throwable> = MutableLiveData()
	private val mutableLoading = MutableLiveData<Boolean>()
	val loading: LiveData<Boolean> = mutableLoading

	init {
		getInviteCodeInfo()
	}

	fun getInviteCodeInfo() {
		viewModelScope.launch {
			mutableLoading.value = true
			val info = repository.getShareInviteCodeInfo()
			mutableInviteInfo.value = info
			mutableLoading.value = false
		}
	}
}
