/*
 * Activity-result contract that opens the uCrop screen for an image URI and returns the cropped
 * file. createIntent makes a new temp JPEG, stores it in outputFile and points uCrop's output at
 * it. parseResult returns that same file only on RESULT_OK with a non-null intent. Because
 * outputFile links the two calls, a new launch replaces the file that a pending result would
 * return.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import com.yalantis.ucrop.UCrop
import galdenia.mtel.loyalty.R
import java.io.File

internal class UCropContract : ActivityResultContract<Uri, File?>() {
    var outputFile: File? = null

    override fun createIntent(ctx: Context, input: Uri): Intent {
        // If externalCacheDir is null, createTempFile falls back to the default temp directory.
        outputFile = File.createTempFile("tmp_crop_image_file", ".jpg", ctx.externalCacheDir)
        val compressionOptions = UCrop.Options().apply {
            optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false)
            optionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true)

            val statusBarColor = ContextCompat.getColor(ctx, R.color.ucrop_status_bar)
            val togglerColor = ContextCompat.getColor(ctx, R.color.ucrop_toolbar_widget)
            val secondaryColor = ContextCompat.getColor(ctx, R.color.ucrop_active_control)
            optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", statusBarColor)
            // The toolbar reuses the status bar color.
            optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", statusBarColor)
            optionBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", togglerColor)
            optionBundle.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", secondaryColor)
        }
        return UCrop.of(input, Uri.fromFile(outputFile!!))
            .withOptions(compressionOptions)
            .withAspectRatio(0f, 0f)
            .getIntent(ctx)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            // A cancelled or failed crop returns null, while the temp file stays on disk.
            outputFile
        } else null
    }
}
