/*
 * Implements the card store on a Room database. Each method wraps its SQL work in a Function1
 * block and runs it through DBUtil.performBlocking. Writes pass (false, true), meaning not
 * read-only and inside a transaction. Reads pass (true, false), meaning read-only with no
 * transaction. The two adapters are built once and reused by the blocks; for example,
 * UpdateCardAction reads updateAdapter from this instance. upsertAll routes the inherited CardDao
 * logic through DispatchAction, so the insert and the follow-up updates run under one outer
 * transaction.
 */
package app.membership.dispatch;

import androidx.room.RoomDatabase;

import entity.BadgeEntity;
import galdenia.mtel.loyalty.database.MonsterDB;

import java.util.List;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class CardDaoImpl extends CardDao {
    public final RoomDatabase database;
    public final CardInsertAdapter insertAdapter;
    public final CardUpdateAdapter updateAdapter;

    /**
     * The adapters hold no connection, so creating them here has no effect on the database until a
     * block binds them to a connection.
     */
    public CardDaoImpl(MonsterDB _db) {
        this.database = _db;
        this.insertAdapter = new CardInsertAdapter();
        this.updateAdapter = new CardUpdateAdapter();
    }

    // Runs the inherited upsert logic inside the transaction started by upsertAll.
    public static Unit invokeSuperUpsertAll(CardDaoImpl dao, List list) {
        dao.superUpsertAll(list);
        return Unit.INSTANCE;
    }

    @Override
    public final List<Long> insertAll(final List<BadgeEntity> cards) {
        // The block's result is cast to the row id list that the inherited upsertAll scans for -1.
        return (List<Long>)androidx.room.util.DBUtil.performBlocking(this.database, false, true, new MembershipAwardAction(0, this, cards));
    }

    @Override
    public final void update(final BadgeEntity card) {
        androidx.room.util.DBUtil.performBlocking(this.database, false, true, new UpdateCardAction(this, card));
    }

    @Override
    public final void upsertAll(List<BadgeEntity> list) {
        // DispatchAction mode 0 ignores the connection and calls invokeSuperUpsertAll. The nested
        // insertAll and updateFields calls then issue their own performBlocking calls while this
        // transaction is open.
        DispatchAction action = new DispatchAction(0, this, list);
        androidx.room.util.DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public final void updateFields(final String memMembershipName, final String memMembershipCardNo, final int membershipId, final String membershipImg, final int barcodeSymbology,final int memMembershipId) {
        androidx.room.util.DBUtil.performBlocking(this.database, false, true, new UpdateCardFields(memMembershipName,  memMembershipCardNo,  membershipId,  membershipImg,  barcodeSymbology,  memMembershipId));
    }

    @Override
    public final List<BadgeEntity> getAll() {
        // Read-only, untransacted query. The result is never null and is empty when the table has
        // no rows.
        return (List<BadgeEntity>)androidx.room.util.DBUtil.performBlocking(this.database, true, false, new LoadAllCards());
    }

    @Override
    public final void deleteAll() {
        androidx.room.util.DBUtil.performBlocking(this.database, false, true, new ClearCardsOrLoadThemeClicks(0));
    }
    @Override
    public final BadgeEntity getById(final int memMembershipId) {
        androidx.room.RoomDatabase __db = this.database;
        // Returns null when no row has this id.
        return (BadgeEntity)androidx.room.util.DBUtil.performBlocking(__db, true, false, new LoadCardById(memMembershipId));
    }
    @Override
    public final void deleteById(final int memMembershipId) {
        androidx.room.util.DBUtil.performBlocking(this.database, false, true, new DeleteCardById(memMembershipId));
    }

    /**
     * Only code inside this class can call the CardDao version of upsertAll. The static bridge
     * invokeSuperUpsertAll reaches it through this private method.
     */
    private void superUpsertAll(List list) {
        super.upsertAll(list);
    }
}
