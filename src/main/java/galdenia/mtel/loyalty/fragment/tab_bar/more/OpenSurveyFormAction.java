/*
 * Opens the feedback form page. When invoked, it fills a Bundle with a localized title, the type
 * value 10 and a form address. It then starts AnyActivity with those extras and returns Unit, as a
 * Kotlin Function0 callback must.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.content.Intent;
import android.os.Bundle;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSurveyFormAction implements Function0 {
    public final MoreV2Fragment fragment;

    public OpenSurveyFormAction(MoreV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MoreV2Fragment bundle = this.fragment;
        Bundle bundle2 = new Bundle();
        // Fragment.getString and Fragment.startActivity both need the fragment attached to its
        // host, and they throw IllegalStateException if called while it is detached.
        bundle2.putString("title", bundle.getString(R.string.more_feedback));
        bundle2.putInt("type", 10);
        bundle2.putString("url", "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform");
        bundle.startActivity(new Intent(bundle.getActivity(), AnyActivity.class).putExtras(bundle2));
        return Unit.INSTANCE;
    }
}
