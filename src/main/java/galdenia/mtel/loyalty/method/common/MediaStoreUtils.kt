/*
 * Saves bitmaps either as a JPEG in the external cache, returned as a FileProvider URI for
 * sharing, or as a PNG under DCIM/QMonster for the gallery. On Android Q and later the gallery
 * copy goes through a MediaStore insert; earlier versions write the file directly. Both gallery
 * paths then hand a path to the media scanner.
 */
package galdenia.mtel.loyalty.method.common

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.di.InjectedApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

object MediaStoreUtils {

@JvmStatic
suspend fun getShareImageCacheUri(context: InjectedApplication, fileName: String, bitmap: Bitmap): Uri? {
    // Compression and URI lookup run on IO; any exception yields null instead of propagating.
    return withContext(Dispatchers.IO) {
        try {
            val file = File(context.externalCacheDir.toString(), fileName + ".jpeg")
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            // The authority is the package name plus ".fileprovider", e.g. com.example gives
            // com.example.fileprovider.
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
        } catch (e: Exception) {
            e.toString()
            null
        }
    }
}

// The callback gets the exception on an Exception failure, null on success or on any other failure.
@JvmStatic
fun saveImage(context: Context, bitmap: Bitmap, action: (Exception?) -> Unit) {
    // A new scope is made per call and only the file work moves to IO, so action runs on the main
    // thread.
    CoroutineScope(Dispatchers.Main).launch {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                withContext(Dispatchers.IO) {
                    val uri = withContext(Dispatchers.IO) {
                        val imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        val contentValues = ContentValues().apply {
                            // The display name is the current millisecond count; date added is in
                            // seconds while date taken stays in milliseconds.
                            put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString())
                            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/QMonster/")
                        }

                        // A null row URI becomes an IllegalStateException, which reaches action
                        // through the Exception catch.
                        context.applicationContext.contentResolver.insert(imageCollection, contentValues)
                    } ?: throw IllegalStateException("Save image uri cannot be null.")

                    // If no output stream is returned, nothing is written and the save still
                    // reports success.
                    context.contentResolver.openOutputStream(uri)?.use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }

                    uri.path?.let { path ->
                        MediaScannerConnection.scanFile(
                            context, arrayOf(path), null,
                            MediaScanListener()
                        )
                    }
                }
            } else {
                withContext(Dispatchers.IO) {
                    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    val file = File("$directory/QMonster/")

                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // Pre-Q names use seconds, e.g. 12345678 ms gives 12345.png, so saves within
                    // one second write the same file.
                    val name = "${System.currentTimeMillis() / 1000}.png"
                    val image = File(file, name)

                    val stream = FileOutputStream(image)
                    stream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

                    val path = image.path
                    MediaScannerConnection.scanFile(
                        context, arrayOf(path), null,
                        MediaScanListener()
                    )
                }
            }
        } catch (e: Exception) {
            action.invoke(e)
            return@launch
        } catch (e: Throwable) {
            action.invoke(null)
            throw e
        }

        action.invoke(null)
    }
}
}
