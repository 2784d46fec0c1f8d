/*
 * Shows the not-confirmed eggs in a dialog styled with EggDialogStyle, driven by
 * AnimationEggsViewModel. The view connects loading to the indicator, eggs to an EggListUpdater
 * and error to an ErrorResultHandler. It also gives the view model and the dialog to both button
 * listeners. onStart then starts the fetch, so the observers already exist when the first result
 * arrives.
 */
package galdenia.mtel.loyalty.widgets.dialog.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.DialogAnimationEggsBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.ErrorResultHandler
import galdenia.mtel.loyalty.widgets.dialog.viewModel.AnimationEggsViewModel
import invoice.ClearInvoiceEvent
import invoice.RefreshInvoiceEvent
import org.greenrobot.eventbus.EventBus

class AnimationEggsDialog2 : DialogFragment() {

    lateinit var binding: DialogAnimationEggsBinding
    /**
     * Position in the egg list that EggListUpdater shows; it starts at the first egg.
     */
    var eggIndex: Int = 0

    private val viewModel: AnimationEggsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.EggDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAnimationEggsBinding.inflate(inflater, container, false)

        val viewModel = this.viewModel
        // Observers are bound to viewLifecycleOwner, so they stop with the view rather than with
        // the fragment.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) binding.loadingIndicator.show() else binding.loadingIndicator.hide()
        })
        viewModel.eggs.observe(viewLifecycleOwner, Observer(EggListUpdater(this)))
        viewModel.error.observe(viewLifecycleOwner, Observer(ErrorResultHandler(this, viewModel, 1)))
        binding.button.setOnClickListener(SkipClickListener(viewModel, this))
        binding.confirmButton.setOnClickListener(ViewInflater(viewModel, this))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the dialog reloads the list.
        viewModel.fetchNotConfirmedEggs()
    }

    fun dismissWithEvents() {
        EventBus.getDefault().post(RefreshInvoiceEvent())
        // A refresh event and then a clear event are posted on the default bus before the dialog
        // closes.
        EventBus.getDefault().post(ClearInvoiceEvent())
        dismiss()
    }

}
