package galdenia.mtel.loyalty.fragment.carrier.guide;

import kotlin.jvm.functions.Function1;

/**
 * 自 {@link CarrierGuideResultItem} 取出 {@code id} 欄位。
 */
public final class CarrierGuideFieldSelector implements Function1<CarrierGuideResultItem, Object> {

  /**
   * Reads the field directly; a null item throws NullPointerException.
   */
  @Override
  public Object invoke(CarrierGuideResultItem item) {
    return item.getId();
  }
}
