/*
 * Acts as one callback whose behaviour depends on eventType, and casts handler and the argument to
 * the types that branch expects. Event 0 turns a carrier API error on the send-code screen into a
 * dialog. Event 1 switches ScanInvoiceFragment between the camera preview and the FunDecode
 * scanner. Any other value forwards an exception to the error flow of MoreV2ViewModel. If handler
 * or p1 does not match its eventType, the cast throws. The private extensions at the end give the
 * scan binding views and the dialog's context field their names used here.
 */
package galdenia.mtel.loyalty.fragment.carrier

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.renritor.decoderAI.friendomtelv2.FunDecode
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.home.ScanInvoiceFragment
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException
import galdenia.mtel.loyalty.widgets.dialog.FirstTimeDialog
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog

class CarrierEventHandler(
    private val handler: Any,
    private val eventType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (eventType) {
            0 -> {
                val fragment = handler as CarrierApplySendCodeFragment
                // A null error shows no dialog.
                val ex = p1 as CarrierApiErrorException?

                ex?.let {
                    val dialog = TwoButtonDialog(fragment.context)
                    dialog.setMessage(it.message)
                    // The exception subtype picks the buttons. A busy error gets OK, which
                    // triggers a resend. An OTP error gets a send-code action. A code already in
                    // use gets a titled dialog with Back and an FAQ button. Any other error gets a
                    // plain OK.
                    when (it) {
                        is CarrierApiErrorException.MOFBusyErrorException -> {
                            dialog.setNegativeButton(fragment.getString(android.R.string.ok), SendCodeResendDialog(fragment))
                        }
                        is CarrierApiErrorException.CarrierOtpErrorException -> {
                            dialog.setNegativeButton(
                                fragment.getString(R.string.carrier_apply_confirm_dialog_negative_text),
                                SendCodeAction(fragment)
                            )
                        }
                        is CarrierApiErrorException.CarrierCodeAlreadyUsedException -> {
                            dialog.setTitle(fragment.getString(R.string.carrier_apply_in_process_title))
                            // The dialog cannot be cancelled, so the user must choose Back or the
                            // FAQ button.
                            dialog.setCancelable(false)
                            dialog.setNegativeButton(fragment.getString(R.string.back), CarrierApplySendCodeDialogAction(fragment, dialog))
                            dialog.setPositiveButton(fragment.getString(R.string.carrier_bind_limit_question), AutoUnbindFaqDialogAction(dialog))
                        }
                        else -> {
                            dialog.setNegativeButton(fragment.getString(android.R.string.ok), EmptyAction())
                        }
                    }

                    dialog.show()
                }
            }
            1 -> {
                val fragment = handler as ScanInvoiceFragment
                val v = p1 as View

                // The flash is switched off before either switch, which matches the flash-off icon
                // set for camera mode.
                fragment.setFlashEnabled(false)
                fragment.binding.apply {
                    // mode 1 uses the FunDecode scanner, mode 0 the camera view
                    if (fragment.scanMode != 0) {
                        fragment.scanMode = 0
                        flashButton.setImageResource(R.drawable.ic_round_flash_off_24)
                        modeButton.setImageResource(R.drawable.ic_baseline_filter_b_and_w_24)
                        ivNotice.visibility = View.GONE
                        // The verifying panel comes back only if its animation has already played.
                        if (fragment.animationPlayed) {
                            clInvVerifying.visibility = View.VISIBLE
                        } else {
                            clInvVerifying.visibility = View.GONE
                        }

                        // The scanner stops and releases its camera before being dropped, and only
                        // then is the camera view model set up again at the end of this branch.
                        fragment.surfaceView?.stopScan()
                        fragment.surfaceView?.releaseCamera()
                        fragment.surfaceView = null
                        fragment.binding.apply {
                            frameFunCodeScanner.removeAllViews()
                            frameFunCodeScanner.visibility = View.GONE
                            cameraView.visibility = View.VISIBLE
                        }
                        fragment.initCameraViewModel()
                    } else {
                        fragment.scanMode = 1
                        flashButton.setImageResource(R.drawable.ic_round_flash_on_24)
                        modeButton.setImageResource(R.drawable.ic_baseline_qr_code_24)
                        ivNotice.visibility = View.VISIBLE
                        clInvVerifying.visibility = View.GONE

                        // The result is null when there is no context, and "!= false" then still
                        // counts as true. The intro dialog therefore shows unless the flag is
                        // explicitly false.
                        if (fragment.context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getBoolean("isFirstTraditional", true) } != false) {
                            val dialogContext = fragment.context
                            val dialog = FirstTimeDialog(dialogContext, false)
                            dialog.hostContext = dialogContext
                            dialog.inflateLayout(R.layout.dialog_first_time)
                            // The dialog width is 90% of the screen width; for example, a width of
                            // 1080 gives 972, with the height wrapping its content.
                            dialog.setDialogSize(CommonUtils.getScreenWidth(dialogContext) * 0.9, ViewGroup.LayoutParams.WRAP_CONTENT.toDouble())
                            dialog.layoutView.findViewById<TextView>(R.id.tv_first_time_confirm).setOnClickListener(dialog)
                            dialog.show()
                        }

                        // All camera use cases are unbound before FunDecode takes over the camera.
                        fragment.cameraProvider?.unbindAll()
                        fragment.binding.apply {
                            val decoder = FunDecode(fragment.activity, fragment)
                            fragment.decoder = decoder
                            fragment.surfaceView = decoder.decodeView
                            val flp = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            flp.gravity = Gravity.CENTER_HORIZONTAL
                            // The same overlay view is reused across switches, and an Android View
                            // can have only one parent, so it is detached before being added to
                            // the decoder.
                            val par = fragment.overlayView.parent
                            if (par != null) (par as ViewGroup).removeView(fragment.overlayView)
                            fragment.decoder?.addView(fragment.overlayView, flp)
                            // The fragment receives the scan callbacks from the new surface view.
                            fragment.surfaceView?.setListener(fragment)
                            frameFunCodeScanner.addView(fragment.decoder)
                            frameFunCodeScanner.visibility = View.VISIBLE
                            cameraView.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val viewModel = handler as MoreV2ViewModel
                val ex = p1 as Exception
                // tryEmit does not suspend, and its Boolean result is ignored here.
                viewModel._errorEventFlow.tryEmit(ex)
            }
        }
    }
}

/**
 * Maps the names used above onto the binding's generated view fields.
 */
private val app.databinding.ScanInvoiceBinding.flashButton get() = ivFlashlight

private val app.databinding.ScanInvoiceBinding.modeButton get() = ivScanType

private val app.databinding.ScanInvoiceBinding.frameFunCodeScanner get() = flPreview

private val app.databinding.ScanInvoiceBinding.cameraView get() = previewView

/**
 * Reads and writes the dialog's context5 field.
 */
private var galdenia.mtel.loyalty.widgets.dialog.FirstTimeDialog.hostContext: android.content.Context?
    get() = context5
    set(value) {
        context5 = value
    }
