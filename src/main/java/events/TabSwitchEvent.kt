package events

/** Asks MainActivity to switch to a bottom tab; force switches even when a tab is already chosen. */
class TabSwitchEvent(val tab: Int, val force: Boolean)
