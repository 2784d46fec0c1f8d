/*
 * A click handler that opens AnyActivity with a title, type 31, product_id 9001 and the dialog's
 * layoutMode as from, then dismisses the MagicFruitDialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;

public final class ProductClickListener implements View.OnClickListener {

    public final MagicFruitDialog dialog;

    public ProductClickListener(MagicFruitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(dialog.getContext(), AnyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", dialog.getContext().getString(R.string.fg6f));
        bundle.putInt("type", 31);
        bundle.putInt("product_id", 9001);
        // layoutMode is read at click time, so the value passed is the dialog's mode when it is
        // tapped.
        bundle.putInt("from", dialog.layoutMode);
        dialog.getContext().startActivity(intent.putExtras(bundle));

        dialog.dismiss();
    }
}
