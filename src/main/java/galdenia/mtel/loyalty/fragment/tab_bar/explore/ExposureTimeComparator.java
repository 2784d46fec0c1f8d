/*
 * Sorts ExposureLogItem entries newest first by their exposedAt text, parsed with the supplied
 * SimpleDateFormat. A timestamp that doesn't match the format makes compare throw the
 * ParseException unchecked.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import galdenia.mtel.loyalty.model.banner.ExposureLogItem;

import java.text.SimpleDateFormat;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExposureTimeComparator<T> implements Comparator {
    public final SimpleDateFormat dateFormat;

    public ExposureTimeComparator(SimpleDateFormat simpleDateFormat) {
        this.dateFormat = simpleDateFormat;
    }

    // Orders the most recent exposure first
    @Override
    public final int compare(Object t, Object t2) {
        try {
            // The arguments are swapped (t2 before t) to get descending order. For example,
            // compare(09:00, 10:00) compares 10:00 against 09:00, which is positive, so 09:00
            // sorts after 10:00.
            return ComparisonsKt.compareValues(this.dateFormat.parse(((ExposureLogItem) t2).getExposedAt()), this.dateFormat.parse(((ExposureLogItem) t).getExposedAt()));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked parse errors without declaring them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
