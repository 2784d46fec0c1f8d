/*
 * On a click, starts AnyActivity from the fragment's context with extras that carry the
 * mission-center FAQ title string and an integer type code.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;

public final class TitledActivityClickListener implements View.OnClickListener {
    public final ExploreMainFragment fragment;

    public TitledActivityClickListener(ExploreMainFragment exploreMainFragment) {
        this.fragment = exploreMainFragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        // Without a context no bundle or intent is built and the click is dropped.
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", context.getString(R.string.mission_center_faq_title));
            bundle.putInt("type", 30);
            Intent intent = new Intent(context, AnyActivity.class);
            // Both values are first put into one Bundle, and putExtras then copies them onto the
            // intent under the keys title and type.
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
