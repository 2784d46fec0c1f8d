package galdenia.mtel.loyalty.fragment.tab_bar.explore

import android.content.Context
import galdenia.mtel.loyalty.method.api.AppPrefs

/**
 * Whether the carrier application can be offered: it goes through the e-invoice service, so not
 * in offline mode.
 */
fun Context.isCarrierApplyEnabled(): Boolean = !AppPrefs.isOfflineMode(this)
