/*
 * Runs one of two background jobs, chosen by index. With index 0 it Base64-decodes a SecuX cipher,
 * passes it to the dialog's invoiceListener to verify, and posts either an award or an error
 * dialog to the UI thread of the dialog's activity context. With any other index it loads an award
 * image into the given view.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.app.Activity
import android.os.Build
import android.util.Base64
import android.widget.ImageView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImage as loadImageWithDefaults
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.rotarylottery.Award
import galdenia.mtel.loyalty.retrofit.api.gson.mission.get_secux_cipher.SecuXCipherInfo

class PaymentVerificationTask (val index: Int, val holder: Any?, val param: Any?) : Runnable {
	override fun run() {
		if (this.index == 0) {
			val callback = this.holder as CheckInCallback
			val cipherInfo = this.param as SecuXCipherInfo
			val base64 = Base64.decode(cipherInfo.encrypted_str, Base64.DEFAULT)

			val dialog = callback.dialog

			val verifier = dialog.invoiceListener
			val context = dialog.activityContext

			val execResult = verifier.verify(base64)
			// Maps the first verify value to a code: 0 gives 1 (award path), 1 gives 2, and
			// anything else gives 3, so a first value of 5 yields 3.
			val errorCode = if (execResult.first == 0) 1 else if (execResult.first == 1) 2 else 3

			if (errorCode == 1) {
				val runnable = CheckInAwardRunnable(callback, cipherInfo, errorCode)
				(context as Activity).runOnUiThread(runnable)
			}
			else {
				// Before any reset, the non-award path logs the member id, device model, the
				// dialog's lastCode and both verify values.
				AppPrefs.sendLog("memberId: " + AppPrefs.getMemberId(context) +
					"\n裝置型號: " + Build.MODEL +
					"\ndevIvKey: " + dialog.lastCode +
					"\nClockIn doPaymentVerification first: " + execResult.first +
					"\nClockIn doPaymentVerification second: " + execResult.second)

				if (errorCode == 2) {
					verifier.reset()
				}

				val runnable = CheckInErrorDialogTask(callback, 2)
				(context as Activity).runOnUiThread(runnable)
			}
		}
		else {
			val imageView = this.holder as ImageView
			val award = this.param as Award

			val context = imageView.context

			imageView.loadImageWithDefaults(
				context, award.imageUrl, "default",
				fallbackResId = R.drawable.img_gift_placeholder,
				width = imageView.width, height = imageView.height
			)
		}
	}
}
