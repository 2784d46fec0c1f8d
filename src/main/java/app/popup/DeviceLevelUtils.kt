package app.popup

import android.app.ActivityManager
import android.content.Context

/**
 * Sorts the device by its memory: -1 when it can't be read, 0 for a low-end device, 1 for a
 * middle one and 2 for a high-end one. Animations and camera frames are kept simple on level 0.
 */
object DeviceLevelUtils {
    private const val GB = 1024L * 1024L * 1024L

    @JvmStatic
    fun getDeviceLevel(context: Context?): Int {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return -1
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        val total = info.totalMem
        return when {
            total <= 0L -> -1
            manager.isLowRamDevice || total <= 2 * GB -> 0
            total <= 4 * GB -> 1
            else -> 2
        }
    }

    @JvmStatic
    fun getLevel(context: Context?): Int = getDeviceLevel(context)
}
