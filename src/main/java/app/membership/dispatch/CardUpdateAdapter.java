/*
 * Updates a stored card from a card object. bind fills nine placeholders: positions 1 to 8 set all
 * eight columns, and position 9 selects the row. Nullable strings and flags bind NULL, and
 * true/false become 1/0.
 */
package app.membership.dispatch;

import entity.BadgeEntity;

public final class CardUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {

    // Binds the card's columns, then its id for the WHERE clause.
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        BadgeEntity card = (BadgeEntity)entity;
        // Position 1 rewrites memMembershipId with the same value that position 9 matches on, so
        // the row's id stays the same.
        statement.bindLong(1, card.memMembershipId);
        String text = card.memMembershipName;
        if(text == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, text);
        }

        text = card.memMembershipCardNo;
        if(text == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, text);
        }

        statement.bindLong(4, card.membershipId);
        text = card.membershipImg;
        if(text == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, text);
        }

        statement.bindLong(6, card.barcodeSymbology);
        Boolean favorite = card.isFavorite;
        Integer value;
        boolean z;
        // A null flag binds NULL, so an update can clear a stored flag. Contrast this with
        // UpdateCardFields, which never touches the flags.
        if(favorite == null) {
            value = null;
        } else {
            if(favorite.booleanValue()) {
                z = true;
            } else {
                z = false;
            }

            value = z?1:0;
        }

        if(value == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, value.intValue());
        }

        Boolean expend = card.isExpend;
        if(expend == null) {
            value = null;
        } else {
            if(expend.booleanValue()) {
                z = true;
            } else {
                z = false;
            }

            value = z?1:0;
        }

        if(value == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, value.intValue());
        }

        // The WHERE value comes from the same field as position 1. A card with no matching row
        // updates nothing.
        statement.bindLong(9, card.memMembershipId);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of being ignored.
        return "UPDATE OR ABORT `memMembershipCard` SET `memMembershipId` = ?,`memMembershipName` = ?,`memMembershipCardNo` = ?,`membershipId` = ?,`membershipImg` = ?,`barcodeSymbology` = ?,`isFavorite` = ?,`isExpend` = ? WHERE `memMembershipId` = ?";
    }
}
