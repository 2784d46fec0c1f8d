/*
 * Serves three callback roles for one host object, and each method casts host to a different type:
 * NIQCameraStepFragment for onResult, CameraCharacteristicsCompat for get, and
 * ActionDialogFragment for onItemClick. An instance therefore works only for the role that matches
 * its host, and any other call throws ClassCastException. onResult turns a successful camera
 * capture into an upright, resized PNG in the external cache and passes its Uri to
 * pickImageLauncher.
 */
package app.barcodedialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.media.ExifInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import callback.ResultCallback
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQCameraStepFragment
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import provider.ValueProvider
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

class DialogCallback(val host: Any) : OnItemClickListener, ResultCallback, ValueProvider {
    override fun onResult(result: Any?) {
        val fragment = host as NIQCameraStepFragment
        // Nothing happens when result is false or no cameraImageUri is set; a non-Boolean result
        // throws ClassCastException.
        if (result as Boolean) {
            if (fragment.cameraImageUri != null) {
                val vm = fragment.viewModel
                val ctx = fragment.requireContext()
                val imageUri = fragment.cameraImageUri
                // Starts as the original Uri, so if the stream cannot be opened or decoding fails,
                // the unprocessed image is passed to the launcher.
                var scaledUri: Uri? = imageUri
                if (imageUri != null) {
                    val resolver = ctx.contentResolver
                    val input = resolver.openInputStream(imageUri)
                    val bmp = input?.use {
                        BitmapFactory.decodeStream(it)
                    }
                    if (bmp != null) {
                        // The stream is opened a second time because decodeStream used up the
                        // first one; without EXIF data, orientation is null and the bitmap is kept
                        // as it is.
                        val exif =
                            resolver.openInputStream(imageUri)?.use { ExifInterface(it) }
                        val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                        // EXIF orientations ROTATE_90, ROTATE_180 and ROTATE_270 are rotated by that many degrees
                        val rotated = when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90 ->
                                with(NIQBarcodeViewModel) { bmp.rotateBitmap(90f) }

                            ExifInterface.ORIENTATION_ROTATE_180 ->
                                with(NIQBarcodeViewModel) { bmp.rotateBitmap(180f) }

                            ExifInterface.ORIENTATION_ROTATE_270 ->
                                with(NIQBarcodeViewModel) { bmp.rotateBitmap(270f) }

                            else -> bmp
                        }
                        val maxSize = 1920
                        // The longer side is scaled to exactly 1920, both up and down: 4000x3000
                        // gives scale 0.48 and 1920x1440, and 960x720 gives scale 2 and the same
                        // size.
                        val scale = maxSize.toFloat() / max(rotated.width, rotated.height)
                        val scaledBmp = Bitmap.createScaledBitmap(
                            rotated,
                            (rotated.width * scale).toInt(),
                            (rotated.height * scale).toInt(),
                            true
                        )
                        val file = File(
                            ctx.externalCacheDir,
                            "resized_" + System.currentTimeMillis() + ".png"
                        )
                        FileOutputStream(file).use { stream ->
                            scaledBmp.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                stream
                            )
                        }
                        scaledUri = Uri.fromFile(file)
                    }
                }
                fragment.viewModel
                fragment.requireContext()
                fragment.pickImageLauncher.launch(scaledUri)
            }
        }
    }

    override fun get(): Any? {
        val characteristics = host as CameraCharacteristicsCompat
        // Returns the FLASH_INFO_AVAILABLE value, a Boolean, or null when the characteristic is
        // absent.
        return characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val fragment = host as ActionDialogFragment
        val tag = fragment.actions[position].actionTag
        val bundle = Bundle()
        bundle.putString("RESULT_KEY_ACTION_TAG", tag)
        bundle.putString("OLD_EMAIL", fragment.oldEmail)
        // The parent fragment manager receives the clicked action's tag and the dialog's oldEmail
        // under ACTION_DIALOG_REQUEST_KEY; position must index the same actions list that the
        // adapter shows.
        fragment.parentFragmentManager.setFragmentResult("ACTION_DIALOG_REQUEST_KEY", bundle)
    }
}
