/*
 * Supplies the product campaign id from the fragment's arguments, or -1 when none is stored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ProductCampaignIdProvider implements Function0 {
    public final CorrectProductInfoDialogFragment fragment;

    public ProductCampaignIdProvider(CorrectProductInfoDialogFragment correctProductInfoDialogFragment) {
        this.fragment = correctProductInfoDialogFragment;
    }

    @Override
    public final Object invoke() {
        BaseBundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            // getInt returns -1 when the key is missing, and a null bundle gives -1 too. The int
            // is boxed to Integer.
            return arguments.getInt("PRODUCT_CAMPAIGN_ID", -1);
        }
        return -1;
    }

}
