package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import galdenia.mtel.loyalty.model.explore.ExploreEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// 依 lastUpdateAt 排序的 Comparator
public final class LastUpdateComparator<T> implements Comparator {

    /**
     * 依 lastUpdateAt 遞減排序；lastUpdateAt 為 null 時視為最小值
     */
    @Override
    public final int compare(Object lhs, Object rhs) {
        // 從 rhs 提取 lastUpdateAt 時間戳；如果為 null，則設為 MIN_VALUE
        Long rhsLastUpdateAt = ((ExploreEntry) rhs).getLastUpdateAt();
        long rhsValue = rhsLastUpdateAt != null ? rhsLastUpdateAt : Long.MIN_VALUE;

        // 從 lhs 提取 lastUpdateAt 時間戳；如果為 null，則設為 MIN_VALUE
        Long lhsLastUpdateAt = ((ExploreEntry) lhs).getLastUpdateAt();
        // compareValues avoids subtraction, which would overflow with MIN_VALUE. Equal timestamps,
        // or two nulls, compare as 0, so a stable sort keeps their original order.
        long lhsValue = lhsLastUpdateAt != null ? lhsLastUpdateAt : Long.MIN_VALUE;

        // 先放 rhsValue 再放 lhsValue，產生遞減排序（時間戳較大的元素排在前面）
        return ComparisonsKt.compareValues(rhsValue, lhsValue);
    }
}
