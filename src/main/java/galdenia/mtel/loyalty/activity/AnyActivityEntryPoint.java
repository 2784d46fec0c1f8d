/*
 * Empty marker type that InjectionContextListener casts the activity's generated component to.
 */
package galdenia.mtel.loyalty.activity;

public interface AnyActivityEntryPoint {}
