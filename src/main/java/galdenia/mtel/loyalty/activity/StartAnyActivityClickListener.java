/*
 * On click, starts another AnyActivity from the given one with an int "type" extra of 32.
 */
package galdenia.mtel.loyalty.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class StartAnyActivityClickListener implements View.OnClickListener {
    public final AnyActivity activity;

    public StartAnyActivityClickListener(AnyActivity activity) {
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
        intent = intent.putExtras(bundle);
        // The held activity serves as the Context for the launch, so the new screen opens on its
        // task stack.
        context.startActivity(intent);
    }
}
