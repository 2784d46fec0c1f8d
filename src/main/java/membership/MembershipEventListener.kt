package membership

/**
 * A page of the membership-card screens that handles the close button itself (AnyActivity asks it
 * instead of finishing), for example to confirm discarding an unsaved card.
 */
interface MembershipEventListener {
    fun onCloseRequested()
}
