/*
 * Offers a card image for sharing or saving, with a storage-permission flow on the save path for
 * older Android versions. Both paths snapshot pictureCard through its drawing cache. Sharing
 * writes a JPEG into the cache directory and sends it through a FileProvider URI and the system
 * chooser, while saving hands the bitmap to MediaStoreUtils. Below API 29 without
 * WRITE_EXTERNAL_STORAGE, saving asks the hosting BaseActivity for the permission. The
 * PermissionCallback methods then save, explain and ask again, or point to the app's settings
 * page. The activity field must be set and the lateinit views assigned before any click or
 * callback reads them.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.method.common.MediaStoreUtils
import galdenia.mtel.loyalty.widgets.ImageTextView

import java.io.File
import java.io.FileOutputStream

import permission.PermissionCallback

class ShareCardDialog(context: Context?, interactive: Boolean) : BaseDialog(context!!, interactive), View.OnClickListener, PermissionCallback {

    /**
     * Serves as the context for every action here; when it is null the share branch fails inside
     * its try block and only dismisses, and the save branch does nothing.
     */
    var activity: FragmentActivity? = null
    lateinit var topImage: ImageView
    lateinit var bottomImage: ImageView
    lateinit var pictureCard: CardView
    lateinit var messageText: TextView
    lateinit var shareButton: ImageTextView
    lateinit var saveButton: ImageTextView


    override fun onClick(v: View) {
        val context: Context? = activity
        when (v.id) {
            R.id.topImage -> {
                dismiss()
            }
            R.id.shareButton -> {
                val share = Intent(Intent.ACTION_SEND)
                var url: String? = null
                var fos: FileOutputStream? = null
                try {
                    // The same file name is reused, so each share overwrites the previous snapshot
                    // in the cache directory.
                    url = context!!.cacheDir.toString() + "/SlaveSharePicture.jpg"
                    val file = File(url)
                    fos = FileOutputStream(file)
                    // The bitmap is copied while the cache is enabled, because disabling the
                    // drawing cache destroys it.
                    pictureCard.isDrawingCacheEnabled = true //允許drawingCache
                    val viewBitmap = Bitmap.createBitmap(pictureCard.drawingCache)
                    pictureCard.isDrawingCacheEnabled = false //關閉drawingCache
                    viewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()

                    // The authority is the package name plus .fileprovider, which must match a
                    // FileProvider declared in the manifest whose paths include the cache
                    // directory.
                    val uri: Uri = FileProvider.getUriForFile(
                            context, context.packageName + ".fileprovider", file
                    )
                    share.type = "image/*"

                    share.putExtra(Intent.EXTRA_STREAM, uri)

                    // show the chooser
                    context.startActivity(Intent.createChooser(share, "邀請好友"))
                } catch (e: Exception) {
                    // Any failure while writing or sharing is absorbed here after the stream is
                    // closed, and the dialog is dismissed in either case.
                    e.toString()
                    runCatching { fos?.close() }
                }
                dismiss()
            }
            R.id.saveButton -> {
                if (context != null) {
                    // From API 29 saving goes ahead without the storage permission; below that the
                    // permission must already be granted, or it is requested and saving resumes in
                    // onPermissionGranted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        pictureCard.isDrawingCacheEnabled = true //允許drawingCache
                        val viewBitmap = Bitmap.createBitmap(pictureCard.drawingCache)
                        pictureCard.isDrawingCacheEnabled = false //關閉drawingCache
                        MediaStoreUtils.saveImage(
                                context, viewBitmap,
                                ErrorToastCallback(this)
                        )
                    } else {
                        val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        // The cast requires the context to be a BaseActivity, and this dialog
                        // receives the permission result as its PermissionCallback.
                        if (context != null) {
                            (context as BaseActivity).requestPermissionsIfNeeded(this, permissions)
                        }
                    }
                }
            }
        }
    }

    override fun onPermissionDenied(permission: String) {
        val context: Context? = activity
        when (permission) {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                // Explains why storage is needed; its OK button asks for the permission again
                // through the current activity if one is set.
                val dialog = TwoButtonDialog(context)
                dialog.setTitle("系統提示")
                dialog.messageView.text = "「發票怪獸」\n需要取得您的儲存權限\n才可下載喔～"
                dialog.setNegativeButton(context!!.getString(android.R.string.ok), object : ClickAction() {
                    override fun onConfirmed() {
                        val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        val currentActivity = this@ShareCardDialog.activity
                        if (currentActivity != null) {
                            (currentActivity as BaseActivity).requestPermissionsIfNeeded(this@ShareCardDialog,
                                    permissions)
                        }
                    }
                })
                dialog.show()
            }
            else -> {
            }
        }
    }

    override fun onPermissionGranted(permission: String) {
        val context: Context? = activity
        when (permission) {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                pictureCard.isDrawingCacheEnabled = true //允許drawingCache
                val viewBitmap = Bitmap.createBitmap(pictureCard.drawingCache)
                pictureCard.isDrawingCacheEnabled = false //關閉drawingCache
                MediaStoreUtils.saveImage(context!!, viewBitmap,
                        ErrorToastCallback(this))
            }
            else -> {
            }
        }
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        when (permission) {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                // Once the permission is permanently denied only the settings route is left, so
                // the negative button opens the app details settings screen and the positive
                // button does nothing.
                val dialog = TwoButtonDialog(activity)
                dialog.setTitle("系統提示")
                dialog.messageView.text = ("您尚未給予權限，請於【設定】："
                        + "\n選擇【應用程式資訊】->【權限】開啟儲存權限")
                dialog.setNegativeButton("設定", object : ClickAction() {
                    override fun onConfirmed() {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:galdenia.mtel.loyalty"))
                        this@ShareCardDialog.activity!!.startActivity(intent)
                    }
                })
                dialog.setPositiveButton("返回", DismissClickAction())
                dialog.show()
            }
            else -> {
            }
        }
    }

    /**
     * Empty confirm action, so the button it is attached to adds no behaviour of its own.
     */
    class DismissClickAction : ClickAction() {
        public override fun onConfirmed() {}
    }
}
