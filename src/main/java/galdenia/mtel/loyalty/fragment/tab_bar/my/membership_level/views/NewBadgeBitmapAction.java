/*
 * Deferred action that captures a bitmap through the fragment's captureBitmap provider when it
 * runs. It then hands that bitmap, with the badge captured at construction, to onBitmapReady.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.graphics.Bitmap;

import galdenia.mtel.loyalty.model.membership_level.NewBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewBadgeBitmapAction implements Function0 {
    public final Function2 onBitmapReady;
    public final NewBadgesDialogFragment fragment;
    public final NewBadge badge;

    public NewBadgeBitmapAction(Function2 onBitmapReady, NewBadgesDialogFragment fragment, NewBadge badge) {
        this.onBitmapReady = onBitmapReady;
        this.fragment = fragment;
        this.badge = badge;
    }

    @Override
    public final Object invoke() {
        // The provider is read when the action runs, not when it is built, so a provider set later
        // is still used. When no provider is set, onBitmapReady receives a null bitmap.
        Function0<Bitmap> function0 = this.fragment.captureBitmap;
        Bitmap bitmap = function0 != null ? function0.invoke() : null;
        this.onBitmapReady.invoke(bitmap, this.badge);
        return Unit.INSTANCE;
    }
}
