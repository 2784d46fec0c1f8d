/*
 * One callback class with two behaviours, chosen by the branch number. Branch 0 treats the target
 * as a SplashActivity and the value as a nullable Exception; on no error, it starts the splash
 * data loads. Any other branch shows the barcode popup on an NIQBarcodeMainFragment and ignores
 * the value.
 */
package galdenia.mtel.loyalty.activity

import galdenia.mtel.loyalty.fragment.niq_barcode.NIQBarcodeMainFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.method.api.AppPrefs

class SplashOrBarcodeCallback(private val target: Any, private val branch: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only 0 selects the splash path; every other number falls to the barcode popup.
        when (branch) {
            0 -> {
                val splash = target as SplashActivity
                val e = value as Exception?
                if (e == null) {
                    splash.splashViewModel.apply {
                        // With no stored member id, fetch the winning list and check the version.
                        // Otherwise load the carrier card, then the offline state (which moves on).
                        if (AppPrefs.getMemberId(splash.instance).isNullOrEmpty()) {
                            getWinningListInfo(SplashListLoadedListener(splash))
                            checkVersion(splash.instance, true)
                        } else {
                            getMemberCarrierCardNo(splash.instance)
                        }
                        // Terms of service are requested on both the member and non-member paths.
                        getTermsOfService()
                    }
                } else handleErrorDialog(e, splash.instance, DismissDialogAction())
            }

            else -> (target as NIQBarcodeMainFragment).showBarcodePopup()
        }
    }
}
