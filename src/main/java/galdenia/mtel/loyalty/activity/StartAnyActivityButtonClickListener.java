/*
 * Click listener that starts a new AnyActivity from the given one, passing an int extra "type" of
 * 32 in a Bundle.
 */
package galdenia.mtel.loyalty.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class StartAnyActivityButtonClickListener implements View.OnClickListener {
    public final AnyActivity activity;

    public StartAnyActivityButtonClickListener(AnyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int defaultCode = AnyActivity.DEFAULT_PAGE_TYPE;
        Context context = this.activity;
        int type = 32;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Intent intent = new Intent(context, AnyActivity.class);
        // putExtras copies the bundle's entries into the intent, so the started activity reads
        // "type" from its intent extras.
        intent = intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
