/*
 * Handles a Uri result: a null Uri closes the change-avatar dialog, and a non-null Uri is handed
 * to the fragment's galleryLauncher as the next step.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.net.Uri;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

public final class AvatarUriCallback implements androidx.activity.result.ActivityResultCallback<android.net.Uri> {
    public final MoreV2Fragment fragment;

    public AvatarUriCallback(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(android.net.Uri obj) {
        Uri uri = obj;
        MoreV2Fragment moreV2Fragment = this.fragment;
        if (uri == null) {
            ExtensionKt.dismissDialogByTag(moreV2Fragment, "change-avatar-dialog");
        } else {
            // The dialog is not closed on this path.
            moreV2Fragment.galleryLauncher.launch(uri);
        }
    }
}
