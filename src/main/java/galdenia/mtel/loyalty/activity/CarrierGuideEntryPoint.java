/*
 * Empty marker type that CarrierGuideContextListener casts the activity's generated component to.
 */
package galdenia.mtel.loyalty.activity;

public interface CarrierGuideEntryPoint {}
