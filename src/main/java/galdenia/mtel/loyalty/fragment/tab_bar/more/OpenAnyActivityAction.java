/*
 * Starts AnyActivity from the More fragment with a Bundle whose only extra is the int "type" set
 * to 93, then returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.content.Intent;
import android.os.Bundle;

import galdenia.mtel.loyalty.activity.AnyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAnyActivityAction implements Function0 {
    public final MoreV2Fragment fragment;

    public OpenAnyActivityAction(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 93);
        MoreV2Fragment moreV2Fragment = this.fragment;
        // getContext is null once the fragment is detached, and Fragment.startActivity also
        // requires the fragment to be attached to a host.
        moreV2Fragment.startActivity(new Intent(moreV2Fragment.getContext(), AnyActivity.class).putExtras(bundle));
        return Unit.INSTANCE;
    }
}
