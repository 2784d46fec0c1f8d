package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.graphics.Bitmap;

import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel;
import galdenia.mtel.loyalty.model.membership_level.NewBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Share callback of the new-badges dialog: hands the captured bitmap and the badge name to the
 * view model, which saves the image and emits it for sharing. A null bitmap shares nothing.
 */
public final class BadgeShareHandler implements Function2 {
    public final NewBadgesDialogFragment fragment;

    public BadgeShareHandler(NewBadgesDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object bitmapObject, Object badgeObject) {
        Bitmap bitmap = (Bitmap) bitmapObject;
        NewBadge badge = (NewBadge) badgeObject;
        if (bitmap != null) {
            this.fragment.moreViewModel$delegate.getValue().saveBadgeBitmapForShare(bitmap, badge.getName());
        }
        return Unit.INSTANCE;
    }
}
