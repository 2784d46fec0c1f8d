/*
 * Downloads an image URL into a "niq_barcode" folder of the app cache, keeping one file per URL
 * and reusing any non-empty file already there instead of going to the network. A download is
 * written to a ".tmp" file and then renamed, and only a new download schedules a DeleteFileWorker
 * one day later. loadImageUrlToBitmap decodes that file scaled down so neither side is above 1024
 * pixels and stores the result in bitmapCache. loadCampaign attaches the file to a copy of a
 * Campaign.
 */
package galdenia.mtel.loyalty.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import galdenia.mtel.loyalty.einvoicesync.worker.DeleteFileWorker
import galdenia.mtel.loyalty.model.niq_barcode.Campaign
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageDownloader {
    /** Bitmaps decoded this session, by image URL; at most 20 are kept. */
    val bitmapCache = android.util.LruCache<String, Bitmap>(20)

    /** The cache file of an image URL: the hex MD5 of the URL, so each URL maps to one file. */
    private fun cacheFileName(imageUrl: String): String =
        java.security.MessageDigest.getInstance("MD5").digest(imageUrl.toByteArray())
            .joinToString("") { "%02x".format(it) }

    // 必須在 IO 執行緒執行檔案讀寫與網路下載
    private suspend fun loadImageUrlToFile(context: Context, imageUrl: String): File? = withContext(Dispatchers.IO) {
        var finalFile: File? = null
        val cacheDir = File(context.cacheDir, "niq_barcode")
        val cachedFile = File(cacheDir, cacheFileName(imageUrl))
        // 檢查檔案是否存在且大小大於 0
        if (cachedFile.exists() && cachedFile.length() > 0) {
            // An empty file counts as missing and is downloaded again. This early return opens no
            // connection and schedules no new deletion.
            return@withContext cachedFile
        }

        val finalFileName = cacheFileName(imageUrl)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val finalFileTmp = File(cacheDir, finalFileName)
        // The partial download never carries the final name, so the length check above cannot take
        // an unfinished file as cached.
        val tempFileTmp = File(cacheDir, "$finalFileName.tmp")
        finalFile = finalFileTmp
        val tempFile = tempFileTmp
        try {
            // A URL that is not http(s), or the empty string from loadCampaign, throws here. The
            // catch below then turns that into a null result.
            val connection =
                FirebasePerfUrlConnection.instrument((URL(imageUrl).openConnection())) as HttpURLConnection
            connection.apply {
                // The connect and read limits are 20 seconds each.
                connectTimeout = 20000
                readTimeout = 20000
                doInput = true
                connect()
            }
            // Any status other than 200 returns null before a temp file is created.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                connection.errorStream?.close()
                connection.disconnect()
                return@withContext null
            }
            connection.inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
            // Rename successful temporary file to final file (atomic operation)
            if (!tempFile.renameTo(finalFile)) {
                // File rename failed, clean up temporary file and return null
                tempFile.delete()
                // A failed rename leaves no file, so no deletion is scheduled.
                finalFile = null
            }
        } catch (e: Exception) {
            // Handle exceptions (e.g., IOException, SSLHandshakeException)
            e.printStackTrace()
            // Ensure temporary file is cleaned up on error
            if (tempFile.exists()) {
                tempFile.delete()
            }
            finalFile = null
        }
        if(finalFile != null){
            // The worker gets the saved file's absolute path under "key_file_path" and runs after
            // a one-day delay.
            WorkManager.getInstance(context.applicationContext).enqueue(OneTimeWorkRequestBuilder<DeleteFileWorker>().setInputData(
                Data.Builder().let {
                    it.putString("key_file_path", finalFile.absolutePath)
                    it.build()
                }
            ).setInitialDelay(1, TimeUnit.DAYS).build())
        }
        // This is null after any failure and the cached or new file otherwise.
        finalFile
    }

    suspend fun loadImageUrlToBitmap(context: Context, imageUrl: String): Bitmap? = withContext(Dispatchers.IO) {
        val file = loadImageUrlToFile(context, imageUrl)

        if (file == null || !file.exists()) return@withContext null

        try {
            // 1. 先僅解碼尺寸不解碼內容
            val options = BitmapFactory.Options().apply {
                // This pass reads only the width and height and allocates no pixels.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)

            // 2. 計算合適的採樣率 (Sampling Size)
            val imageHeight: Int = options.outHeight
            val imageWidth: Int = options.outWidth
            val reqSize = 1024
            var inSampleSize = 1

            // The sample size doubles until both sides fit. For a 3000×2000 image: at 2 the sides
            // are 1500×1000, and 1500 is still over 1024; at 4 they are 750×500, so the sample
            // size is 4.
            if (imageHeight > reqSize || imageWidth > reqSize) {
                while ((imageHeight / inSampleSize) > reqSize || (imageWidth / inSampleSize) > reqSize) {
                    inSampleSize *= 2
                }
            }

            // 3. 真正開始解碼，並應用採樣率縮小圖片
            options.apply {
                this.inSampleSize = inSampleSize
                inJustDecodeBounds = false
            }

            // This returns null if the file cannot be decoded, and null is never cached.
            BitmapFactory.decodeFile(file.absolutePath, options)

        } catch (e: OutOfMemoryError) {
            file.name
            null
        } catch (e: Exception) {
            file.name
            null
        }.also {
            if(it != null){
                // An existing entry for the URL is kept. The caller still gets the newly decoded
                // bitmap.
                if(ImageDownloader.bitmapCache.get(imageUrl) == null) {
                    bitmapCache.put(imageUrl, it)
                }
            }
        }
    }

    /**
     * A null imageUrl becomes "", which fails in the download step and gives null.
     */
    suspend fun loadCampaign(context: Context, campaign: Campaign): Campaign? =
        loadImageUrlToFile(context, campaign.imageUrl.orEmpty())?.let { campaign.copy(file = it) }
}
