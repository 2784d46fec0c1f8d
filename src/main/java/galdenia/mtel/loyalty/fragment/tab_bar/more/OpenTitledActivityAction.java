/*
 * Starts AnyActivity with a Bundle carrying a "title" string from the monster_book_title resource
 * and an int "type" of 22, then returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenTitledActivityAction implements Function0 {
    public final MoreV2Fragment fragment;

    public OpenTitledActivityAction(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle bundle = new Bundle();
        // getString resolves through the fragment's context, so this must run while the fragment
        // is attached.
        bundle.putString("title", this.fragment.getString(R.string.monster_book_title));
        bundle.putInt("type", 22);
        // The Intent is built against getActivity rather than getContext.
        Intent putExtras = new Intent(this.fragment.getActivity(), AnyActivity.class).putExtras(bundle);
        Fragment fragment = this.fragment;
        fragment.startActivity(putExtras);
        return Unit.INSTANCE;
    }
}
