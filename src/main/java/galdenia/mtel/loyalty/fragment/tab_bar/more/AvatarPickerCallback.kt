package galdenia.mtel.loyalty.fragment.tab_bar.more

import d.a_2
import cd.d_2
import cd.h_2
import w.s0_2
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dismissDialogByTag

// Shared by two callbacks: the photo result (target is the fragment) and task completion (target is the image)
class AvatarPickerCallback(
    private val target: Any
) : a_2<Boolean>, d_2<Boolean> {
    /**
     * On success with a temp URI, that URI goes to galleryLauncher and the temp file is kept.
     * Otherwise the file is deleted, both fields cleared and the avatar dialog closed.
     */
    override fun a(r: Boolean) {
        val moreFragment = target as MoreV2Fragment
        val success = r
        if (success) {
            val capturedPhotoUri = moreFragment.tempPhotoUri
            if (capturedPhotoUri != null) {
                moreFragment.galleryLauncher.a(capturedPhotoUri)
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
     * The image is closed whatever the task's outcome.
     */
    override fun onComplete(p0: h_2<Boolean>) {
        val image: androidx.camera.core.h_2 = target as s0_2
        image.close()
    }
}
