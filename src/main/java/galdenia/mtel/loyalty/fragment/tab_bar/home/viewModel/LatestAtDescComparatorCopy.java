/*
 * Orders message channel items by their latest time, newest first.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel;

import galdenia.mtel.loyalty.model.message_center.MessageChannelItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// 加入最新排序
public final class LatestAtDescComparatorCopy<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // The arguments are swapped to get descending order. compareValues ranks null lowest, so
        // items with no time sort last.
        return ComparisonsKt.compareValues(((MessageChannelItem) t2).getLatestAt(), ((MessageChannelItem) t).getLatestAt());
    }
}
