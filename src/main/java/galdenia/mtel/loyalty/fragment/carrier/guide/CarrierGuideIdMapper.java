/*
 * Kotlin function object that maps a CarrierGuideItem to the value of its getId, typed as Object.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide;

import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItem;

import kotlin.jvm.functions.Function1;

// Maps a {@link CarrierGuideItem} to its id.
public final class CarrierGuideIdMapper implements Function1<CarrierGuideItem, Object> {

    @Override
    public Object invoke(CarrierGuideItem item) {
        return item.getId();
    }
}
