/*
 * Orders AwardCta objects by ascending step using Kotlin's compareValues, which places null steps
 * before non-null ones.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel;

import galdenia.mtel.loyalty.model.rotarylottery.AwardCta;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AwardCtaStepComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((AwardCta) o).getStep(), ((AwardCta) o1).getStep());
    }
}
