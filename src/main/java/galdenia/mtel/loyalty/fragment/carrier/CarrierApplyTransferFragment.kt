/*
 * Routes the carrier-apply flow from a loading screen to the occupied screen, the apply screen, or
 * the e-invoice portal. onViewCreated first takes the occupy text from the host
 * CarrierApplyActivity and starts observing the view model's status. onStart then picks a route:
 * the login shortcut, an online status fetch whose result reaches that observer, or an offline
 * decision based on the stored phone barcode. The occupy text is copied between fragment and
 * activity so that it survives navigation.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class CarrierApplyTransferFragment : Fragment() {
    private val viewModel: CarrierApplyViewModel by viewModels()

    var occupyTitle: String? = null
    var occupyContent: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_loading, container, false)
    }

    override fun onDestroyView() {
        viewModel.mutableCarrierStatus.value = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        if ((activity as CarrierApplyActivity).directToCarrierLogin) {
            navigateToOccupied(this)
            return
        }

        if (!AppPrefs.isOfflineMode(context)) {
            viewModel.getCarrierApplyResult()
        } else {
            val pb = AppPrefs.getPhoneBarcode(context)
            // An empty barcode also covers the one cleared in onViewCreated when occupy text was
            // present, which forces the apply route.
            if (pb.isNullOrEmpty()) {
                navigateToApply()
            } else {
                openEInvoicePortal()
            }
        }
    }

    fun openEInvoicePortal() {
        // Both branches assign it before startActivity, so the lateinit value is always set when
        // it is read.
        lateinit var intent: Intent
        // A missing host, or one that is not a CarrierApplyActivity, counts as false for both
        // flags.
        val transfer = (activity as? CarrierApplyActivity)?.winningMoneyTransfer ?: false
        val isCarrierCardType = (activity as? CarrierApplyActivity)?.showCarrierCardDialog ?: false

        activity?.let {
            if (transfer) {
                // 開外部瀏覽器
                intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main")
                )
            } else {
                intent = Intent(it, AnyActivity::class.java).putExtras(
                    bundleOf(
                        "title" to getString(R.string.carrier_winning),
                        "type" to 52,
                        "is_show_carrier_card_type" to isCarrierCardType
                    )
                )
            }
            startActivity(intent)
            // The host activity is finished right after the launch, so going back does not return
            // to this loading screen.
            it.finish()
        }
    }

    fun navigateToOccupied(
        fragment: CarrierApplyTransferFragment,
        carrierLoginFailed: Boolean = false,
        occupyTitle: String? = null,
        occupyContent: String? = null
    ) {
        // Navigation runs on the passed fragment rather than on this; onStart passes this with the
        // defaults, so both occupy strings travel as null.
        fragment.findNavController()?.apply {
            navigate(
                R.id.action_carrierApplyTransferFragment_to_carrierOccupiedFragment,
                bundleOf(
                    "carrierLoginFailed" to carrierLoginFailed,
                    "carrier_occupy_title" to occupyTitle,
                    "carrier_occupy_content" to occupyContent
                )
            )
        }
    }

    fun navigateToApply() {
        (activity as CarrierApplyActivity).apply {
            // Writes this fragment's occupy text back onto the activity before navigating,
            // mirroring the read in onViewCreated.
            this.occupyTitle = this@CarrierApplyTransferFragment.occupyTitle
            this.occupyContent = this@CarrierApplyTransferFragment.occupyContent
        }

        findNavController()?.navigate(R.id.action_carrierApplyTransferFragment_to_carrierApplyFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val (occupyTitle, occupyContent) = (activity as CarrierApplyActivity).run {
            this.occupyTitle to this.occupyContent
        }
        // Both strings must be non-empty; if only one is present, nothing changes.
        if (!occupyTitle.isNullOrEmpty() && !occupyContent.isNullOrEmpty()) {
            this.occupyTitle = occupyTitle
            this.occupyContent = occupyContent

            // This runs before onStart, so in offline mode onStart then finds an empty barcode and
            // navigates to apply.
            AppPrefs.setPhoneBarcode(requireContext(), "")
        }

        // CarrierStatusObserver picks the route from the status result.
        viewModel.carrierStatus.observe(viewLifecycleOwner, CarrierStatusObserver(viewLifecycleOwner.lifecycleScope, this))
    }
}
