package app.membership;

/**
 * Removes the card deleted on the server from the local card table. Runs on its own thread.
 */
public final class CardDeleteRunnable implements Runnable {

    public final DeleteCardCallback deleteCardCallback;

    public CardDeleteRunnable(DeleteCardCallback deleteCardCallback) {
        this.deleteCardCallback = deleteCardCallback;
    }

    @Override
    public void run() {
        deleteCardCallback.fragment.dao.deleteById(deleteCardCallback.cardId);
    }
}
