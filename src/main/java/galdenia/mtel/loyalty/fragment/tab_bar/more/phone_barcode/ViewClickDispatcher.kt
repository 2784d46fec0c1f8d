/*
 * Shared click listener whose type picks both the work and how target and data are cast. Type 0
 * switches the barcode dialog to its donate tab and draws the donate barcode saved in preferences,
 * or an add-donate prompt. Any other type handles a tap on a treasure box dialog: it plays reward
 * animations and starts an auto-dismiss timer, or dismisses the dialog when nothing was gained.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode

import android.content.Context
import android.view.View
import app.databinding.DialogBarcodeBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.retrofit.api.gson.member.openMultiBox.MultiBoxInfo
import galdenia.mtel.loyalty.widgets.dialog.AutoDismissTimer
import galdenia.mtel.loyalty.widgets.dialog.TreasureBoxDialog
import androidx.core.content.ContextCompat

internal class ViewClickDispatcher(
    private val type: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val binding = target as DialogBarcodeBinding
                val fragment = data as PhoneBarcode3Fragment

                binding.tvCardNoCopied.visibility = View.GONE
                binding.viewBarcodeLine.visibility = View.GONE
                binding.tvCardNo.setTextColor(ContextCompat.getColor(fragment.context, R.color.barcode_text_gray))
                binding.viewDonateLine.visibility = View.VISIBLE
                binding.tvDonate.setTextColor(ContextCompat.getColor(fragment.context, R.color.mtel_red))
                // Offline, no donate barcode is drawn. The love-code offline card replaces it, and
                // the barcode area becomes invisible but keeps its space.
                if(fragment.offline) {
                    binding.run {
                        clAddDonateView.visibility = View.GONE
                        clDonateNameView.visibility = View.GONE
                        cvLovecodeOffline.visibility = View.VISIBLE
                        barcodeContentView.visibility = View.INVISIBLE
                    }
                }
                else {
                    // Reads donate_barcode from the preferences file named after the package; a
                    // detached fragment yields an empty string, which takes the add-donate branch.
                    with(fragment.context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getString("donate_barcode", "")!! } ?: "") {
                        // With nothing saved, the add prompt is shown, the barcode is cleared with
                        // two empty strings and the screen-light switch is hidden.
                        if(this.isEmpty()) {
                            binding.clAddDonateView.visibility = View.VISIBLE
                            fragment.showBarcode("", "")
                            binding.cbScreenLightSwitch.visibility = View.GONE
                        }
                        else {
                            binding.cbScreenLightSwitch.visibility = View.VISIBLE
                            (fragment.context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getString("donate_barcode", "")!! } ?: "").split("/").let {
                                // The saved value is split on slashes. "a/b" shows a with b as the
                                // second argument, while a value with no slash or several slashes
                                // shows only the first part.
                                if(it.size == 2) {
                                    fragment.showBarcode(it[0], it[1])
                                }
                                else {
                                    fragment.showBarcode(it[0], "")
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val dialog = target as TreasureBoxDialog
                val info = data as MultiBoxInfo
                // Only a tap made while the dialog is marked dismissed does anything, and the flag
                // is cleared here.
                if (dialog.isDismissed) {
                    dialog.isDismissed= false
                    val boxInfo = dialog.boxInfo
                    // The saved boxInfo decides whether anything was gained, while the clicked
                    // info decides which animation views become visible; both views play
                    // regardless.
                    if (boxInfo != null && (boxInfo.gainCoin > 0 || boxInfo.gainObtainLater > 0 || boxInfo.gainVoucher > 0 || boxInfo.gainEggVoucher > 0)) {
                        dialog.coinAnimationView?.apply {
                            visibility = if (info.gainCoin > 0) View.VISIBLE else View.GONE
                            playAnimation()
                        }
                        dialog.voucherAnimationView?.apply {
                            visibility = if (info.gainObtainLater > 0 || info.gainVoucher > 0 || info.gainEggVoucher > 0) View.VISIBLE else View.GONE
                            playAnimation()
                        }
                        // A timer is created only when none exists, so later passes never start a
                        // second countdown.
                        if (dialog.countDownTimer == null) {
                            dialog.countDownTimer = AutoDismissTimer(dialog).start()
                        }
                    }
                    else {
                        // A null boxInfo, or gains that are all zero, closes the dialog at once.
                        dialog.dismiss()
                    }
                }
            }
        }
    }

}
