/*
 * Guards a fragment's host-activity ViewModelStore lookup: requireActivity throws
 * IllegalStateException when unattached, and a null store with name "store" throws "store must not
 * be null".
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** 取父 Activity 的 ViewModelStore；為 null 時以 [name] 為訊息拋出。 */
object ViewModelStoreUtil {

    @JvmStatic
    fun requireActivityViewModelStore(fragment: Fragment, name: String): ViewModelStore {
        val viewModelStore: ViewModelStore? = fragment.requireActivity().viewModelStore
        return viewModelStore ?: throw NullPointerException("$name must not be null")
    }
}
