/*
 * Click listener with two behaviours chosen by mode. Mode 0 writes the winning dialog's bitmap
 * into the app cache as a full-quality JPEG, exposes it through the app's FileProvider and sends
 * it to Instagram with an ACTION_SEND intent. If Instagram is not installed, it opens the app's
 * store listing instead; other errors are only logged. Any other mode shows a styled short
 * snackbar on the level view holder's item view.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.styleAsTopSnackbar as styleSnackbar
import app.explore.levels.IncompleteLevelViewHolder
import java.io.File
import java.io.FileOutputStream

class ShareClickListener(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val dialog = target as WinningDialog
                val ctx = dialog.context2

                try {
                    //建立OutputStream，指定儲存的路徑與檔名
                    var imagePath = ctx.cacheDir.toString()
                    // The file name is fixed, so each share overwrites the previous file.
                    imagePath += "/qmonster.jpg"
                    val imgFile = File(imagePath)
                    val out = FileOutputStream(imgFile)

                    //將圖片寫入（壓縮)
                    dialog.bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    out.close()

                    // The authority is the package name plus ".fileprovider". A FileProvider must
                    // be declared with that authority, or getUriForFile throws
                    // IllegalArgumentException, which lands in the Throwable catch.
                    val imgUri =
                        FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", imgFile)

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, imgUri)
                    // Because the intent is limited to one package, startActivity throws
                    // ActivityNotFoundException when that app is absent, and the catch below falls
                    // back to the store.
                    intent.setPackage("com.instagram.android")

                    ctx.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // If no app handles the market URI either, the error is only logged.
                    val openInBrowser = Intent(Intent.ACTION_VIEW)
                    openInBrowser.data =
                        Uri.parse("market://details?id=com.instagram.android")
                    try {
                        ctx.startActivity(openInBrowser)
                    } catch (e2: ActivityNotFoundException) {
                        e2.printStackTrace()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            else -> {
                val holder = target as IncompleteLevelViewHolder
                Snackbar.make(
                    holder.itemView, holder.itemView.context.getString(R.string.save_image_to_photo), Snackbar.LENGTH_SHORT
                ).apply {
                    styleSnackbar()
                    show()
                }
            }
        }
    }
}
