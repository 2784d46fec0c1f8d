package camera

import android.media.CamcorderProfile

/**
 * Looks up the camcorder profile a camera has for a quality level.
 */
interface CamcorderProfileLookup {
    fun getProfile(cameraId: Int, quality: Int): CamcorderProfile?

    fun hasProfile(cameraId: Int, quality: Int): Boolean
}
