/*
 * Wraps either a lock file path, whose channel acquire opens and locks, or a layout root returned
 * by getRoot. extra holds the open FileChannel while the lock is held, or a view in the layout
 * form. acquire and getRoot cast value, so each needs the matching constructor.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.wang.avi.AVLoadingIndicatorView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * Holds either a lock file path with its channel, or the views of a layout.
 */
class FileLocker : ViewBinding {
    @JvmField
    val value: Any

    @JvmField
    var extra: Any? = null

    constructor(filename: String) {
        // For example, filename "data" gives the lock path "data.lck".
        value = "$filename.lck"
    }

    constructor(
        root: ConstraintLayout,
        view: View,
        firstImage: ImageView,
        secondImage: ImageView,
        layout: LinearLayout,
        loadingIndicator: AVLoadingIndicatorView,
        firstText: TextView,
        secondText: TextView,
        thirdText: TextView,
        fourthText: TextView
    ) {
        value = root
        extra = view
    }

    @Throws(IOException::class)
    fun acquire() {
        val lockPath = value as String

        // A channel that is already stored means the lock was taken, so repeat calls do nothing.
        if ((extra as FileChannel?) == null) {
            try {
                val lockFile = File(lockPath)
                lockFile.parentFile?.mkdirs()
                val channel = FileOutputStream(lockFile).channel
                extra = channel
                channel?.lock()
            } catch (e: Throwable) {
                (extra as FileChannel?)?.close()
                extra = null
                throw IllegalStateException("Unable to lock file: '$lockPath'.", e)
            }
        }
    }

    override fun getRoot(): View {
        return value as ConstraintLayout
    }
}
