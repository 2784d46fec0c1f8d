package galdenia.mtel.loyalty.fragment.carrier.guide

import galdenia.mtel.loyalty.model.carrier.guide.CarrierGuideItem

/**
 * The key the guide lists match old and new items by: the item id, so a selection change is seen
 * as the same item with new contents.
 */
class CarrierGuideItemIdMapper : (CarrierGuideItem) -> Any? {
    override fun invoke(item: CarrierGuideItem): Any? = item.id
}
