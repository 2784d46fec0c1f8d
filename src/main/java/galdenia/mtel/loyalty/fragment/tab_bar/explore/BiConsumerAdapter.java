/*
 * Adapts a BundleStringSetter to java.util.function.BiConsumer, so any caller that expects a
 * BiConsumer can pass it pairs of strings.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import java.util.function.BiConsumer;

public final class BiConsumerAdapter implements BiConsumer {
    public final BundleStringSetter action;

    public BiConsumerAdapter(BundleStringSetter bundleStringSetter) {
        this.action = bundleStringSetter;
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Both arguments are cast to String, so a non-string key or value throws
        // ClassCastException here.
        this.action.invoke((String) obj, (String) obj2);
    }
}
