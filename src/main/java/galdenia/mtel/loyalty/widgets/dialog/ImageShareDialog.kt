/*
 * Shows a picture loaded from a URL on a rounded card and offers to save it, preview it or close
 * the dialog. Save and preview both copy the shareLayout view into a bitmap through its drawing
 * cache. Save writes that bitmap with MediaStoreUtils and, below Android Q, first needs the
 * storage permission, requested from the host BaseActivity with this dialog as the
 * PermissionCallback. A grant repeats the save. A denial offers to ask again, and a permanent
 * denial offers the app's system settings page. Preview builds one ShareDialog on first use and
 * reuses it.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.BaseActivity
import galdenia.mtel.loyalty.fragment.tab_bar.store.StoreCallbackAdapter
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.method.common.MediaStoreUtils
import galdenia.mtel.loyalty.widgets.CornerImageView
import galdenia.mtel.loyalty.widgets.ImageTextView
import permission.PermissionCallback

/**
 * The constructor requires a non-null activity, and that activity must be a BaseActivity for the
 * permission requests to reach it.
 */
@SuppressLint("NonConstantResourceId")
class ImageShareDialog : BaseDialog, View.OnClickListener, PermissionCallback {
    val imageView: CornerImageView
    val saveButton: ImageTextView
    val previewButton: ImageTextView
    val closeButton: ImageTextView
    val shareLayout: ConstraintLayout
    val hintText: TextView
    // The card's name row, hidden until a caller gives it a name.
    @JvmField
    val nameText: TextView

    @JvmField
    val context: Context?
    var previewDialog: ShareDialog? = null

    constructor(context: FragmentActivity?, imageUrl: String?) : super(context!!, false) {
        inflateLayout(R.layout.dialog_share_pic)
        setDialogSize(CommonUtils.getScreenWidth(context).toDouble(), CommonUtils.getScreenHeight(context).toDouble())

        this.context = context
        imageView = layoutView.findViewById(R.id.dialog_share_pic_photo)
        saveButton = layoutView.findViewById(R.id.dialog_share_pic_save)
        previewButton = layoutView.findViewById(R.id.dialog_share_pic_preview)
        closeButton = layoutView.findViewById(R.id.dialog_share_pic_close)
        shareLayout = layoutView.findViewById(R.id.dialog_share_pic_layout)
        hintText = layoutView.findViewById(R.id.dialog_share_pic_hint)
        nameText = layoutView.findViewById(R.id.dialog_share_pic_name)

        saveButton.setOnClickListener(this)
        previewButton.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        // A 30 dp corner radius, converted to pixels for the current density.
        imageView.setAllRadius(CommonUtils.dpToPx(30f))

        // change photo
        CommonUtils.loadImageInto(context, imageView, imageUrl, "height",false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_share_pic_save -> {
                // Build.VERSION_CODES.Q以前的版本才需要做權限判別
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context!!, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The bitmap is copied before the cache is turned off, because turning it off
                    // discards the cached bitmap.
                    shareLayout.isDrawingCacheEnabled = true
                    val bitmap = Bitmap.createBitmap(shareLayout.drawingCache)
                    shareLayout.isDrawingCacheEnabled = false
                    // The save result goes to a StoreCallbackAdapter built with this dialog and 1.
                    MediaStoreUtils.saveImage(context!!, bitmap) { StoreCallbackAdapter(this, 1)(it) }
                } else {    // Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    // The answer arrives later in onPermissionGranted, onPermissionDenied or
                    // onPermissionPermanentlyDenied, not here.
                    val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    (context as BaseActivity?)?.requestPermissionsIfNeeded(this@ImageShareDialog, permissions)
                }
            }
            R.id.dialog_share_pic_preview -> {
                if (previewDialog == null) {
                    shareLayout.isDrawingCacheEnabled = true
                    val bitmap = Bitmap.createBitmap(shareLayout.drawingCache)
                    shareLayout.isDrawingCacheEnabled = false
                    val message = context!!.getString(R.string.share_msg)
                    previewDialog = ShareDialog(context, false).apply {
                        this.message = ""
                        this.bitmap = bitmap
                        // Qualified with this@ImageShareDialog because, inside apply, unqualified
                        // names resolve against the ShareDialog first. For example, 1080 px gives
                        // 864 × 1296, a fixed 2:3 box.
                        val width = CommonUtils.getScreenWidth(this@ImageShareDialog.context) * 0.8
                        val height = width * 1.5
                        setDialogSize(width, height)
                        this.message = message
                    }
                }
                // A dialog already showing is dismissed first so that show presents it again.
                if (previewDialog!!.isShowing) {
                    previewDialog!!.dismiss()
                }
                previewDialog!!.show()
            }
            R.id.dialog_share_pic_close -> dismiss()
        }
    }

    /**
     * Callbacks for any other permission are ignored, here and in both other callbacks.
     */
    override fun onPermissionDenied(permission: String) {
        if (permission != Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            return
        }
        val twoButtonDialog = TwoButtonDialog(context!!)
        twoButtonDialog.setTitle("系統提示")
        twoButtonDialog.messageView.text = """
            「發票怪獸」
            需要取得您的儲存權限
            才可分享唷～
            """.trimIndent()
        // The negative button, labelled with the system OK text, repeats the request, which can
        // lead to this callback or onPermissionGranted again.
        twoButtonDialog.setNegativeButton(
            context.getString(android.R.string.ok),
            object : ClickAction() {
                override fun onConfirmed() {
                    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    (context as BaseActivity?)?.requestPermissionsIfNeeded(this@ImageShareDialog, permissions)
                }
            })
        twoButtonDialog.show()
    }

    /**
     * Repeats the same snapshot and save that onClick does when the permission is already held.
     */
    override fun onPermissionGranted(permission: String) {
        if (permission != Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            return
        }
        shareLayout.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(shareLayout.drawingCache)
        shareLayout.isDrawingCacheEnabled = false
        MediaStoreUtils.saveImage(context!!, bitmap) { StoreCallbackAdapter(this, 1)(it) }
    }

    /**
     * Offers the system app details page for galdenia.mtel.loyalty, where the permission can be
     * turned on.
     */
    override fun onPermissionPermanentlyDenied(permission: String) {
        if (permission != Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            return
        }
        val twoButtonDialog = TwoButtonDialog(context!!)
        twoButtonDialog.setTitle("系統提示")
        twoButtonDialog.messageView.text = """
            您尚未給予權限，請於【設定】：
            選擇【應用程式資訊】->【權限】開啟儲存權限
            """.trimIndent()
        // Opens the system app details page for the package named in the URI, where storage can be
        // switched on by hand.
        twoButtonDialog.setNegativeButton("設定", object : ClickAction() {
            override fun onConfirmed() {
                // 如果permission被deny的話，就打開設定頁面
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:galdenia.mtel.loyalty")
                )
                context!!.startActivity(intent)
            }
        })
        // Its action does nothing on confirm.
        twoButtonDialog.setPositiveButton("返回", ReturnAction2())
        twoButtonDialog.show()
    }

    class ReturnAction2 : ClickAction() {
        override fun onConfirmed() {}
    }
}
