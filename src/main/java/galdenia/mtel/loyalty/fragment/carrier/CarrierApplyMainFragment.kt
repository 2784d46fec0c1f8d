/*
 * Shows the first screen of the carrier-apply flow inside CarrierApplyActivity. It hides the
 * toolbar, hands each of its two buttons and its title text to a separate click handler object,
 * and observes the view model's card-number pair through CarrierResultHandler. A back press
 * records a preference flag and then leaves through exitToMain. When the view is destroyed, the
 * view model's mutable pair is reset to null.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.CarrierApplyBinding
import galdenia.mtel.loyalty.activity.CarrierApplyActivity
import galdenia.mtel.loyalty.activity.MainActivity
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierApplyViewModel
import galdenia.mtel.loyalty.method.api.AppPrefs

class CarrierApplyMainFragment : Fragment() {

    val viewModel: CarrierApplyViewModel by viewModels()

    private lateinit var binding: CarrierApplyBinding

    // Closes this screen; when no other activity is left, opens the main screen first.
    fun exitToMain() {
        val activity = this.activity

        // The application's count of unfinished activities picks the exit path. With more than
        // one, finishing simply reveals the activity below. With one (or a different Application
        // class), MainActivity is started first with the extras below so the app does not just
        // close.
        if(context?.applicationContext is InvoiceMonsterApplication
            && (context?.applicationContext as InvoiceMonsterApplication).countUnfinishedActivities() > 1) {
            activity?.finish() ?: return
        } else if (activity != null) {
            val args = Bundle()
            args.putInt("event", 1)
            args.putString("page", "A01")
            // These casts assume the host is CarrierApplyActivity; any other host throws
            // ClassCastException here.
            args.putString("carrier_occupy_title", (getActivity() as CarrierApplyActivity).occupyTitle)
            args.putString("carrier_occupy_content", (getActivity() as CarrierApplyActivity).occupyContent)
            val intent = Intent(context, MainActivity::class.java).putExtras(args)
            startActivity(intent)
            activity.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = CarrierApplyBinding.inflate(layoutInflater)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. Passing
        // true makes it handle every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppPrefs.setCarrierApplyClicked(requireContext())
                exitToMain()
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so without this reset the pair would carry over into
        // the next view of this fragment.
        viewModel.mutableCardNoPair.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as CarrierApplyActivity).setToolbarVisible(false)

        binding.primaryButton.setOnClickListener(CarrierApplyMainBindClickListener(this))
        binding.secondaryButton.setOnClickListener(MainFragmentClickHandler(this, 0))
        binding.titleText.setOnClickListener(SkipLoadingClickListener(this))

        // Observing with viewLifecycleOwner stops delivery once the view is gone, matching the
        // reset in onDestroyView.
        viewModel.cardNoPair.observe(viewLifecycleOwner, CarrierResultHandler(this, 0))
    }
}
