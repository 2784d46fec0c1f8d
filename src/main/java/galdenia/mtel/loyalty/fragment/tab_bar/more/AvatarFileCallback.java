/*
 * Handles a File result for the More fragment: it deletes and forgets the fragment's temporary
 * photo file and URI, and when a file arrives it closes the change-avatar dialog and asks the view
 * model to upload it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import java.io.File;

public final class AvatarFileCallback implements androidx.activity.result.ActivityResultCallback<java.io.File> {
    public final MoreV2Fragment fragment;

    public AvatarFileCallback(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(java.io.File obj) {
        File file = obj;
        MoreV2Fragment moreV2Fragment = this.fragment;
        // Cleanup runs before the null check, so it happens whether or not a file came back.
        File file2 = moreV2Fragment.tempPhotoFile;
        if (file2 != null) {
            file2.delete();
        }
        moreV2Fragment.tempPhotoFile = null;
        moreV2Fragment.tempPhotoUri = null;
        // A null result means there is nothing to upload, and the dialog is left open.
        if (file != null) {
            ExtensionKt.dismissDialogByTag(moreV2Fragment, "change-avatar-dialog");
            moreV2Fragment.getViewModel().uploadProfilePicture(file, new ViewedModuleAction(moreV2Fragment, 0));
        }
    }
}
