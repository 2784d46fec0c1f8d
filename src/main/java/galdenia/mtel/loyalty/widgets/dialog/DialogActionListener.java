package galdenia.mtel.loyalty.widgets.dialog;

/**
 * The dialog button listener (ClickAction) under the name part of the callers use, as
 * ActionClickListener is: the dialog's button setters take a ClickAction.
 */
public abstract class DialogActionListener extends ClickAction {
}
