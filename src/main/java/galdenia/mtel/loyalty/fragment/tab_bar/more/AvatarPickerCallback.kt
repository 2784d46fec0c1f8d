/*
 * Finishes the avatar photo step. A true result with a saved URI passes that URI to the fragment's
 * gallery launcher. Every other result deletes the temporary file, clears both temp fields and
 * dismisses the change-avatar dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dismissDialogByTag

// Shared by two callbacks: the photo result (target is the fragment) and task completion (target is the image)
class AvatarPickerCallback(
    private val target: Any
) : ActivityResultCallback<Boolean>, OnCompleteListener<Boolean> {
    /**
     * The early return keeps the temporary file and URI alive for the launched step; only a false
     * result or a missing URI reaches the cleanup below.
     */
    override fun onActivityResult(r: Boolean) {
        val moreFragment = target as MoreV2Fragment
        val success = r
        if (success) {
            val capturedPhotoUri = moreFragment.tempPhotoUri
            if (capturedPhotoUri != null) {
                moreFragment.galleryLauncher.launch(capturedPhotoUri)
                return
            }
        }
        val capturedTempPhotoFile = moreFragment.tempPhotoFile // capture reference
        capturedTempPhotoFile?.delete()
        moreFragment.tempPhotoFile = null
        moreFragment.tempPhotoUri = null
        moreFragment.dismissDialogByTag("change-avatar-dialog")
    }

    /**
     * The image is closed whatever the task outcome, success or failure.
     */
    override fun onComplete(p0: Task<Boolean>) {
        val image: ImageProxy = target as ImageProxy
        image.close()
    }
}
