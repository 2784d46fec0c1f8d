/*
 * Run on its own thread by DeleteCardCallback2 after a confirmed server delete, it removes the
 * edited card's local row by membership id.
 */
package app.membership;

public final class CardDbUpdateRunnable implements Runnable {

    public final DeleteCardCallback2 deleteCardCallback;

    public CardDbUpdateRunnable(DeleteCardCallback2 deleteCardCallback) {
        this.deleteCardCallback = deleteCardCallback;
    }

    @Override
    public void run() {

        final MembershipCardFragment f = deleteCardCallback.fragment;

        f.cardDao.deleteById(f.editMemberInfo.getMemMembershipId());
    }
}
