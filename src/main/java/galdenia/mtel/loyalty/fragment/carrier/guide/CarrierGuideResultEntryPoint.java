/*
 * Empty marker interface; the result fragment base casts its component to it.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide;

public interface CarrierGuideResultEntryPoint {
}
