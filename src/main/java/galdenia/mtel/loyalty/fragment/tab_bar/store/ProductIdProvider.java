/*
 * Kotlin Function0 that, on each invoke, reads the int "product_id" from the
 * StoreOpenDetailFragment's arguments and returns it boxed, or 0 when the key or the whole
 * arguments bundle is missing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ProductIdProvider implements Function0 {
    public final StoreOpenDetailFragment fragment;

    public ProductIdProvider(StoreOpenDetailFragment fragment) { this.fragment = fragment; }

    @Override
    public Object invoke() {
        BaseBundle arguments = fragment.getArguments();
        return arguments != null ? arguments.getInt("product_id", 0) : 0;
    }
}
