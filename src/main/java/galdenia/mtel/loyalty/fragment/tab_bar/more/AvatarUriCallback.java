package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.net.Uri;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

public final class AvatarUriCallback implements d.a_2 {
    public final MoreV2Fragment fragment;

    public AvatarUriCallback(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // d.a_2
    public final void a(Object obj) {
        Uri uri = (Uri) obj;
        MoreV2Fragment moreV2Fragment = this.fragment;
        if (uri == null) {
            ExtensionKt.dismissDialogByTag(moreV2Fragment, "change-avatar-dialog");
        } else {
            moreV2Fragment.galleryLauncher.a(uri);
        }
    }
}
