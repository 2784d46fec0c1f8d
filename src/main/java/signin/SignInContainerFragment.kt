/*
 * Shows the member's memory cards in a list. initData encrypts a MemoryListRequest with the member
 * id and sends it through getMonsterMemoryList. An errorCode of 2000 fills memoryCardAdapter.
 * onResume opens the adapter to taps again after each visit.
 */
package signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.MemoryCardAdapter
import base.BaseFragment
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.buildApiService
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The page of AnyActivity type 44 (page D51, the monster day): the member's memory cards
 * (`getMonsterMemoryList`) in MemoryCardAdapter, whose taps open the postcards (D52), the blessing
 * cards (D54) or the monster stories (D56).
 */
class SignInContainerFragment : BaseFragment() {

    /**
     * The adapter starts with no data and gets its list only when the request succeeds.
     */
    val memoryCardAdapter = MemoryCardAdapter<Any>(R.layout.item_memory_card, null)

    /** The body of getMonsterMemoryList. */
    class MemoryListRequest(val member_id: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_monster_day, container, false)
        // The activity is given to the adapter before any card can be tapped, since the adapter
        // uses it to open the card pages.
        memoryCardAdapter.fragmentActivity = requireActivity()
        view.findViewById<RecyclerView>(R.id.monsterDayRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = memoryCardAdapter
        }
        return view
    }

    override fun initData() {
        val request = AesCbcUtils.encryptObject(MemoryListRequest(AppPrefs.getMemberId(activity)))
        // A null result means the body could not be encrypted. The user sees key_failed, and no
        // request is sent.
        if (request == null) {
            AppPrefs.showAlertDialog(activity, getString(R.string.key_failed))
            return
        }
        // The inner callback is wrapped first in LoadingCallback and then in AuthRetryCallback.
        activity.buildApiService().getMonsterMemoryList(request).enqueue(AuthRetryCallback(activity, false, LoadingCallback(activity, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A reply with no body is dropped before any error handling.
                val body = response.body()?.string() ?: return
                // handleApiError sees the raw body before the code is checked, so error replies
                // are handled there and leave the list alone.
                AppPrefs.handleApiError(activity, body, null)
                val data = Gson().fromJson(body, ResponseData::class.java)
                // The view check skips the update once the fragment's view has been destroyed
                // while the call was running.
                if (data.errorCode == 2000 && view != null) {
                    // The data is read as a List and null entries are removed; a null list is
                    // passed to setList as it is.
                    memoryCardAdapter.setList(ResponseData.init(data.data, List::class.java)?.filterNotNull())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.toString()
            }
        })))
    }

    override fun onResume() {
        super.onResume()
        // A postcard or blessing card opens once per visit: the adapter clears the flag on that tap.
        memoryCardAdapter.clickEnabled = true
    }
}
