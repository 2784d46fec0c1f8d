package galdenia.mtel.loyalty.widgets.dialog;

/**
 * The same listener as ClickAction, under the name part of the callers use: the dialog's button
 * setters take a ClickAction, and either name may be passed to them.
 */
public abstract class ActionClickListener extends ClickAction {
}
