/*
 * Runs the update adapter for one card on the connection supplied by performBlocking.
 */
package app.membership.dispatch;

import entity.BadgeEntity;
import kotlin.jvm.functions.Function1;

public final class UpdateCardAction implements Function1 {
    public final CardDaoImpl dao;
    public final BadgeEntity card;

    public UpdateCardAction(CardDaoImpl dao, BadgeEntity card) {
        this.dao = dao;
        this.card = card;
    }

    @Override
    public final Object invoke(Object it$) {
        androidx.sqlite.SQLiteConnection it = (androidx.sqlite.SQLiteConnection) it$;
        // This depends on the dao's updateAdapter, which the CardDaoImpl constructor creates. The
        // block returns null whatever the update does.
        dao.updateAdapter.handle(it, this.card);
        return null;
    }
}
